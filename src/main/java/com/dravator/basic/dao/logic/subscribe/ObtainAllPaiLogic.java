/*
 * Request logic for a page of everyone's paipai (NewsContentResult). Its params are
 * ObtainAllPaiParams; it makes one call, SubscribeApi.obtainAllPai, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import response.ReplyResponse;

public class ObtainAllPaiLogic extends BaseLogic<ObtainAllPaiParams> {

    @Override
    protected ReplyResponse run(ObtainAllPaiParams params) throws Exception {
        return new SubscribeApi(context).obtainAllPai(params);
    }
}
