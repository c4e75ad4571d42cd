/*
 * Request logic for all the contents of a channel, as searched (NewsContentResult). Its params are
 * GetChannelAllContentsParams; it makes one call, NewsRepository.fetchChannelContents, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import response.ReplyResponse;

public class GetChannelAllContentsLogic extends BaseLogic<GetChannelAllContentsParams> {

    @Override
    protected ReplyResponse run(GetChannelAllContentsParams params) throws Exception {
        return new NewsRepository(context).fetchChannelContents(params);
    }
}
