/*
 * Request logic for the groups of media accounts (MediaGroupListResult). Its params are
 * MediaGroupListParams; it makes one call, SubscribeApi.getMediaGroupList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaGroupListParams;
import response.ReplyResponse;

public class RequestMediaGroupListLogic extends BaseLogic<MediaGroupListParams> {

    @Override
    protected ReplyResponse run(MediaGroupListParams params) throws Exception {
        return new SubscribeApi(context).getMediaGroupList(params);
    }
}
