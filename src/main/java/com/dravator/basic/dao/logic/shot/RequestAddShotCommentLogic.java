/*
 * Request logic for a comment on a street report (CommonResponse). Its params are
 * AddShotCommentParams; it makes one call, ShotApi.addComment, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.shot;

import app.api2.ApiCaller;
import app.api2.ShotApi;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import response.ReplyResponse;

public class RequestAddShotCommentLogic extends BaseLogic<AddShotCommentParams> {

    @Override
    protected ReplyResponse run(AddShotCommentParams params) throws Exception {
        return ApiCaller.parse(
                CommonResponse.class,
                service(ShotApi.class).addComment(params.getMapNotNull()));
    }
}
