/*
 * Request logic for the videos the user has praised (NewsContentResult). Its params are
 * AlreadyPraiseVideoListParams; it makes one call, NewsRepository.fetchPraisedVideoList, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import response.ReplyResponse;

public class RequestPraiseVideoListResultLogic extends BaseLogic<AlreadyPraiseVideoListParams> {

    @Override
    protected ReplyResponse run(AlreadyPraiseVideoListParams params) throws Exception {
        return new NewsRepository(context).fetchPraisedVideoList(params);
    }
}
