/*
 * Request logic for the detail of a content (NewsDetailResult). Its params are NewsDetailParams; it
 * makes one call, NewsRepository.fetchNewsDetail, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import response.ReplyResponse;

public class RequestNewsDetailLogic extends BaseLogic<NewsDetailParams> {

    @Override
    protected ReplyResponse run(NewsDetailParams params) throws Exception {
        return new NewsRepository(context).fetchNewsDetail(params);
    }
}
