/*
 * Presenter of RftVodMoreActivity (VodMoreListWrapper). Its requests: requestChoiceList and
 * requestVodNoCategoryList. Calls without a logic class run through DirectCall on an io thread.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import io.reactivex.disposables.CompositeDisposable;
import network.HttpClientManager;

public class VodMoreListPresenter extends BasePresenter<VodMoreListWrapper.View> implements VodMoreListWrapper.Presenter {

    /** Name of the programme list call in the reply and error hooks. */
    private static final String CALL_PROGRAM_LIST = "ChatApiService.getAllProgramList";

    private final CompositeDisposable calls = new CompositeDisposable();

    public VodMoreListPresenter(Context context, VodMoreListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (CALL_PROGRAM_LIST.equals(logicName)) {
            mView.handleChoiceListResult((ChoiceListResult) reply);
        }
    }

    @Override
    public void requestChoiceList(VodMoreListParams params) {
        programList(params);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        programList(params);
    }

    /** A page of programmes; it arrives in handleChoiceListResult. */
    private void programList(BaseParam params) {
        calls.add(DirectCall.run(this, CALL_PROGRAM_LIST, params,
                () -> ApiCaller.parse(ChoiceListResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getAllProgramList(params.getMapNotNull()))));
    }

    @Override
    public void destroy() {
        calls.clear();
        super.destroy();
    }
}
