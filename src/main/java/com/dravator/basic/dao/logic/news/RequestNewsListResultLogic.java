/*
 * Request logic for a page of a news list by publish time (NewsContentResult). Its params are
 * NewsContentListParams; it makes one call, NewsRepository.fetchPagedNewsContent, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import response.ReplyResponse;

public class RequestNewsListResultLogic extends BaseLogic<NewsContentListParams> {

    @Override
    protected ReplyResponse run(NewsContentListParams params) throws Exception {
        return new NewsRepository(context).fetchPagedNewsContent(params);
    }
}
