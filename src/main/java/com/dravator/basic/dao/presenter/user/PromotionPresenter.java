package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import app.api.UserApiClient;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;
import io.reactivex.disposables.CompositeDisposable;

public class PromotionPresenter extends BasePresenter<PromotionWrapper.View> implements PromotionWrapper.Presenter {

    private final CompositeDisposable calls = new CompositeDisposable();

    /** Name of the requestInviteInfo call in the reply and error hooks. */
    private static final String CALL_REQUEST_INVITE_INFO = "UserApiClient.getInviteInfo";

    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (CALL_REQUEST_INVITE_INFO.equals(ns)) {
            mView.handleInviteInfo((GetInviteInfoResponse) reply);
        }
    }

    @Override
    public void requestAppUrl() {
        // TODO no logic or repository call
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
