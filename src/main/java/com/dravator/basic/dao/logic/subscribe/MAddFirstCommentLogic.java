/*
 * Request logic for a comment on media content (AddMCommentResponse). Its params are
 * MAddFirstCommentParams; it makes one call, SubscribeApi.addFirstComment, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import response.ReplyResponse;

public class MAddFirstCommentLogic extends BaseLogic<MAddFirstCommentParams> {

    @Override
    protected ReplyResponse run(MAddFirstCommentParams params) throws Exception {
        return new SubscribeApi(context).addFirstComment(params);
    }
}
