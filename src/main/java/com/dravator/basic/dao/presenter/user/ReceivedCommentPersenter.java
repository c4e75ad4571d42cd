/*
 * Presenter of ReceivedCommentActivity (ReceivedCommentWrapper). Its requests:
 * requestMediaReceivedCommentList through UserApiClient.getMediaComments,
 * requestReceivedCommentList through UserApiClient.getComments and
 * requestStraitCircleReceivedCommentList (no server call of the app serves it; it ends in
 * handleError). Calls without a logic class run through DirectCall on an io thread. Each reply
 * reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {

    /** Names of the calls in the reply and error hooks. */
    private static final String CALL_RECEIVED_COMMENTS = "UserApiClient.getComments";
    private static final String CALL_MEDIA_RECEIVED_COMMENTS = "UserApiClient.getMediaComments";
    /** The circle's comments have no server call in this app; the request ends in handleError. */
    private static final String CALL_CIRCLE_RECEIVED_COMMENTS = "ReceivedCommentPersenter.requestStraitCircleReceivedCommentList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_RECEIVED_COMMENTS.equals(ns)) {
            mView.handleReceivedCommentList((CommentListResult) reply);
        } else if (CALL_MEDIA_RECEIVED_COMMENTS.equals(ns)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) reply);
        }
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        calls.add(DirectCall.run(this, CALL_MEDIA_RECEIVED_COMMENTS, params,
                () -> new UserApiClient(context).getMediaComments(params)));
    }

    @Override
    public void requestReceivedCommentList(MyCommentsParams params) {
        calls.add(DirectCall.run(this, CALL_RECEIVED_COMMENTS, params,
                () -> new UserApiClient(context).getComments(params)));
    }

    @Override
    public void requestStraitCircleReceivedCommentList(MyCommentsParams params) {
        mView.handleError(false, CALL_CIRCLE_RECEIVED_COMMENTS, -1, "no comment service for the circle");
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
