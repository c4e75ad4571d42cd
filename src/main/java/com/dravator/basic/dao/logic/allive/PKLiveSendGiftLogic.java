/*
 * Request logic for a gift sent during a PK live (SendGiftResponse). Its params are
 * PKLiveSendGiftParams; it makes one call, LiveApiService.sendPkGift, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.PKLiveSendGiftParams;
import response.ReplyResponse;

public class PKLiveSendGiftLogic extends BaseLogic<PKLiveSendGiftParams> {

    @Override
    protected ReplyResponse run(PKLiveSendGiftParams params) throws Exception {
        return new LiveApiService(context).sendPkGift(params);
    }
}
