/*
 * Request logic for the recommended media accounts (SubscribeRecommendListResult). It needs no
 * params (any given are ignored); it makes one call, SubscribeApi.getRecommendList, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.os.Parcelable;
import app.api.SubscribeApi;
import com.dravator.basic.dao.logic.BaseLogic;
import response.ReplyResponse;

public class RequestRecommendListLogic extends BaseLogic<Parcelable> {

    @Override
    protected ReplyResponse run(Parcelable params) throws Exception {
        return new SubscribeApi(context).getRecommendList();
    }
}
