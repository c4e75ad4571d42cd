/*
 * Request logic for a page of the comments of a street report (CommentResponse). Its params are
 * ShotCommentListParams; it makes one call, ShotApi.getCommentList, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.shot;

import app.api2.ApiCaller;
import app.api2.ShotApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import response.ReplyResponse;

public class RequestShotCommentListLogic extends BaseLogic<ShotCommentListParams> {

    @Override
    protected ReplyResponse run(ShotCommentListParams params) throws Exception {
        return ApiCaller.parse(
                CommentResponse.class,
                service(ShotApi.class).getCommentList(params.getMapNotNull()));
    }
}
