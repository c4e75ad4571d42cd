/*
 * Request logic for a gift sent in a show live (SendGiftResponse). Its params are
 * LiveSendGiftParams; it makes one call, LiveApiService.sendGift, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import response.ReplyResponse;

public class SendGiftLogic extends BaseLogic<LiveSendGiftParams> {

    @Override
    protected ReplyResponse run(LiveSendGiftParams params) throws Exception {
        return new LiveApiService(context).sendGift(params);
    }
}
