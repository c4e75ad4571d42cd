/*
 * Request logic for the replies to a comment of media content (MNewsCommentListResponse). Its
 * params are MQueryChildCommentsParams; it makes one call, SubscribeApi.getChildComments, and
 * yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import response.ReplyResponse;

public class MQueryChildCommentsLogic extends BaseLogic<MQueryChildCommentsParams> {

    @Override
    protected ReplyResponse run(MQueryChildCommentsParams params) throws Exception {
        return new SubscribeApi(context).getChildComments(params);
    }
}
