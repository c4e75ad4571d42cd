/*
 * Request logic for a media account found by its id (MediaBean). Its params are GetMediaInfoParams;
 * it makes one call, SubscribeApi.getMediaInfoById, and yields the reply, whose transport fields
 * tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import response.ReplyResponse;

public class GetMediaInfoLogic extends BaseLogic<GetMediaInfoParams> {

    @Override
    protected ReplyResponse run(GetMediaInfoParams params) throws Exception {
        return new SubscribeApi(context).getMediaInfoById(params);
    }
}
