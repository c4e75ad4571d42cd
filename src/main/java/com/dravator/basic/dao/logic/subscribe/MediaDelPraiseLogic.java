/*
 * Request logic for the withdrawal of a praise of media content (NewsPraiseBean). Its params are
 * AddPraiseParams; it makes one call, SubscribeApi.removePraise, and yields the reply, whose
 * transport fields tell whether the HTTP call went through; a withdrawal that went through is taken
 * out of CollectionCache.PRAISED_SUB_NEWS.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import app.api.CollectionCache;
import response.ReplyResponse;

public class MediaDelPraiseLogic extends BaseLogic<AddPraiseParams> {

    @Override
    protected ReplyResponse run(AddPraiseParams params) throws Exception {
        ReplyResponse reply = new SubscribeApi(context).removePraise(params);
        if (reply != null && reply._success) {
            // the screens ask this cache whether the user praised an item (a second tap takes it back)
            CollectionCache.getInstance().removeId(CollectionCache.PRAISED_SUB_NEWS, params.getContentId());
        }
        return reply;
    }
}
