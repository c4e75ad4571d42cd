/*
 * Request logic for unfollowing a media account (CommonResponse). Its params are FollowMediaParams;
 * it makes one call, SubscribeApi.unfollowMedia, and yields the reply, whose transport fields tell
 * whether the HTTP call went through; once it went through, the device's follow table
 * (media_follow) is set to match.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import response.ReplyResponse;

public class DelFollowMediaLogic extends BaseLogic<FollowMediaParams> {

    @Override
    protected ReplyResponse run(FollowMediaParams params) throws Exception {
        ReplyResponse reply = new SubscribeApi(context).unfollowMedia(params);
        if (reply._success) {
            AppDataBase.getInstance(context).mediaDao().setFollowed(params.getMediaId(), false);
        }
        return reply;
    }
}
