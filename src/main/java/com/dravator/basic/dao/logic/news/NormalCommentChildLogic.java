/*
 * Request logic for the replies to a comment of an article (CommentListResult). Its params are
 * GetChildCommentListParams; it makes one call, NewsRepository.fetchChildComments, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import response.ReplyResponse;

public class NormalCommentChildLogic extends BaseLogic<GetChildCommentListParams> {

    @Override
    protected ReplyResponse run(GetChildCommentListParams params) throws Exception {
        return new NewsRepository(context).fetchChildComments(params);
    }
}
