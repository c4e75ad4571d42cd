/*
 * Presenter of RewardCashListActivity (RewardCashWrapper). Its requests: getCashRewardList through
 * UserApiClient.getCashRewardList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class CashRewardListPresenter extends BasePresenter<RewardCashWrapper.View> implements RewardCashWrapper.Presenter {

    /** Name of the getCashRewardList call in the reply and error hooks. */
    private static final String CALL_GET_CASH_REWARD_LIST = "UserApiClient.getCashRewardList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_CASH_REWARD_LIST.equals(logicName)) {
            mView.handleCashRewardList((CashRewardListResponse) reply);
        }
    }

    @Override
    public void getCashRewardList(MyAccountListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_CASH_REWARD_LIST, params,
                () -> new UserApiClient(context).getCashRewardList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
