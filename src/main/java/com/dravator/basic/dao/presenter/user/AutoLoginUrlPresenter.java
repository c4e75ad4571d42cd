/*
 * Presenter of UrlActivity (AutoLoginUrlWrapper). Each reply reaches the view in the handle
 * callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper;

public class AutoLoginUrlPresenter extends BasePresenter<AutoLoginUrlWrapper.View> implements AutoLoginUrlWrapper.Presenter {

    public AutoLoginUrlPresenter(Context context, AutoLoginUrlWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }
}
