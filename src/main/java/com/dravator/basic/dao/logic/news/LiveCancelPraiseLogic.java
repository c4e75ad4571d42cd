/*
 * Request logic for the deleteLivePraise call: a praise of a news live withdrawn (NewsPraiseBean).
 * Its params are LiveAddPraiseParams; it makes one call, NewsRepository.cancelLivePraise, and
 * yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import response.ReplyResponse;

public class LiveCancelPraiseLogic extends BaseLogic<LiveAddPraiseParams> {

    @Override
    protected ReplyResponse run(LiveAddPraiseParams params) throws Exception {
        return new NewsRepository(context).cancelLivePraise(params);
    }
}
