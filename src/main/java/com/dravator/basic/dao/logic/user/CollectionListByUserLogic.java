/*
 * Request logic for a page of the user's collected articles (CollectionResponse). Its params are
 * MineCollectionParams; it makes one call, UserApiClient.getCollection, and yields the reply, whose
 * transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import response.ReplyResponse;

public class CollectionListByUserLogic extends BaseLogic<MineCollectionParams> {

    @Override
    protected ReplyResponse run(MineCollectionParams params) throws Exception {
        return new UserApiClient(context).getCollection(params);
    }
}
