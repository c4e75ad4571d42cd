/*
 * Request logic for the user's comments on media contents (MyMediaComment). Its params are
 * CommentListParams; it makes one call, SubscribeApi.getMyMediaComments, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import response.ReplyResponse;

public class MMCommentListLogic extends BaseLogic<CommentListParams> {

    @Override
    protected ReplyResponse run(CommentListParams params) throws Exception {
        return new SubscribeApi(context).getMyMediaComments(params);
    }
}
