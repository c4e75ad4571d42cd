/*
 * Request logic for whether the user follows the live's media (IsSubscribeResponse). Its params are
 * IsSubscribeParams; it makes one call, LiveApiService.isSubscribed, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.allive;

import app.api.LiveApiService;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import response.ReplyResponse;

public class IsSubscribeLogic extends BaseLogic<IsSubscribeParams> {

    @Override
    protected ReplyResponse run(IsSubscribeParams params) throws Exception {
        return new LiveApiService(context).isSubscribed(params);
    }
}
