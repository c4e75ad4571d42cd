/*
 * Presenter of BindOrModifyPhoneActivity (BindOrModifyPhoneWrapper). Its requests: bindPhone
 * through UserApiClient.bindPhone, isNeedMerge through UserApiClient.isNeedMerge, modifyPhone
 * through UserApiClient.changePhone and sendCode through SendCodeLogic. Calls without a logic
 * class run through DirectCall on an io thread. Each reply reaches the view in the handle callback
 * that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class BindOrModifyPhonePresenter extends BasePresenter<BindOrModifyPhoneWrapper.View> implements BindOrModifyPhoneWrapper.Presenter {

    /** Name of the bindPhone call in the reply and error hooks. */
    private static final String CALL_BIND_PHONE = "UserApiClient.bindPhone";
    /** Name of the isNeedMerge call in the reply and error hooks. */
    private static final String CALL_IS_NEED_MERGE = "UserApiClient.isNeedMerge";
    /** Name of the modifyPhone call in the reply and error hooks. */
    private static final String CALL_MODIFY_PHONE = "UserApiClient.changePhone";

    private final CompositeDisposable calls = new CompositeDisposable();

    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_BIND_PHONE.equals(logicName)) {
            mView.handleBindPhoneResult((BindPhoneResult) reply);
        } else if (CALL_IS_NEED_MERGE.equals(logicName)) {
            mView.handleIsNeedMergeResult((IsNeedMergeResult) reply);
        } else if (CALL_MODIFY_PHONE.equals(logicName)) {
            mView.handleModifyPhoneResult((CommonResponse) reply);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        }
    }

    @Override
    public void bindPhone(BindPhoneParams params) {
        calls.add(DirectCall.run(this, CALL_BIND_PHONE, params,
                () -> new UserApiClient(context).bindPhone(params)));
    }

    @Override
    public void isNeedMerge(IsNeedMergeParams params) {
        calls.add(DirectCall.run(this, CALL_IS_NEED_MERGE, params,
                () -> new UserApiClient(context).isNeedMerge(params)));
    }

    @Override
    public void modifyPhone(ChangePhoneParams params) {
        calls.add(DirectCall.run(this, CALL_MODIFY_PHONE, params,
                () -> new UserApiClient(context).changePhone(params)));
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
