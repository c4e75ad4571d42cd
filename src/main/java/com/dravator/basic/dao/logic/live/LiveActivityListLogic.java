/*
 * Request logic for the activities attached to a news live (LiveActivityBaseResult). Its params are
 * LiveActivityParams; it makes one call, SceneApi.getLiveActivityList, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.live;

import app.api2.ApiCaller;
import app.api2.SceneApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import response.ReplyResponse;

public class LiveActivityListLogic extends BaseLogic<LiveActivityParams> {

    @Override
    protected ReplyResponse run(LiveActivityParams params) throws Exception {
        return ApiCaller.parse(
                LiveActivityBaseResult.class,
                service(SceneApi.class).getLiveActivityList(params.getMapNotNull()));
    }
}
