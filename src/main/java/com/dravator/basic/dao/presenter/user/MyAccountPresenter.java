/*
 * Presenter of MyAccountActivity (MyAccountWrapper). Its requests: queryMyAccount through
 * UserApiClient.getMyAccount, queryMediaAccount through UserApiClient.getAccountDetail and
 * getMediaPaySet through UserApiClient.getPaySet. Calls without a logic class run through
 * DirectCall on an io thread. Each reply reaches the view in the handle callback that takes its
 * type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class MyAccountPresenter extends BasePresenter<MyAccountWrapper.View> implements MyAccountWrapper.Presenter {

    /** Name of the queryMyAccount call in the reply and error hooks. */
    private static final String CALL_QUERY_MY_ACCOUNT = "UserApiClient.getMyAccount";
    /** Name of the queryMediaAccount call in the reply and error hooks. */
    private static final String CALL_QUERY_MEDIA_ACCOUNT = "UserApiClient.getAccountDetail";
    /** Name of the getMediaPaySet call in the reply and error hooks. */
    private static final String CALL_GET_MEDIA_PAY_SET = "UserApiClient.getPaySet";

    private final CompositeDisposable calls = new CompositeDisposable();

    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_QUERY_MY_ACCOUNT.equals(logicName)) {
            mView.handleQueryMyAccount((MyAccountResponse) reply);
        } else if (CALL_QUERY_MEDIA_ACCOUNT.equals(logicName)) {
            mView.handleMediaAccount((AccountDetailResponse) reply);
        } else if (CALL_GET_MEDIA_PAY_SET.equals(logicName)) {
            mView.handleMediaPaySet((PaySetResponse) reply);
        }
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        calls.add(DirectCall.run(this, CALL_QUERY_MY_ACCOUNT, params,
                () -> new UserApiClient(context).getMyAccount(params)));
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        calls.add(DirectCall.run(this, CALL_QUERY_MEDIA_ACCOUNT, params,
                () -> new UserApiClient(context).getAccountDetail(params)));
    }

    @Override
    public void getMediaPaySet(MyAccountParams params) {
        calls.add(DirectCall.run(this, CALL_GET_MEDIA_PAY_SET, params,
                () -> new UserApiClient(context).getPaySet(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
