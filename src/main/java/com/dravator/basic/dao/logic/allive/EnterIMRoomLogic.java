/*
 * Request logic for entering the IM room of a show live (EnterIMRoomResponse). Its params are
 * EnterIMRoomParams; it makes one call, LiveApiService.enterImRoom, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import response.ReplyResponse;

public class EnterIMRoomLogic extends BaseLogic<EnterIMRoomParams> {

    @Override
    protected ReplyResponse run(EnterIMRoomParams params) throws Exception {
        return new LiveApiService(context).enterImRoom(params);
    }
}
