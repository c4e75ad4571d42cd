/*
 * Presenter of PromotionActivity (PromotionWrapper). Its requests: requestAppUrl through
 * UserApiClient.getDownloadPage and requestInviteInfo through UserApiClient.getInviteInfo. Calls
 * without a logic class run through DirectCall on an io thread. Each reply reaches the view in the
 * handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;

import app.api.UserApiClient;
import io.reactivex.disposables.CompositeDisposable;

public class PromotionPresenter extends BasePresenter<PromotionWrapper.View> implements PromotionWrapper.Presenter {

    /** Name of the requestInviteInfo call in the reply and error hooks. */
    private static final String CALL_REQUEST_INVITE_INFO = "UserApiClient.getInviteInfo";

    /** Name of the requestAppUrl call in the reply and error hooks. */
    private static final String CALL_REQUEST_APP_URL = "UserApiClient.getDownloadPage";

    private final CompositeDisposable calls = new CompositeDisposable();

    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_INVITE_INFO.equals(logicName)) {
            mView.handleInviteInfo((GetInviteInfoResponse) reply);
        } else if (CALL_REQUEST_APP_URL.equals(logicName)) {
            mView.handleRequestAppUrlResult((GetDownloadPageResult) reply);
        }
    }

    @Override
    public void requestAppUrl() {
        calls.add(DirectCall.run(this, CALL_REQUEST_APP_URL, null, () -> new UserApiClient(context).getDownloadPage()));
    }

    @Override
    public void requestInviteInfo(GetInviteInfoParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_INVITE_INFO, params,
                () -> new UserApiClient(context).getInviteInfo(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
