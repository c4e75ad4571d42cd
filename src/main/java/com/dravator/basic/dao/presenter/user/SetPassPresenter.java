/*
 * Presenter of SetPassActivity (SetPassWrapper). Its requests: retrievePwd through
 * UserApiClient.retrievePassword and sendCode through SendCodeLogic. Calls without a logic class
 * run through DirectCall on an io thread. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class SetPassPresenter extends BasePresenter<SetPassWrapper.View> implements SetPassWrapper.Presenter {

    /** Name of the retrievePwd call in the reply and error hooks. */
    private static final String CALL_RETRIEVE_PWD = "UserApiClient.retrievePassword";

    private final CompositeDisposable calls = new CompositeDisposable();

    public SetPassPresenter(Context context, SetPassWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_RETRIEVE_PWD.equals(logicName)) {
            mView.handleRetrievePwd((CommonResponse) reply);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        }
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        calls.add(DirectCall.run(this, CALL_RETRIEVE_PWD, params,
                () -> new UserApiClient(context).retrievePassword(params)));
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
