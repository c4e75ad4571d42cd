/*
 * Request logic for the removal of articles from the user's collection (CommonResponse). Its params
 * are CancelNewsCollectionParams; it makes one call, UserApiClient.cancelNewsCollection, and yields
 * the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.user;

import app.api.UserApiClient;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.CancelNewsCollectionParams;
import response.ReplyResponse;

public class CancelNewsCollectionLogic extends BaseLogic<CancelNewsCollectionParams> {

    @Override
    protected ReplyResponse run(CancelNewsCollectionParams params) throws Exception {
        return new UserApiClient(context).cancelNewsCollection(params);
    }
}
