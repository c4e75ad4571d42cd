/*
 * Request logic for the pop-up news of the start-up (PopNewsBean). Its params are PopNewsParams; it
 * makes one call, NewsRepository.fetchPopNews, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import response.ReplyResponse;

public class PopNewsLogic extends BaseLogic<PopNewsParams> {

    @Override
    protected ReplyResponse run(PopNewsParams params) throws Exception {
        return new NewsRepository(context).fetchPopNews(params);
    }
}
