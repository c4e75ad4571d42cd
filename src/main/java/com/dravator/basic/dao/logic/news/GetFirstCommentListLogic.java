/*
 * Request logic for the first-level comments of an article (CommentListResult). Its params are
 * GetFirstCommentListParams; it makes one call, NewsRepository.fetchFirstComments, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import response.ReplyResponse;

public class GetFirstCommentListLogic extends BaseLogic<GetFirstCommentListParams> {

    @Override
    protected ReplyResponse run(GetFirstCommentListParams params) throws Exception {
        return new NewsRepository(context).fetchFirstComments(params);
    }
}
