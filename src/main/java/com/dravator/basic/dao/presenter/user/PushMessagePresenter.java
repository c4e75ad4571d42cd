/*
 * Presenter of PushListActivity (PushMessageWrapper). Its request: getPushList, one page of the
 * user's push messages through UserApiClient.getPushList, run through DirectCall on an io thread.
 * The page reaches the view in showPushMessageList, with whether it was the last; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PushMessageListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View> implements PushMessageWrapper.Presenter {

    /** Name of the call in the reply and error hooks. */
    private static final String CALL_PUSH_LIST = "UserApiClient.getPushList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.hideLoading();
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_PUSH_LIST.equals(logicName)) {
            PushMessageListResponse page = (PushMessageListResponse) reply;
            mView.hideLoading();
            mView.showPushMessageList(page.getList(), page.getPageNum() >= page.getPages());
        }
    }

    @Override
    public void getPushList(int pageNo) {
        BaseListParam params = new BaseListParam(pageNo);
        calls.add(DirectCall.run(this, CALL_PUSH_LIST, params,
                () -> new UserApiClient(context).getPushList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
