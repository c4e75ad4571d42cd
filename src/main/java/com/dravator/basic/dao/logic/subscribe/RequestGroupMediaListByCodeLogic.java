/*
 * Request logic for the media accounts of a group (SubscribeRecommendListResult). Its params are
 * MediaItemListParams; it makes one call, SubscribeApi.getMediaItemList, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import response.ReplyResponse;

public class RequestGroupMediaListByCodeLogic extends BaseLogic<MediaItemListParams> {

    @Override
    protected ReplyResponse run(MediaItemListParams params) throws Exception {
        return new SubscribeApi(context).getMediaItemList(params);
    }
}
