package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {


    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
        if (RequestRTFLiveListLogic.class.getName().equals(ns)) {
            mView.handleLiveListResult((LiveListResult) reply);
        } else if (RequestRTFLiveListLogic.class.getName().equals(ns)) {
            mView.handleLiveListResult((LiveListResult) reply);
        }
    }

    @Override
    public void requestEPG(EPGParams params) {
        // TODO no logic or repository call
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        // TODO no logic or repository call
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        // TODO no logic or repository call
    }
}
