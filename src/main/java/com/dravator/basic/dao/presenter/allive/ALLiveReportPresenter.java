/*
 * Presenter of LiveReportActivity (ALLiveReportWrapper). Its requests: postReportInfo through
 * LiveApiService.reportLive. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;

import app.api.LiveApiService;
import io.reactivex.disposables.CompositeDisposable;

public class ALLiveReportPresenter extends BasePresenter<ALLiveReportWrapper.View> implements ALLiveReportWrapper.Presenter {

    /** Name of the report call in the reply and error hooks. */
    private static final String CALL_REPORT = "LiveApiService.reportLive";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REPORT.equals(logicName)) {
            mView.handlePostReportInfo((CommonResponse) reply);
        }
    }

    /** Sends the report with its pictures; the reply arrives in handlePostReportInfo. */
    @Override
    public void postReportInfo(ALAddInformParams params) {
        calls.add(DirectCall.run(this, CALL_REPORT, params,
                () -> new LiveApiService(context).reportLive(params, (uploaded, total, done) -> {
                })));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
