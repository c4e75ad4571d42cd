/*
 * Request logic for the goods of a live read from its JSON file (ShopListResponse). Its params are
 * ShopJsonParams; it makes one call, LiveApiService.getShopListFromJson, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import response.ReplyResponse;

public class ShopListLogic extends BaseLogic<ShopJsonParams> {

    @Override
    protected ReplyResponse run(ShopJsonParams params) throws Exception {
        return new LiveApiService(context).getShopListFromJson(params);
    }
}
