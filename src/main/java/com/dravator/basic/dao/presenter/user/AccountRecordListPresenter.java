/*
 * Presenter of the wallet record lists (AccountRecordWrapper). Its requests: getDrawList,
 * getCoinRecordList and getCashRecordList through the UserApiClient methods of those names. Calls
 * without a logic class run through DirectCall on an io thread. Each reply's records reach the
 * view in handleRecordList; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.AccountRecordWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

/**
 * All three list calls share MyAccountListParams and end in the same callback, handleRecordList,
 * so the view gets records and a next-page flag without learning which list produced them.
 */
public class AccountRecordListPresenter extends BasePresenter<AccountRecordWrapper.View> implements AccountRecordWrapper.Presenter {

    /**
     * Collects the Disposable of every list request; entries stay until destroy clears them.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public AccountRecordListPresenter(Context context, AccountRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // Dispatch uses the reply's runtime type and ignores logicName, so the call-name strings
        // below are never compared in this class; a null reply fails every instanceof and is
        // dropped.
        if (reply instanceof DrawListResponse) {
            // Each branch casts twice, once for getList and once for the public isNextPage field,
            // and forwards both.
            mView.handleRecordList(((DrawListResponse) reply).getList(), ((DrawListResponse) reply).isNextPage);
        } else if (reply instanceof CoinRecordListResponse) {
            mView.handleRecordList(((CoinRecordListResponse) reply).getList(), ((CoinRecordListResponse) reply).isNextPage);
        } else if (reply instanceof CashRecordListResponse) {
            mView.handleRecordList(((CashRecordListResponse) reply).getList(), ((CashRecordListResponse) reply).isNextPage);
        }
    }

    @Override
    public void getDrawList(MyAccountListParams params) {
        // The name is a literal because handleSuccessReply never compares it; it is still handed
        // to DirectCall.run with the call.
        calls.add(DirectCall.run(this, "UserApiClient.getDrawList", params,
                () -> new UserApiClient(context).getDrawList(params)));
    }

    @Override
    public void getCoinRecordList(MyAccountListParams params) {
        calls.add(DirectCall.run(this, "UserApiClient.getCoinRecordList", params,
                () -> new UserApiClient(context).getCoinRecordList(params)));
    }

    @Override
    public void getCashRecordList(MyAccountListParams params) {
        calls.add(DirectCall.run(this, "UserApiClient.getCashRecordList", params,
                () -> new UserApiClient(context).getCashRecordList(params)));
    }

    @Override
    public void destroy() {
        // Disposes any list loads still pending before the base teardown.
        calls.clear();
        super.destroy();
    }
}
