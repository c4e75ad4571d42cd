/*
 * Presenter of IntegralRuleActivity (IntegralRuleWrapper). Its requests: requestIntegralRule
 * through MainRepository.fetchIntegralRule. Calls without a logic class run through DirectCall on
 * an io thread. Each reply reaches the view in the handle callback that takes its type; failures
 * go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;

import app.api.CacheStore;
import app.api.MainRepository;
import io.reactivex.disposables.CompositeDisposable;

public class IntegralRulePresenter extends BasePresenter<IntegralRuleWrapper.View> implements IntegralRuleWrapper.Presenter {

    /** Name of the requestIntegralRule call in the reply and error hooks. */
    private static final String CALL_REQUEST_INTEGRAL_RULE = "MainRepository.fetchIntegralRule";

    private final CompositeDisposable calls = new CompositeDisposable();

    public IntegralRulePresenter(Context context, IntegralRuleWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_INTEGRAL_RULE.equals(logicName)) {
            mView.handleIntegral((IntegralRuleResponse) reply);
        }
    }

    @Override
    public void requestIntegralRule(IntegralRuleParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_INTEGRAL_RULE, params,
                () -> new MainRepository(context, new CacheStore(context)).fetchIntegralRule(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
