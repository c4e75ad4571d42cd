/*
 * Request logic for a page of a media account's contents of one type (NewsContentResult). Its
 * params are GetContentListByTypeParams; it makes one call, SubscribeApi.getContentListByType, and
 * yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import response.ReplyResponse;

public class GetMediaNewsListByTypeLogic extends BaseLogic<GetContentListByTypeParams> {

    @Override
    protected ReplyResponse run(GetContentListByTypeParams params) throws Exception {
        return new SubscribeApi(context).getContentListByType(params);
    }
}
