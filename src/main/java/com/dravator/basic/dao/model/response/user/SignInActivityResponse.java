/*
 * The sign-in campaign of the community service; the login screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class SignInActivityResponse extends BaseResponse {
    public SignInActivityResponse() {
    }
}
