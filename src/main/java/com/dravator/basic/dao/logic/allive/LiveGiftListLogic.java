/*
 * Request logic for the gifts that can be sent in a live (GiftListResponse). Its params are
 * GetGiftListParams; it makes one call, LiveApiService.getGiftList, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import response.ReplyResponse;

public class LiveGiftListLogic extends BaseLogic<GetGiftListParams> {

    @Override
    protected ReplyResponse run(GetGiftListParams params) throws Exception {
        return new LiveApiService(context).getGiftList(params);
    }
}
