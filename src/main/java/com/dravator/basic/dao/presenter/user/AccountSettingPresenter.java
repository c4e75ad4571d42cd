/*
 * Presenter of AccountSettingActivity and DrawDetailActivity (AccountSettingWrapper). Its
 * requests: getAccountSetting, updatePayPassword and drawOut through UserApiClient's
 * getAccountSetting, updatePaySettingPassword and drawOut. Calls without a logic class run through
 * DirectCall on an io thread. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class AccountSettingPresenter extends BasePresenter<AccountSettingWrapper.View> implements AccountSettingWrapper.Presenter {

    /**
     * drawOut is the only call with a named constant, since its reply is told apart by name while
     * the other two are told apart by reply type.
     */
    private static final String CALL_DRAW_OUT = "UserApiClient.drawOut";

    private final CompositeDisposable calls = new CompositeDisposable();

    public AccountSettingPresenter(Context context, AccountSettingWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Type checks run before the name check, so a drawOut reply reaches handleDrawOut only if
        // it is neither an AccountSettingResponse nor a PaySettingPasswordResponse; a reply of
        // another type with any other name is dropped.
        if (reply instanceof AccountSettingResponse) {
            mView.handleAccountSetting((AccountSettingResponse) reply);
        } else if (reply instanceof PaySettingPasswordResponse) {
            mView.handlePayPassword((PaySettingPasswordResponse) reply);
        } else if (CALL_DRAW_OUT.equals(logicName)) {
            mView.handleDrawOut((CommonResponse) reply);
        }
    }

    @Override
    public void getAccountSetting(AccountSettingParams params) {
        // Literal name, since handleSuccessReply routes AccountSettingResponse replies by type and
        // never compares this string.
        calls.add(DirectCall.run(this, "UserApiClient.getAccountSetting", params,
                () -> new UserApiClient(context).getAccountSetting(params)));
    }

    @Override
    public void updatePayPassword(PaySettingPasswordParams params) {
        // Same pattern: the name is passed along but never compared; the api method is
        // updatePaySettingPassword while the presenter method is updatePayPassword.
        calls.add(DirectCall.run(this, "UserApiClient.updatePaySettingPassword", params,
                () -> new UserApiClient(context).updatePaySettingPassword(params)));
    }

    @Override
    public void drawOut(DrawOutParams params) {
        // Uses CALL_DRAW_OUT so the name given here is exactly the one handleSuccessReply
        // compares.
        calls.add(DirectCall.run(this, CALL_DRAW_OUT, params,
                () -> new UserApiClient(context).drawOut(params)));
    }

    @Override
    public void destroy() {
        // Disposes pending setting, password and draw calls before the base teardown.
        calls.clear();
        super.destroy();
    }
}
