/*
 * The number of the user's items still waiting for review; the login screens hand the reply on.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class NumResponse extends BaseResponse {
    public NumResponse() {
    }
}
