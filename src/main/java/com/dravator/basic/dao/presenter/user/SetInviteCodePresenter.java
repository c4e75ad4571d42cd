/*
 * Presenter of InviteCodeActivity (SetInviteCodeWrapper). Its requests: setInviteCode through
 * UserApiClient.setInviteCode. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class SetInviteCodePresenter extends BasePresenter<SetInviteCodeWrapper.View> implements SetInviteCodeWrapper.Presenter {

    /** Name of the setInviteCode call in the reply and error hooks. */
    private static final String CALL_SET_INVITE_CODE = "UserApiClient.setInviteCode";

    private final CompositeDisposable calls = new CompositeDisposable();

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_SET_INVITE_CODE.equals(logicName)) {
            mView.handleSetInviteCodeResult((CommonResponse) reply);
        }
    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        calls.add(DirectCall.run(this, CALL_SET_INVITE_CODE, params,
                () -> new UserApiClient(context).setInviteCode(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
