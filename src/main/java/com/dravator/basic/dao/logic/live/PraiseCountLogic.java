/*
 * Request logic for the praise count of a news live (LivePraiseCountResult). Its params are
 * LivePraiseCountParams; it makes one call, NewsRepository.fetchLivePraiseCount, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import response.ReplyResponse;

public class PraiseCountLogic extends BaseLogic<LivePraiseCountParams> {

    @Override
    protected ReplyResponse run(LivePraiseCountParams params) throws Exception {
        return new NewsRepository(context).fetchLivePraiseCount(params);
    }
}
