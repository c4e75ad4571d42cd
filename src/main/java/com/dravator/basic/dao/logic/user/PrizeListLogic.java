/*
 * Request logic for the user's prizes (PrizeListResponse). Its params are PrizeListParam; it makes
 * one call, MainRepository.fetchPrizeList, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import response.ReplyResponse;

public class PrizeListLogic extends BaseLogic<PrizeListParam> {

    @Override
    protected ReplyResponse run(PrizeListParam params) throws Exception {
        return new MainRepository(context, new CacheStore(context)).fetchPrizeList(params);
    }
}
