/*
 * Request logic for following a media account (CommonResponse). Its params are FollowMediaParams;
 * it makes one call, SubscribeApi.followMedia, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import response.ReplyResponse;

public class FollowMediaLogic extends BaseLogic<FollowMediaParams> {

    @Override
    protected ReplyResponse run(FollowMediaParams params) throws Exception {
        return new SubscribeApi(context).followMedia(params);
    }
}
