/*
 * Presenter of ReceivedCommentActivity (ReceivedCommentWrapper). Its requests:
 * requestMediaReceivedCommentList through UserApiClient.getMediaComments,
 * requestReceivedCommentList through UserApiClient.getComments and
 * requestStraitCircleReceivedCommentList through StraitCircleService.getReceivedCommentList (Rx).
 * Calls without a logic class run through DirectCall on an io thread. Each reply reaches the view
 * in the handle callback that takes its type; failures go to handleError.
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

import api.StraitCircleService;
import app.api.UserApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;

/**
 * Each request method starts one call and keeps its Disposable in calls. Results come back on the
 * main thread, either through handleSuccessReply for the two UserApiClient lists or straight from
 * the Rx subscriber for the circle list.
 */
public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {

    /** Names of the calls in the reply and error hooks. */
    private static final String CALL_RECEIVED_COMMENTS = "UserApiClient.getComments";
    private static final String CALL_MEDIA_RECEIVED_COMMENTS = "UserApiClient.getMediaComments";
    /**
     * This name is never matched in handleSuccessReply, because the circle list's success goes to
     * the view inside requestStraitCircleReceivedCommentList; the name only labels that call's
     * failures.
     */
    private static final String CALL_CIRCLE_RECEIVED_COMMENTS = "StraitCircleService.getReceivedCommentList";

    /**
     * Holds the pending calls of all three list requests so destroy can cancel them together.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Failures of all three lists arrive here with their call name, so the view tells them
        // apart by logicName.
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Dispatch is by call name; any other name is ignored. Each cast assumes the reply type
        // that the matching UserApiClient call returns.
        if (CALL_RECEIVED_COMMENTS.equals(logicName)) {
            mView.handleReceivedCommentList((CommentListResult) reply);
        } else if (CALL_MEDIA_RECEIVED_COMMENTS.equals(logicName)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) reply);
        }
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        // The media and plain comment lists take the same MyCommentsParams; only the UserApiClient
        // method and the call name differ.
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
        // Unlike the other two lists, this call subscribes itself without DirectCall: the request
        // runs on an io thread and its result is handled on the main thread.
        calls.add(HttpClientManager.getInstance().createService(StraitCircleService.class)
                .getReceivedCommentList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // A reply with a failing status counts as a status error: its status
                            // and msg go to handleError with isStatusError true.
                            if (result.isSuccess()) {
                                mView.handleStraitCircleCommentListResult(result);
                            } else {
                                handleError(true, CALL_CIRCLE_RECEIVED_COMMENTS, result.status, result.msg);
                            }
                        },
                        error -> handleError(false, CALL_CIRCLE_RECEIVED_COMMENTS, -1, error.getMessage())));
    }

    @Override
    public void destroy() {
        // clear disposes every pending call before super.destroy, so no reply reaches the view
        // after the screen is gone; unlike dispose, clear leaves calls able to take later adds.
        calls.clear();
        super.destroy();
    }
}
