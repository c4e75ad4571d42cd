/*
 * The reply with the preset recharge amounts of the gift wallet; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class RechargePresetResponse extends BaseResponse {
    public RechargePresetResponse() {
    }
}
