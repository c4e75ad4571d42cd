/*
 * Request logic for the living state of a show-live room (AvRoomLivingInfoResponse). Its params are
 * RoomLiveINfoParams; it makes one call, LiveApiService.getAvRoomInfo, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import response.ReplyResponse;

public class AVRoomLivingInfoLogic extends BaseLogic<RoomLiveINfoParams> {

    @Override
    protected ReplyResponse run(RoomLiveINfoParams params) throws Exception {
        return new LiveApiService(context).getAvRoomInfo(params);
    }
}
