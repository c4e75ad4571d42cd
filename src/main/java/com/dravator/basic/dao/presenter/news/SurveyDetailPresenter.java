/*
 * Loads a survey's detail and a server timestamp through the inherited request() and turns each
 * reply into either a view result or an error. handleReply receives replies before any success
 * filtering, so it checks them itself. When _success is false, the view gets the raw response code
 * and body. A reply whose status is not 200 goes to the view with its status and message, and only
 * status 200 reaches the typed view method.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.logic.news.RequestSurveyTimeStampLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;

import response.ReplyResponse;

public class SurveyDetailPresenter extends BasePresenter<SurveyDetailWrapper.View> implements SurveyDetailWrapper.Presenter {
    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
        // Errors raised by the base class skip handleReply and go straight to the view.
        mView.handleError(isStatusError, apiName, statusCode, errorMsg);
    }

    @Override
    public <T extends ReplyResponse, P extends Parcelable> void handleReply(String logicName, T reply, P requestParams) {
        // A reply that is not a BaseResponse is ignored, and no view method is called.
        if (reply instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) reply;

            if (RequestSurveyDetailLogic.class.getName().equals(logicName)) {//调查详情
                // When _success is false, the error carries _responseCode and _response with
                // isStatusError false, instead of status and msg.
                if (baseResponse._success) {
                    // Statuses 500 and 404 and every other non-200 value end in the same
                    // handleError call with isStatusError true. For example, status 404 with msg m
                    // gives handleError(true, logicName, 404, m).
                    if (baseResponse.status == 200) {
                        mView.handleSurveyDetailResult(((SurveyDetailResult) baseResponse));
                    } else if (baseResponse.status == 500) {
                        mView.handleError(true, logicName, baseResponse.status, baseResponse.msg);
                    } else if (baseResponse.status == 404) {
                        mView.handleError(true, logicName, baseResponse.status, baseResponse.msg);
                    } else {
                        mView.handleError(true, logicName, baseResponse.status, baseResponse.msg);
                    }
                } else {
                    mView.handleError(false, logicName, baseResponse._responseCode, baseResponse._response);
                }
            } else if (RequestSurveyTimeStampLogic.class.getName().equals(logicName)) {//时间戳
                if (baseResponse._success) {
                    if (baseResponse.status == 200) {
                        // The cast assumes that RequestSurveyTimeStampLogic produces a
                        // TimeStampResult.
                        mView.handleSurveyTimeStamp(((TimeStampResult) baseResponse));
                    } else {
                        mView.handleError(true, logicName, baseResponse.status, baseResponse.msg);
                    }
                } else {
                    mView.handleError(false, logicName, baseResponse._responseCode, baseResponse._response);
                }
            }
        }
    }

    @Override
    public void requestSurveyDetailResult(SurveyDetailParams params) {
        request(params, RequestSurveyDetailLogic.class);
    }

    @Override
    public void requestSurveyTimeStamp() {
        // The timestamp request takes no params, so the overload of request() that takes only the
        // class is used.
        request(RequestSurveyTimeStampLogic.class);
    }
}
