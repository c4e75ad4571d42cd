/*
 * Presenter of AuthGroupActivity (AuthGroupWrapper). Its requests: getGroup through
 * SubscribeApi.getAuthGroupList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class AuthGroupPresenter extends BasePresenter<AuthGroupWrapper.View> implements AuthGroupWrapper.Presenter {

    /** Name of the getGroup call in the reply and error hooks. */
    private static final String CALL_GET_GROUP = "SubscribeApi.getAuthGroupList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public AuthGroupPresenter(Context context, AuthGroupWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_GROUP.equals(logicName)) {
            mView.handleGetGroup((AuthGroupListBean) reply);
        }
    }

    @Override
    public void getGroup(CommonParams params) {
        calls.add(DirectCall.run(this, CALL_GET_GROUP, params,
                () -> new SubscribeApi(context).getAuthGroupList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
