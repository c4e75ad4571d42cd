/*
 * Presenter of RftLiveDetailActivity, RftVodDetailActivity, RftVodDetailTwoActivity and
 * RftVodListFragment (ProgramVodDetailWrapper). Its requests: addPlayCount through
 * AddPlayCountLogic, getUserSig through GetRftImUserSignLogic, requestActivityResult through
 * RftActivityLogic, requestRTFLiveInfo through RequestRTFLiveInfoLogic, requestRTFProgramInfo
 * through RequestRTFProgramInfoLogic and requestVodProgramList through RequestAllProgramListLogic.
 * Each reply reaches the view in the handle callback that takes its type; failures go to
 * handleError.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFProgramInfoLogic;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.google.gson.Gson;

/**
 * Every request goes through the inherited request method with a logic class, and replies are
 * dispatched by comparing logicName to that class's getName(); a request method and its dispatch
 * branch must name the same class.
 */
public class ProgramVodDetailPresenter extends BasePresenter<ProgramVodDetailWrapper.View> implements ProgramVodDetailWrapper.Presenter {

    /**
     * One shared Gson, used only to convert the program list reply; a Gson instance is
     * thread-safe, so a single static one serves every presenter.
     */
    private static final Gson GSON = new Gson();

    public ProgramVodDetailPresenter(Context context, ProgramVodDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Failures pass to the view unchanged, including those of addPlayCount, whose successful
     * replies are dropped.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        mView.handleError(isStatusError, logicName, code, message);
    }

    /**
     * A logicName matching no branch, AddPlayCountLogic's included, is ignored, and params is not
     * used.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
        // A counted play needs no view call.
        if (GetRftImUserSignLogic.class.getName().equals(logicName)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) reply);
        } else if (RftActivityLogic.class.getName().equals(logicName)) {
            mView.handleActivityResult((RftBaseActivityResult) reply);
        } else if (RequestRTFLiveInfoLogic.class.getName().equals(logicName)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) reply);
        } else if (RequestRTFProgramInfoLogic.class.getName().equals(logicName)) {
            // Live info and program info both answer with RTFLiveInfoResult and land in the same
            // view callback, so the callback alone does not tell the view which of the two
            // requests a reply answers.
            mView.handleRTFLiveInfo((RTFLiveInfoResult) reply);
        } else if (RequestAllProgramListLogic.class.getName().equals(logicName)) {
            // The program list comes as a ChoiceListResult; the view takes the same programs as a
            // ProgramListResult.
            mView.handleVodProgramList(GSON.fromJson(GSON.toJson(reply), ProgramListResult.class));
        }
    }

    @Override
    public void addPlayCount(AddPlayCountParams params) {
        // This is the only request here without a success branch, so its reply is discarded.
        request(params, AddPlayCountLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetRftImUserSignLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RftActivityLogic.class);
    }

    @Override
    public void requestRTFLiveInfo(RTFLiveInfoParams params) {
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void requestRTFProgramInfo(RTFProgramInfoParams params) {
        request(params, RequestRTFProgramInfoLogic.class);
    }

    @Override
    public void requestVodProgramList(ProgramListParams params) {
        // The reply reaches the view through the Gson round trip in handleSuccessReply, where
        // fields are matched by JSON name: a field ProgramListResult lacks is dropped, and one the
        // reply lacks stays at its default.
        request(params, RequestAllProgramListLogic.class);
    }
}
