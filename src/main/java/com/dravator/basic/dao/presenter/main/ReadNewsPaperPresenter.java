/*
 * Presenter of ReadNewsFragment (ReadNewsPaperWrapper). Its requests: requestPaperLastPeriod
 * through DataRepository.getLastPaperPeriod. Calls without a logic class run through DirectCall on
 * an io thread. Each reply reaches the view in the handle callback that takes its type; failures
 * go to handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class ReadNewsPaperPresenter extends BasePresenter<ReadNewsPaperWrapper.View> implements ReadNewsPaperWrapper.Presenter {

    /** Name of the requestPaperLastPeriod call in the reply and error hooks. */
    private static final String CALL_REQUEST_PAPER_LAST_PERIOD = "DataRepository.getLastPaperPeriod";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_PAPER_LAST_PERIOD.equals(logicName)) {
            mView.handlePaperLastPeriod((PaperLastPeriodResult) reply);
        }
    }

    @Override
    public void requestPaperLastPeriod() {
        calls.add(DirectCall.run(this, CALL_REQUEST_PAPER_LAST_PERIOD, null,
                () -> new DataRepository(context).getLastPaperPeriod()));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
