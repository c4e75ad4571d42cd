/*
 * Contract of SurveyDetailFragment with SurveyDetailPresenter. The Presenter half takes the
 * requests requestSurveyDetailResult and requestSurveyTimeStamp. The View half gets their replies
 * through handleSurveyDetailResult and handleSurveyTimeStamp, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SurveyDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSurveyDetailResult(SurveyDetailResult result);
        void handleSurveyTimeStamp(TimeStampResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestSurveyDetailResult(SurveyDetailParams params);
        void requestSurveyTimeStamp();
    }
}
