/*
 * Request logic for the comments of a show-live playback (CommentListResponse). Its params are
 * PlayBackCommentParams; it makes one call, LiveApiService.getPlaybackComments, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import response.ReplyResponse;

public class PlayBackCommentLogic extends BaseLogic<PlayBackCommentParams> {

    @Override
    protected ReplyResponse run(PlayBackCommentParams params) throws Exception {
        return new LiveApiService(context).getPlaybackComments(params);
    }
}
