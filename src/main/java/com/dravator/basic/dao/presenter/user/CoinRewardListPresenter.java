/*
 * Presenter of PresentListActivity and RewardGoldListActivity (CoinRewardWrapper). Its requests:
 * getPresentList through UserApiClient.getPresentList and getPresentRecordList through
 * UserApiClient.getCoinRewardList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class CoinRewardListPresenter extends BasePresenter<CoinRewardWrapper.View> implements CoinRewardWrapper.Presenter {

    /** Name of the getPresentList call in the reply and error hooks. */
    private static final String CALL_GET_PRESENT_LIST = "UserApiClient.getPresentList";
    /** Name of the getPresentRecordList call in the reply and error hooks. */
    private static final String CALL_GET_PRESENT_RECORD_LIST = "UserApiClient.getCoinRewardList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_PRESENT_LIST.equals(logicName)) {
            mView.handlePresentList((PresentListResponse) reply);
        } else if (CALL_GET_PRESENT_RECORD_LIST.equals(logicName)) {
            mView.handlePresentRecordList((CoinRewardListResponse) reply);
        }
    }

    @Override
    public void getPresentList(MyAccountListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_PRESENT_LIST, params,
                () -> new UserApiClient(context).getPresentList(params)));
    }

    @Override
    public void getPresentRecordList(MyAccountListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_PRESENT_RECORD_LIST, params,
                () -> new UserApiClient(context).getCoinRewardList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
