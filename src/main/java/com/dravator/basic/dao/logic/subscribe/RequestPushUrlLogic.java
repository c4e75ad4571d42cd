/*
 * Request logic for the stream push URL of a media live (GetPushUrlResult). Its params are
 * RequestPushUrlParams; it makes one call, SubscribeApi.getPushUrl, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import response.ReplyResponse;

public class RequestPushUrlLogic extends BaseLogic<RequestPushUrlParams> {

    @Override
    protected ReplyResponse run(RequestPushUrlParams params) throws Exception {
        return new SubscribeApi(context).getPushUrl(params);
    }
}
