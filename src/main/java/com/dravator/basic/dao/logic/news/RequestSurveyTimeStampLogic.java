/*
 * Request logic for the getSurveyTimestamp call: the survey server's time (TimeStampResult). It
 * needs no params (any given are ignored); it makes one call, NewsRepository.fetchTimeStampLegacy,
 * and yields the reply, whose transport fields tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import android.os.Parcelable;
import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import response.ReplyResponse;

public class RequestSurveyTimeStampLogic extends BaseLogic<Parcelable> {

    @Override
    protected ReplyResponse run(Parcelable params) throws Exception {
        return new NewsRepository(context).fetchTimeStampLegacy();
    }
}
