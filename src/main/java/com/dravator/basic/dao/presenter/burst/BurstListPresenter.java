/*
 * Presenter of BurstListFragment (BurstListWrapper). Its request: requestMyBursts through
 * DataRepository.getMyBursts, run through DirectCall on an io thread. The reply reaches the view
 * in handleMyBurstResult; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

import app.api.DataRepository;
import io.reactivex.disposables.CompositeDisposable;

public class BurstListPresenter extends BasePresenter<BurstListWrapper.View> implements BurstListWrapper.Presenter {

    /** Name of the requestMyBursts call in the reply and error hooks. */
    private static final String CALL_REQUEST_MY_BURSTS = "DataRepository.getMyBursts";

    private final CompositeDisposable calls = new CompositeDisposable();

    public BurstListPresenter(Context context, BurstListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_MY_BURSTS.equals(logicName)) {
            mView.handleMyBurstResult((MyBurstResult) reply);
        }
    }

    @Override
    public void requestMyBursts(MyBurstParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_MY_BURSTS, params,
                () -> new DataRepository(context).getMyBursts(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
