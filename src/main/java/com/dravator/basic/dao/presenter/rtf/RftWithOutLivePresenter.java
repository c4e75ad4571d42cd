/*
 * Presenter for a radio/TV screen that has no live stream. It requests program lists, activity
 * data, an IM user signature and a single program's info, and it can also report a play count.
 * Every request goes through the inherited request() with a Logic class. handleSuccessReply routes
 * each reply by comparing purpose with that class's name, then casts the result and calls the
 * matching RftWithOutLiveWrapper.View method.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFProgramInfoLogic;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;

public class RftWithOutLivePresenter extends BasePresenter<RftWithOutLiveWrapper.View> implements RftWithOutLiveWrapper.Presenter {

    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * The user-sig branch compares with equalsIgnoreCase and the others with equals; for names
     * produced by Class.getName both succeed on the same string. handleSuccessReply has no branch
     * for AddPlayCountLogic, so its success reply reaches no view callback. Any other unmatched
     * purpose is also ignored.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String purpose, T result, P sourceParams) {
        if (RequestAllProgramListLogic.class.getName().equals(purpose)) {
            mView.handleChoiceListResult((ChoiceListResult) result);
        }else  if (RftActivityLogic.class.getName().equals(purpose)) {
            mView.handleActivityResult((RftBaseActivityResult) result);
        }else if (GetRftImUserSignLogic.class.getName().equalsIgnoreCase(purpose)){
            mView.handleGetUserSig((NewsLiveUserSigBean)result);
        }
        else if (RequestRTFProgramInfoLogic.class.getName().equals(purpose)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) result);
        }
    }

    /**
     * The ChoiceListResult for this call returns through handleChoiceListResult.
     */
    @Override
    public void requestProgramList(ProgramListParams params) {
        request(params, RequestAllProgramListLogic.class);
    }
    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RftActivityLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetRftImUserSignLogic.class);
    }

    /**
     * Unlike the other methods, this one takes a bare program id and wraps it in a new
     * RTFProgramInfoParams itself. Callers therefore cannot set any other field of that params
     * object.
     */
    @Override
    public void requestRTFProgramInfo(String id) {
        RTFProgramInfoParams rtfProgramInfoParams = new RTFProgramInfoParams();
        rtfProgramInfoParams.setProgramId(id);
        request(rtfProgramInfoParams, RequestRTFProgramInfoLogic.class);
    }

    /**
     * A success reply from AddPlayCountLogic matches no branch in handleSuccessReply, so the view
     * hears of this call only if it fails, through handleError.
     */
    @Override
    public void addPlayCount(AddPlayCountParams params) {
        request(params, AddPlayCountLogic.class);
    }
}
