package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import app.api.CacheStore;
import app.api.MainRepository;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class IntegralDetailActivityPresenter extends BasePresenter<IntegralDetailActivityWrapper.View> implements IntegralDetailActivityWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the getPersonalIntegral call in the reply and error hooks. */
    private static final String CALL_GET_PERSONAL_INTEGRAL = "MainRepository.fetchPersonalIntegral";

    public IntegralDetailActivityPresenter(Context context, IntegralDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_GET_PERSONAL_INTEGRAL.equals(ns)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) reply);
        }
    }

    @Override
    public void getPersonalIntegral() {
        calls.add(DirectCall.run(this, CALL_GET_PERSONAL_INTEGRAL, null,
                () -> new MainRepository(context, new CacheStore(context)).fetchPersonalIntegral()));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
