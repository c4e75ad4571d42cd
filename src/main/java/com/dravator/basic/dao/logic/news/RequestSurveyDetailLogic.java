/*
 * Request logic for the detail of a survey (SurveyDetailResult). Its params are SurveyDetailParams;
 * it makes one call, NewsRepository.fetchSurveyDetail, and yields the reply, whose transport fields
 * tell whether the HTTP call went through.
 */
package com.dravator.basic.dao.logic.news;

import app.api.NewsRepository;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import response.ReplyResponse;

public class RequestSurveyDetailLogic extends BaseLogic<SurveyDetailParams> {

    @Override
    protected ReplyResponse run(SurveyDetailParams params) throws Exception {
        return new NewsRepository(context).fetchSurveyDetail(params);
    }
}
