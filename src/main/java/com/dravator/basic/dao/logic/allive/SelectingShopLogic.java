/*
 * Request logic for the goods being explained in a show live (SelectShopResponse). Its params are
 * SelectingShopParams; it makes one call, LiveApiService.selectShop, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import response.ReplyResponse;

public class SelectingShopLogic extends BaseLogic<SelectingShopParams> {

    @Override
    protected ReplyResponse run(SelectingShopParams params) throws Exception {
        return new LiveApiService(context).selectShop(params);
    }
}
