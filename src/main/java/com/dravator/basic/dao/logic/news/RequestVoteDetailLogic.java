/*
 * Request logic for the detail of a vote (VoteDetailResult). Its params are VoteDetailParams; it
 * makes one call, NewsRepository.fetchVoteDetail, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import response.ReplyResponse;

public class RequestVoteDetailLogic extends BaseLogic<VoteDetailParams> {

    @Override
    protected ReplyResponse run(VoteDetailParams params) throws Exception {
        return new NewsRepository(context).fetchVoteDetail(params);
    }
}
