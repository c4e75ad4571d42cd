/*
 * Request logic for the contents of a style card (NewsContentResult). Its params are
 * StyleCardContentsParams; it makes one call, NewsRepository.fetchStyleCardContents, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import response.ReplyResponse;

public class RequestStyleCardContentsLogic extends BaseLogic<StyleCardContentsParams> {

    @Override
    protected ReplyResponse run(StyleCardContentsParams params) throws Exception {
        return new NewsRepository(context).fetchStyleCardContents(params);
    }
}
