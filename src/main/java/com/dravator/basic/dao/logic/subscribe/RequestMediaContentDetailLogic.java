/*
 * Request logic for the detail of media content (MediaBean). Its params are
 * MediaContentDetailParams; it makes one call, SubscribeApi.getMediaContentDetail, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import response.ReplyResponse;

public class RequestMediaContentDetailLogic extends BaseLogic<MediaContentDetailParams> {

    @Override
    protected ReplyResponse run(MediaContentDetailParams params) throws Exception {
        return new SubscribeApi(context).getMediaContentDetail(params);
    }
}
