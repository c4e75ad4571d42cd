/*
 * Presenter of RFTFragment, RtfAywFragment and RtfBroadcastFragment (RtfListWrapper). Its
 * requests: requestEPG (a channel's programme guide for the day), requestLiveList through
 * RequestRTFLiveListLogic, requestVodClassificationList (the on-demand programmes by category),
 * requestVodIsClassification through RequestVodIsCategoryLogic and requestVodNoCategoryList.
 * Calls without a logic class run through DirectCall on an io thread. Each reply reaches the view
 * in the handle callback that takes its type; failures go to handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.DirectCall;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

import app.api2.ApiCaller;
import app.api2.ChatApiService;
import io.reactivex.disposables.CompositeDisposable;
import network.HttpClientManager;

/**
 * Uses two routes: the live list and the category check go through the inherited request with a
 * logic class, while EPG, the classified list and the uncategorised list go through DirectCall
 * under CALL_ strings; handleSuccessReply checks both kinds of name in one chain.
 */
public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    /** Name of the requestVodNoCategoryList call in the reply and error hooks. */
    private static final String CALL_VOD_NO_CATEGORY_LIST = "ChatApiService.getAllProgramList";
    private static final String CALL_EPG = "ChatApiService.getEPG";
    private static final String CALL_VOD_CLASSIFICATION_LIST = "ChatApiService.getVodClassificationList";

    /**
     * Holds only the DirectCall disposables; requests made through request are not added here.
     */
    private final CompositeDisposable calls = new CompositeDisposable();

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * Logic class names are fully qualified, for example
     * com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic, so they cannot equal the short
     * CALL_ strings; a name matching nothing is ignored, and params is unused.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        if (RequestRTFLiveListLogic.class.getName().equals(logicName)) {
            mView.handleLiveListResult((LiveListResult) reply);
        } else if (RequestVodIsCategoryLogic.class.getName().equals(logicName)) {
            mView.handleVodIsClassification((VodIsClassificationResult) reply);
        } else if (CALL_VOD_NO_CATEGORY_LIST.equals(logicName)) {
            mView.handleChoiceListResult((ChoiceListResult) reply);
        } else if (CALL_EPG.equals(logicName)) {
            mView.handleEPGResult((EPGResult) reply);
        } else if (CALL_VOD_CLASSIFICATION_LIST.equals(logicName)) {
            mView.handleVodClassificationResult((VodProgramBaseResult) reply);
        }
    }

    @Override
    public void requestEPG(EPGParams params) {
        // The service is created from the HttpClientManager singleton each time the lambda runs,
        // the request map comes from params.getMapNotNull(), and ApiCaller.parse is given
        // EPGResult.class as the type to read.
        calls.add(DirectCall.run(this, CALL_EPG, params,
                () -> ApiCaller.parse(EPGResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getEPG(params.getMapNotNull()))));
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        // The reply is routed by RequestRTFLiveListLogic's class name to handleLiveListResult.
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        // The reply is read as VodProgramBaseResult and reaches handleVodClassificationResult.
        calls.add(DirectCall.run(this, CALL_VOD_CLASSIFICATION_LIST, params,
                () -> ApiCaller.parse(VodProgramBaseResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getVodClassificationList(params.getMapNotNull()))));
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        // Takes LiveListParams, the same type as requestLiveList, but a different logic class, so
        // the reply goes to handleVodIsClassification instead.
        request(params, RequestVodIsCategoryLogic.class);
    }

    /** All programmes of the type, without categories. */
    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        // Takes the same ChoiceListParams as requestVodClassificationList but calls another
        // service method and reads a different result type, ChoiceListResult, which goes to
        // handleChoiceListResult.
        calls.add(DirectCall.run(this, CALL_VOD_NO_CATEGORY_LIST, params,
                () -> ApiCaller.parse(ChoiceListResult.class, HttpClientManager.getInstance()
                        .createService(ChatApiService.class).getAllProgramList(params.getMapNotNull()))));
    }

    @Override
    public void destroy() {
        // clear disposes only the DirectCall requests; unlike dispose, it leaves the set open for
        // later adds.
        calls.clear();
        super.destroy();
    }
}
