/*
 * Presenter of EPGFragment (EPGWrapper). Its requests: requestEPG (no server call of the app
 * serves it; it ends in handleError). Each reply reaches the view in the handle callback that
 * takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;

import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EPGPresenter extends BasePresenter<EPGWrapper.View> implements EPGWrapper.Presenter {

    /** Name of requestEPG, which no server call of the app serves; it ends in handleError. */
    private static final String CALL_EPG = "EPGPresenter.requestEPG";

    public EPGPresenter(Context context, EPGWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public void requestEPG(EPGParams params) {
        // Answered after the caller has shown its loading state, as a server reply would be.
        AndroidSchedulers.mainThread().scheduleDirect(
                () -> mView.handleError(false, CALL_EPG, -1, "no programme guide service"));
    }
}
