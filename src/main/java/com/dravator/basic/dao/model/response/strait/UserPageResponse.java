/*
 * A user's page in the community circle; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.strait;

import com.dravator.basic.common.base.BaseResponse;

public class UserPageResponse extends BaseResponse {
    public UserPageResponse() {
    }
}
