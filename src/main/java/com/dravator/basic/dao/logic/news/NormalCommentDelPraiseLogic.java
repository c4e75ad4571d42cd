/*
 * Request logic for the deleteCommentPraise call: a praise of a comment withdrawn
 * (CommentPraiseBean). Its params are NormalCommentPraiseParams; it makes one call,
 * NewsRepository.cancelCommentPraise, and yields the reply, whose transport fields tell whether the
 * HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import response.ReplyResponse;

public class NormalCommentDelPraiseLogic extends BaseLogic<NormalCommentPraiseParams> {

    @Override
    protected ReplyResponse run(NormalCommentPraiseParams params) throws Exception {
        return new NewsRepository(context).cancelCommentPraise(params);
    }
}
