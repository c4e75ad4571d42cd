/*
 * Presenter of BurstDetailFragment (BurstDetailWrapper). Its requests: requestBurstDetail through
 * DataRepository.getBurstDetail. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.burst.BurstDetailWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class BurstDetailPresenter extends BasePresenter<BurstDetailWrapper.View> implements BurstDetailWrapper.Presenter {

    /** Name of the requestBurstDetail call in the reply and error hooks. */
    private static final String CALL_REQUEST_BURST_DETAIL = "DataRepository.getBurstDetail";

    private final CompositeDisposable calls = new CompositeDisposable();

    public BurstDetailPresenter(Context context, BurstDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_BURST_DETAIL.equals(logicName)) {
            mView.handleBurstDetailResult((BurstDetailResult) reply);
        }
    }

    @Override
    public void requestBurstDetail(BurstDetailParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_BURST_DETAIL, params,
                () -> new DataRepository(context).getBurstDetail(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
