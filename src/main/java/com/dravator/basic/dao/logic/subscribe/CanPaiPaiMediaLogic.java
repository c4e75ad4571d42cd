/*
 * Request logic for whether the user may publish paipai (CanPaiPaiResponse). Its params are
 * CommonParams; it makes one call, SubscribeApi.getCanPaiPai, and yields the reply, whose transport
 * fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import response.ReplyResponse;

public class CanPaiPaiMediaLogic extends BaseLogic<CommonParams> {

    @Override
    protected ReplyResponse run(CommonParams params) throws Exception {
        return new SubscribeApi(context).getCanPaiPai(params);
    }
}
