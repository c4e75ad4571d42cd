/*
 * Presenter of WxPromptFragment (PayBindWxWrapper). Its requests: requestAuthorityUrl through
 * UserApiClient.getAuthorityUrl. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class PayBindWxPresenter extends BasePresenter<PayBindWxWrapper.View> implements PayBindWxWrapper.Presenter {

    /** Name of the requestAuthorityUrl call in the reply and error hooks. */
    private static final String CALL_REQUEST_AUTHORITY_URL = "UserApiClient.getAuthorityUrl";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PayBindWxPresenter(Context context, PayBindWxWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_AUTHORITY_URL.equals(logicName)) {
            mView.handleAuthorityUrl((AuthorityUrlResponse) reply);
        }
    }

    @Override
    public void requestAuthorityUrl(AccountSettingParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_AUTHORITY_URL, params,
                () -> new UserApiClient(context).getAuthorityUrl(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
