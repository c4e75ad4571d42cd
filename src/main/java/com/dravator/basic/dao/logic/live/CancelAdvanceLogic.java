/*
 * Request logic for the cancelAdvance call: the user's booking of a live is withdrawn
 * (DoAdvanceResult). Its params are DoAdvanceParams; it makes one call, NewsRepository.cancelAdvance,
 * and yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import response.ReplyResponse;

public class CancelAdvanceLogic extends BaseLogic<DoAdvanceParams> {

    @Override
    protected ReplyResponse run(DoAdvanceParams params) throws Exception {
        return new NewsRepository(context).cancelAdvance(params);
    }
}
