/*
 * Presenter of RegisterByPhoneActivity (RegisterByPhoneWrapper). Its requests: phoneRegister
 * through UserApiClient.registerByPhone, register through UserApiClient.register and sendCode
 * through SendCodeLogic. Calls without a logic class run through DirectCall on an io thread. Each
 * reply reaches the view in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class RegisterByPhonePresenter extends BasePresenter<RegisterByPhoneWrapper.View> implements RegisterByPhoneWrapper.Presenter {

    /** Name of the phoneRegister call in the reply and error hooks. */
    private static final String CALL_PHONE_REGISTER = "UserApiClient.registerByPhone";
    /** Name of the register call in the reply and error hooks. */
    private static final String CALL_REGISTER = "UserApiClient.register";

    private final CompositeDisposable calls = new CompositeDisposable();

    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_PHONE_REGISTER.equals(logicName)) {
            mView.handlePhoneRegisterResult((PhoneRegisterResult) reply);
        } else if (CALL_REGISTER.equals(logicName)) {
            mView.handleRegister((RegisterResult) reply);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        }
    }

    @Override
    public void phoneRegister(PhoneRegisterParams params) {
        calls.add(DirectCall.run(this, CALL_PHONE_REGISTER, params,
                () -> new UserApiClient(context).registerByPhone(params)));
    }

    @Override
    public void register(RegisterParams params) {
        calls.add(DirectCall.run(this, CALL_REGISTER, params,
                () -> new UserApiClient(context).register(params)));
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
