/*
 * The reply to setting or changing the payment password; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {
    public PaySettingPasswordResponse() {
    }
}
