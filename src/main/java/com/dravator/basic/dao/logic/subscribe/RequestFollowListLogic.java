/*
 * Request logic for a page of the news of the followed media accounts (NewsContentResult). Its
 * params are FollowListParams; it makes one call, SubscribeApi.getFollowList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import response.ReplyResponse;

public class RequestFollowListLogic extends BaseLogic<FollowListParams> {

    @Override
    protected ReplyResponse run(FollowListParams params) throws Exception {
        return new SubscribeApi(context).getFollowList(params);
    }
}
