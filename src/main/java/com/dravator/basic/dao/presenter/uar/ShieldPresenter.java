/*
 * Presenter of ShieldFragment (ShieldWrapper). Its requests: requestLableList through
 * RecommendApiService.getLabelList. Calls without a logic class run through DirectCall on an io
 * thread. Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;

import app.api.RecommendApiService;
import io.reactivex.disposables.CompositeDisposable;

public class ShieldPresenter extends BasePresenter<ShieldWrapper.View> implements ShieldWrapper.Presenter {

    /** Name of the requestLableList call in the reply and error hooks. */
    private static final String CALL_REQUEST_LABLE_LIST = "RecommendApiService.getLabelList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public ShieldPresenter(Context context, ShieldWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_LABLE_LIST.equals(logicName)) {
            mView.handleLabelListResult((GetLabelListResponse) reply);
        }
    }

    @Override
    public void requestLableList(GetLabelListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_LABLE_LIST, params,
                () -> new RecommendApiService(context).getLabelList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
