/*
 * Request logic for the IM signature for the chat of a news live (NewsLiveUserSigBean). Its params
 * are LiveUserSignParams; it makes one call, NewsRepository.fetchLiveUserSign, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import response.ReplyResponse;

public class GetLiveImUserSignLogic extends BaseLogic<LiveUserSignParams> {

    @Override
    protected ReplyResponse run(LiveUserSignParams params) throws Exception {
        return new NewsRepository(context).fetchLiveUserSign(params);
    }
}
