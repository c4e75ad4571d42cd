/*
 * Request logic for the audios around one of a media account (NewsContentResult). Its params are
 * GetSubscribeAudioAroundParams; it makes one call, SubscribeApi.getSubscribeAudioAround, and
 * yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import response.ReplyResponse;

public class GetSubscribeAudioAroundLogic extends BaseLogic<GetSubscribeAudioAroundParams> {

    @Override
    protected ReplyResponse run(GetSubscribeAudioAroundParams params) throws Exception {
        return new SubscribeApi(context).getSubscribeAudioAround(params);
    }
}
