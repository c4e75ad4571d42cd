/*
 * Request logic for the withdrawal of a praise of media content (NewsPraiseBean). Its params are
 * AddPraiseParams; it makes one call, SubscribeApi.removePraise, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import response.ReplyResponse;

public class MediaDelPraiseLogic extends BaseLogic<AddPraiseParams> {

    @Override
    protected ReplyResponse run(AddPraiseParams params) throws Exception {
        return new SubscribeApi(context).removePraise(params);
    }
}
