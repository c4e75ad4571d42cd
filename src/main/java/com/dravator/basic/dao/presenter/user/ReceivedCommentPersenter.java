package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import app.api.UserApiClient;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class ReceivedCommentPersenter extends BasePresenter<ReceivedCommentWrapper.View> implements ReceivedCommentWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestReceivedCommentList call in the reply and error hooks. */
    private static final String CALL_REQUEST_RECEIVED_COMMENT_LIST = "UserApiClient.getComments";
    /** Name of the requestStraitCircleReceivedCommentList call in the reply and error hooks. */
    private static final String CALL_REQUEST_STRAIT_CIRCLE_RECEIVED_COMMENT_LIST = "UserApiClient.getMediaComments";

    public ReceivedCommentPersenter(Context context, ReceivedCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (RequestMyCommentListLogic.class.getName().equals(ns)) {
            mView.handleReceivedCommentList((CommentListResult) reply);
        } else if (CALL_REQUEST_RECEIVED_COMMENT_LIST.equals(ns)) {
            mView.handleReceivedCommentList((CommentListResult) reply);
        } else if (CALL_REQUEST_STRAIT_CIRCLE_RECEIVED_COMMENT_LIST.equals(ns)) {
            mView.handleMediaReceivedCommentList((MediaCommentListResponse) reply);
        }
    }

    @Override
    public void requestMediaReceivedCommentList(MyCommentsParams params) {
        request(params, RequestMyCommentListLogic.class);
    }

    @Override
    public void requestReceivedCommentList(MyCommentsParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_RECEIVED_COMMENT_LIST, params,
                () -> new UserApiClient(context).getComments(params)));
    }

    @Override
    public void requestStraitCircleReceivedCommentList(MyCommentsParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_STRAIT_CIRCLE_RECEIVED_COMMENT_LIST, params,
                () -> new UserApiClient(context).getMediaComments(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
