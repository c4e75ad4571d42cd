/*
 * Request logic for a comment on an article (AddCommentResponse). Its params are AddCommentParams;
 * it makes one call, NewsRepository.addComment, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import response.ReplyResponse;

public class AddCommentLogic extends BaseLogic<AddCommentParams> {

    @Override
    protected ReplyResponse run(AddCommentParams params) throws Exception {
        return new NewsRepository(context).addComment(params);
    }
}
