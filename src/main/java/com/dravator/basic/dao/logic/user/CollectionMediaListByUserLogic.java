/*
 * Request logic for a page of the user's collected media contents (CollectionMediaResponse). Its
 * params are MineCollectionParams; it makes one call, UserApiClient.getMediaCollection, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import response.ReplyResponse;

public class CollectionMediaListByUserLogic extends BaseLogic<MineCollectionParams> {

    @Override
    protected ReplyResponse run(MineCollectionParams params) throws Exception {
        return new UserApiClient(context).getMediaCollection(params);
    }
}
