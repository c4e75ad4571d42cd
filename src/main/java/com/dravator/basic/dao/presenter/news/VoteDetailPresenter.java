/*
 * Loads a vote's detail and a server timestamp through the inherited request() and checks every
 * reply in handleReply before the view sees it. When _success is false, the view gets the raw
 * response code and body with isStatusError false. A non-200 status goes to the view with its
 * status and message and isStatusError true. Only status 200 reaches handleVoteDetailResult or
 * handleVoteTimeStamp.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

import response.ReplyResponse;

public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {
    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
        // Errors raised by the base class skip handleReply and go straight to the view.
        mView.handleError(isStatusError, apiName, statusCode, errorMsg);
    }

    @Override
    public <T extends ReplyResponse, P extends Parcelable> void handleReply(String logicName, T reply, P requestParams) {
        // A reply that is not a BaseResponse produces no view call at all.
        if (reply instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) reply;
            if (RequestVoteDetailLogic.class.getName().equals(logicName)) {//投票
                // On failure, _responseCode and _response are reported instead of status and msg.
                if (baseResponse._success) {
                    // Statuses 500 and 404 and every other non-200 value give the same call. For
                    // example, status 500 with msg m gives handleError(true, logicName, 500, m).
                    if (baseResponse.status == 200) {
                        mView.handleVoteDetailResult(((VoteDetailResult) baseResponse));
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
            } else if (RequestVoteTimeStampLogic.class.getName().equals(logicName)) {//时间戳
                if (baseResponse._success) {
                    if (baseResponse.status == 200) {
                        // The cast assumes that RequestVoteTimeStampLogic produces a
                        // TimeStampResult.
                        mView.handleVoteTimeStamp(((TimeStampResult) baseResponse));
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
    public void requestVoteDetailResult(VoteDetailParams params) {
        request(params, RequestVoteDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // The timestamp request takes no params and uses the overload of request() that takes only
        // the class.
        request(RequestVoteTimeStampLogic.class);
    }
}
