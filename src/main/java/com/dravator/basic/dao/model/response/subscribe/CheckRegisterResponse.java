/*
 * Whether a media account name may still be registered; the screens hand the reply on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {
    public CheckRegisterResponse() {
    }
}
