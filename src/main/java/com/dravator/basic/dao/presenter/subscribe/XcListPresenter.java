/*
 * Presenter of XCLiveFragment (XcWrapper). Its requests: requestXcList through
 * SubscribeApi.getXcLiveList. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;

import app.api.SubscribeApi;
import io.reactivex.disposables.CompositeDisposable;

public class XcListPresenter extends BasePresenter<XcWrapper.View> implements XcWrapper.Presenter {

    /** Name of the requestXcList call in the reply and error hooks. */
    private static final String CALL_REQUEST_XC_LIST = "SubscribeApi.getXcLiveList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_REQUEST_XC_LIST.equals(logicName)) {
            mView.handleXcList((XcLiveBean) reply);
        }
    }

    @Override
    public void requestXcList(XcLiveListParams params) {
        calls.add(DirectCall.run(this, CALL_REQUEST_XC_LIST, params,
                () -> new SubscribeApi(context).getXcLiveList(params)));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
