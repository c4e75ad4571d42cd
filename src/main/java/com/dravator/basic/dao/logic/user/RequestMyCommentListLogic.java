/*
 * Request logic for the user's comments (CommentListResult). Its params are MyCommentsParams; it
 * makes one call, UserApiClient.getMyComments, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import response.ReplyResponse;

public class RequestMyCommentListLogic extends BaseLogic<MyCommentsParams> {

    @Override
    protected ReplyResponse run(MyCommentsParams params) throws Exception {
        return new UserApiClient(context).getMyComments(params);
    }
}
