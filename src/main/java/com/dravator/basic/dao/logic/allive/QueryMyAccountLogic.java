/*
 * Request logic for the user's gift wallet balance (QueryMyAccountResponse). Its params are
 * RechargePresetParams; it makes one call, LiveApiService.queryMyAccount, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import response.ReplyResponse;

public class QueryMyAccountLogic extends BaseLogic<RechargePresetParams> {

    @Override
    protected ReplyResponse run(RechargePresetParams params) throws Exception {
        return new LiveApiService(context).queryMyAccount(params);
    }
}
