/*
 * Request logic for an application for a media account, reporting upload progress (CommonResponse).
 * Its params are ApplyMediaParams; it makes one call, SubscribeApi.applyMedia, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import response.ReplyResponse;

public class ApplyMediaLogic extends BaseLogic<ApplyMediaParams> {

    @Override
    protected ReplyResponse run(ApplyMediaParams params) throws Exception {
        return new SubscribeApi(context).applyMedia(params, uploadListener());
    }
}
