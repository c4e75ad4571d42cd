/*
 * Request logic for a page of a news list (NewsContentResult). Its params are
 * NewsContentListParams; it makes one call, NewsRepository.fetchNewsContent, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import response.ReplyResponse;

public class RequestNewsListLogic extends BaseLogic<NewsContentListParams> {

    @Override
    protected ReplyResponse run(NewsContentListParams params) throws Exception {
        return new NewsRepository(context).fetchNewsContent(params);
    }
}
