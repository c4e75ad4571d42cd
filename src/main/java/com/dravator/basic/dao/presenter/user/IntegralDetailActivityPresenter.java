/*
 * Presenter of IntegralDetailActivity (IntegralDetailActivityWrapper). Its requests:
 * getPersonalIntegral through lLogic. Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;

/**
 * Presenter with a single request; it keeps no disposable set of its own, because its only call
 * goes through the base request method.
 */
public class IntegralDetailActivityPresenter extends BasePresenter<IntegralDetailActivityWrapper.View> implements IntegralDetailActivityWrapper.Presenter {

    public IntegralDetailActivityPresenter(Context context, IntegralDetailActivityWrapper.View view) {
        super(context, view);
    }

    /**
     * Errors pass to the view unchanged, logic name included, so the view decides which request
     * failed.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // The reply is matched by the fully qualified name of PersonalIntegralLogic, the same
        // class that getPersonalIntegral hands to request; replies under any other name are
        // dropped.
        if (PersonalIntegralLogic.class.getName().equals(logicName)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) reply);
        }
    }

    @Override
    public void getPersonalIntegral() {
        // Uses the overload of request that takes only the logic class, so no params object goes
        // with this call.
        request(PersonalIntegralLogic.class);
    }
}
