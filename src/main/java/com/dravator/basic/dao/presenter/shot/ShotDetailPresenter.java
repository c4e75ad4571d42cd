/*
 * Presenter of ShotDetailsFragment (ShotDetailWrapper). Its requests: addShotComment through
 * RequestAddShotCommentLogic, addShotReadCount through AddReadCountLogic, requestShotCommentList
 * through RequestShotCommentListLogic and requestShotDetail through RequestShotDetailsLogic. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.shot.RequestAddShotCommentLogic;
import com.dravator.basic.dao.logic.shot.RequestShotCommentListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailWrapper;

/**
 * All four requests go through the inherited request method, and replies are routed by comparing
 * logicName with each logic class's name.
 */
public class ShotDetailPresenter extends BasePresenter<ShotDetailWrapper.View> implements ShotDetailWrapper.Presenter {

    public ShotDetailPresenter(Context context, ShotDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Failures go to the view unchanged.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Names matching no branch are ignored, and params is unused.
        if (RequestAddShotCommentLogic.class.getName().equals(logicName)) {
            mView.handleAddCommentSuccess((CommonResponse) reply);
        } else if (AddReadCountLogic.class.getName().equals(logicName)) {
            // Adding a comment and counting a read both answer with CommonResponse but reach
            // separate callbacks, chosen only by logic name.
            mView.handleReadSuccess((CommonResponse) reply);
        } else if (RequestShotCommentListLogic.class.getName().equals(logicName)) {
            mView.handleShotCommentList((CommentResponse) reply);
        } else if (RequestShotDetailsLogic.class.getName().equals(logicName)) {
            // The detail reply is cast straight to ShotBean; a reply of another type throws
            // ClassCastException here.
            mView.handleShotDetail((ShotBean) reply);
        }
    }

    @Override
    public void addShotComment(AddShotCommentParams params) {
        // The comment list is not requested again after a comment is added; any refresh is up to
        // the view.
        request(params, RequestAddShotCommentLogic.class);
    }

    @Override
    public void addShotReadCount(AddReadCountParams params) {
        // The read count is sent with the news package's AddReadCountLogic and AddReadCountParams,
        // and its reply is routed by that class's name.
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void requestShotCommentList(ShotCommentListParams params) {
        request(params, RequestShotCommentListLogic.class);
    }

    @Override
    public void requestShotDetail(ShotDetailsParams params) {
        request(params, RequestShotDetailsLogic.class);
    }
}
