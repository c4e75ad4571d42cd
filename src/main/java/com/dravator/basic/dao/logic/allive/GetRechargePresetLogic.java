/*
 * Request logic for the recharge presets of the gift wallet (RechargePresetResponse). Its params
 * are RechargePresetParams; it makes one call, LiveApiService.getRechargePreset, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import response.ReplyResponse;

public class GetRechargePresetLogic extends BaseLogic<RechargePresetParams> {

    @Override
    protected ReplyResponse run(RechargePresetParams params) throws Exception {
        return new LiveApiService(context).getRechargePreset(params);
    }
}
