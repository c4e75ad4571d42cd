/*
 * Request logic for a media account found by its code (MediaBean). Its params are
 * GetMediaInfoByCodeParams; it makes one call, SubscribeApi.getMediaInfoByCode, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import response.ReplyResponse;

public class GetMediaInfoByCodeLogic extends BaseLogic<GetMediaInfoByCodeParams> {

    @Override
    protected ReplyResponse run(GetMediaInfoByCodeParams params) throws Exception {
        return new SubscribeApi(context).getMediaInfoByCode(params);
    }
}
