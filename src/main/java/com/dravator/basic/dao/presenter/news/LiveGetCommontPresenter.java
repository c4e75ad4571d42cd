/*
 * Presenter of LiveChatFragment (LiveGetCommentWrapper). Its requests: requestCommentList through
 * DataRepository.getLiveCommentList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class LiveGetCommontPresenter extends BasePresenter<LiveGetCommentWrapper.View> implements LiveGetCommentWrapper.Presenter {

    /** Name of the requestCommentList call in the reply and error hooks. */
    private static final String CALL_REQUEST_COMMENT_LIST = "DataRepository.getLiveCommentList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public LiveGetCommontPresenter(Context context, LiveGetCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_COMMENT_LIST.equals(logicName)) {
            mView.handleCommentList((LiveCommentListResult) reply);
        }
    }

    @Override
    public void requestCommentList(LiveCommentListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_COMMENT_LIST, params,
                () -> new DataRepository(context).getLiveCommentList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
