/*
 * The reply with the preset recharge amounts of the gift wallet; the screens hand it on whole.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RechargePresetResponse extends BaseResponse {
    /** The preset amounts, in the server's order. */
    public List<RechargePresetBean> list;

    public RechargePresetResponse() {
    }

    public List<RechargePresetBean> getList() {
        return list;
    }
}
