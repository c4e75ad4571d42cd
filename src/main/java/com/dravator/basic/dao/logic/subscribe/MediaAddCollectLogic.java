/*
 * Request logic for the collection of media content, as a CommonResponse. Its params are
 * MediaAddCollectParams; it makes one call, SubscribeApi.addMediaCollect, and yields the reply,
 * whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import response.ReplyResponse;

public class MediaAddCollectLogic extends BaseLogic<MediaAddCollectParams> {

    @Override
    protected ReplyResponse run(MediaAddCollectParams params) throws Exception {
        return common(new SubscribeApi(context).addMediaCollect(params));
    }
}
