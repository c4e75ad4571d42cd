/*
 * Request logic for the comments of media content (MNewsCommentListResponse). Its params are
 * MQueryCommentsParams; it makes one call, SubscribeApi.getMediaComments, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import response.ReplyResponse;

public class MQueryCommentsLogic extends BaseLogic<MQueryCommentsParams> {

    @Override
    protected ReplyResponse run(MQueryCommentsParams params) throws Exception {
        return new SubscribeApi(context).getMediaComments(params);
    }
}
