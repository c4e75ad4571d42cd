/*
 * Request logic for a page of media news found by a keyword (NewsContentResult). Its params are
 * HotListParams; it makes one call, SubscribeApi.getHotContent, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import response.ReplyResponse;

public class RequestKeywordListLogic extends BaseLogic<HotListParams> {

    @Override
    protected ReplyResponse run(HotListParams params) throws Exception {
        return new SubscribeApi(context).getHotContent(params);
    }
}
