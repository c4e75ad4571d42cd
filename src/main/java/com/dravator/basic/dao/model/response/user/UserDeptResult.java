/*
 * The user's department for the draft library; the login screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class UserDeptResult extends BaseResponse {
    public UserDeptResult() {
    }
}
