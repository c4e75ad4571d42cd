/*
 * The user's account settings; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class AccountSettingResponse extends BaseResponse {
    public AccountSettingResponse() {
    }
}
