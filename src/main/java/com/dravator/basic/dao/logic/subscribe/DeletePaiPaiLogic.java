/*
 * Request logic for the deletion of a paipai (CommonResponse). Its params are DeletePaiPaiParams;
 * it makes one call, SubscribeApi.deletePaiPai, and yields the reply, whose transport fields tell
 * whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import response.ReplyResponse;

public class DeletePaiPaiLogic extends BaseLogic<DeletePaiPaiParams> {

    @Override
    protected ReplyResponse run(DeletePaiPaiParams params) throws Exception {
        return new SubscribeApi(context).deletePaiPai(params);
    }
}
