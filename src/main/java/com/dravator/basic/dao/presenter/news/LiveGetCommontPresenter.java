package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import app.api.DataRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class LiveGetCommontPresenter extends BasePresenter<LiveGetCommentWrapper.View> implements LiveGetCommentWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestCommentList call in the reply and error hooks. */
    private static final String CALL_REQUEST_COMMENT_LIST = "DataRepository.getLiveCommentList";

    public LiveGetCommontPresenter(Context context, LiveGetCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_COMMENT_LIST.equals(ns)) {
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
