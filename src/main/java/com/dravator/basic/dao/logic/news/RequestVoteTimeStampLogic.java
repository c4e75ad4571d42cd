/*
 * Request logic for the getVoteTimestamp call: the vote server's time (TimeStampResult). It needs
 * no params (any given are ignored); it makes one call, NewsApi.getVoteTimestamp, and yields the
 * reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import android.os.Parcelable;
import app.api2.ApiCaller;
import app.api2.NewsApi;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import response.ReplyResponse;

public class RequestVoteTimeStampLogic extends BaseLogic<Parcelable> {

    @Override
    protected ReplyResponse run(Parcelable params) throws Exception {
        return ApiCaller.parse(
                TimeStampResult.class,
                service(NewsApi.class).getVoteTimestamp(new BaseParam().getMapNotNull()));
    }
}
