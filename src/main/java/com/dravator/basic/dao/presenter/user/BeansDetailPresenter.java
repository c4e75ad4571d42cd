/*
 * Presenter of BeansDetailFragment (BeansDetailWrapper). Its requests: getAccountDetailList
 * through UserApiClient.getAccountDetailList. Calls without a logic class run through DirectCall
 * on an io thread. Each reply reaches the view in the handle callback that takes its type;
 * failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class BeansDetailPresenter extends BasePresenter<BeansDetailWrapper.View> implements BeansDetailWrapper.Presenter {

    /** Name of the getAccountDetailList call in the reply and error hooks. */
    private static final String CALL_GET_ACCOUNT_DETAIL_LIST = "UserApiClient.getAccountDetailList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public BeansDetailPresenter(Context context, BeansDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_GET_ACCOUNT_DETAIL_LIST.equals(logicName)) {
            mView.handleAccountDetailList((AccountDetailListResponse) reply);
        }
    }

    @Override
    public void getAccountDetailList(AccountDetailListParams params) {
        calls.add(DirectCall.run(this, CALL_GET_ACCOUNT_DETAIL_LIST, params,
                () -> new UserApiClient(context).getAccountDetailList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
