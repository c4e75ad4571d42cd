/*
 * Request logic for the removal of media contents from the user's collection (CommonResponse). Its
 * params are CancelMediaCollectionParams; it makes one call, UserApiClient.cancelMediaCollection,
 * and yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import response.ReplyResponse;

public class CancelMediaCollectionLogic extends BaseLogic<CancelMediaCollectionParams> {

    @Override
    protected ReplyResponse run(CancelMediaCollectionParams params) throws Exception {
        return new UserApiClient(context).cancelMediaCollection(params);
    }
}
