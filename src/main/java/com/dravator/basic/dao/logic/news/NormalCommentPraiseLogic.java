/*
 * Request logic for a praise of a comment of an article (CommentPraiseBean). Its params are
 * NormalCommentPraiseParams; it makes one call, NewsRepository.praiseComment, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import response.ReplyResponse;

public class NormalCommentPraiseLogic extends BaseLogic<NormalCommentPraiseParams> {

    @Override
    protected ReplyResponse run(NormalCommentPraiseParams params) throws Exception {
        return new NewsRepository(context).praiseComment(params);
    }
}
