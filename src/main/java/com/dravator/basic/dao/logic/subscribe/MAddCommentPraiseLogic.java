/*
 * Request logic for a praise of a comment of media content (CommentPraiseBean). Its params are
 * MCommentPraiseParams; it makes one call, SubscribeApi.praiseComment, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import response.ReplyResponse;

public class MAddCommentPraiseLogic extends BaseLogic<MCommentPraiseParams> {

    @Override
    protected ReplyResponse run(MCommentPraiseParams params) throws Exception {
        return new SubscribeApi(context).praiseComment(params);
    }
}
