/*
 * Presenter of EPGFragment (EPGWrapper). Its requests: requestEPG, a channel's programme guide for
 * one day (ChatApiService.getEPG), which runs through DirectCall on an io thread. The reply
 * reaches the view in handleEPGResult; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import io.reactivex.disposables.CompositeDisposable;
import network.HttpClientManager;

public class EPGPresenter extends BasePresenter<EPGWrapper.View> implements EPGWrapper.Presenter {

    /** Name of the requestEPG call in the reply and error hooks. */
    private static final String CALL_EPG = "ChatApiService.getEPG";

    private final CompositeDisposable calls = new CompositeDisposable();

    public EPGPresenter(Context context, EPGWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_EPG.equals(logicName)) {
            mView.handleEPGResult((EPGResult) reply);
        }
    }

    @Override
    public void requestEPG(EPGParams params) {
        calls.add(DirectCall.run(this, CALL_EPG, params,
                () -> ApiCaller.parse(EPGResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getEPG(params.getMapNotNull()))));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
