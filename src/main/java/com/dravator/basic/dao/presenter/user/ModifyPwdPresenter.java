/*
 * Presenter of ModifyPwdActivity (ModifyPwdWrappper). Its requests: modifyPwd through
 * UserApiClient.modifyPassword and setPwd through UserApiClient.setPassword. Calls without a logic
 * class run through DirectCall on an io thread. Each reply reaches the view in the handle callback
 * that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;
import com.dravator.basic.dao.model.params.user.SetPwdParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdWrappper.View> implements ModifyPwdWrappper.Presenter {

    /** Name of the modifyPwd call in the reply and error hooks. */
    private static final String CALL_MODIFY_PWD = "UserApiClient.modifyPassword";
    /** Name of the setPwd call in the reply and error hooks. */
    private static final String CALL_SET_PWD = "UserApiClient.setPassword";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ModifyPwdPresenter(Context context, ModifyPwdWrappper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_MODIFY_PWD.equals(logicName)) {
            mView.handleModifyPwdResult((CommonResponse) reply);
        } else if (CALL_SET_PWD.equals(logicName)) {
            mView.handleSetPwd((CommonResponse) reply);
        }
    }

    @Override
    public void modifyPwd(ModifyPwdParams params) {
        calls.add(DirectCall.run(this, CALL_MODIFY_PWD, params,
                () -> new UserApiClient(context).modifyPassword(params)));
    }

    @Override
    public void setPwd(SetPwdParams params) {
        calls.add(DirectCall.run(this, CALL_SET_PWD, params,
                () -> new UserApiClient(context).setPassword(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
