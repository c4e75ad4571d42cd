/*
 * Presenter of PunchTheClockFragment (PunchTheClockWrapper). Its requests: requestTaskList through
 * UserApiClient.getPunchTheClockList and punchTheClock through UserApiClient.punchTheClock, run
 * through DirectCall on an io thread. Each reply reaches the view in the handle callback of its
 * request (a check-in with the params that named the task); failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PunchTheClockParams;
import com.dravator.basic.dao.model.response.user.PunchTheClockTaskResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PunchTheClockWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class PunchTheClockPresenter extends BasePresenter<PunchTheClockWrapper.View> implements PunchTheClockWrapper.Presenter {

    /** Names of the repository calls in the reply and error hooks. */
    private static final String CALL_TASK_LIST = "UserApiClient.getPunchTheClockList";
    private static final String CALL_PUNCH = "UserApiClient.punchTheClock";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PunchTheClockPresenter(Context context, PunchTheClockWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_TASK_LIST.equals(logicName)) {
            mView.handleTaskList((PunchTheClockTaskResponse) reply);
        } else if (CALL_PUNCH.equals(logicName)) {
            mView.handlePunchTheClock((PunchTheClockParams) params, (CommonResponse) reply);
        }
    }

    @Override
    public void requestTaskList(PunchTheClockParams params) {
        calls.add(DirectCall.run(this, CALL_TASK_LIST, params, () -> new UserApiClient(context).getPunchTheClockList(params)));
    }

    @Override
    public void punchTheClock(PunchTheClockParams params) {
        calls.add(DirectCall.run(this, CALL_PUNCH, params, () -> new UserApiClient(context).punchTheClock(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
