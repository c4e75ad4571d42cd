/*
 * Request logic for a reply to a comment of media content (AddMCommentResponse). Its params are
 * MAddChildCommentParams; it makes one call, SubscribeApi.addChildComment, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import response.ReplyResponse;

public class MAddChildCommentLogic extends BaseLogic<MAddChildCommentParams> {

    @Override
    protected ReplyResponse run(MAddChildCommentParams params) throws Exception {
        return new SubscribeApi(context).addChildComment(params);
    }
}
