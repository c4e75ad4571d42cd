/*
 * Request logic for a chat comment in a news live (CommonResponse). Its params are
 * AddLiveCommentParams; it makes one call, NewsRepository.addLiveComment, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import response.ReplyResponse;

public class AddLiveCommentLogic extends BaseLogic<AddLiveCommentParams> {

    @Override
    protected ReplyResponse run(AddLiveCommentParams params) throws Exception {
        return new NewsRepository(context).addLiveComment(params);
    }
}
