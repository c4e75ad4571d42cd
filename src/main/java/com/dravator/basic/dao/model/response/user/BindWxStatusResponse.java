/*
 * Whether the user's account is bound to WeChat; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class BindWxStatusResponse extends BaseResponse {
    public BindWxStatusResponse() {
    }
}
