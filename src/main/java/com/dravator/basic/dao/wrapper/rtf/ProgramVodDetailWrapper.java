/*
 * Contract of RftLiveDetailActivity, RftVodDetailActivity, RftVodDetailTwoActivity and
 * RftVodListFragment with ProgramVodDetailPresenter. The Presenter half takes the requests
 * addPlayCount, getUserSig, requestActivityResult, requestRTFLiveInfo, requestRTFProgramInfo and
 * requestVodProgramList. The View half gets their replies through handleActivityResult,
 * handleGetUserSig, handleRTFLiveInfo and handleVodProgramList, and any failure through
 * handleError.
 */
package com.dravator.basic.dao.wrapper.rtf;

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
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ProgramVodDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(RftBaseActivityResult result);
        void handleGetUserSig(NewsLiveUserSigBean bean);
        void handleRTFLiveInfo(RTFLiveInfoResult result);
        void handleVodProgramList(ProgramListResult result);
    }

    interface Presenter extends IBasePresenter {
        void addPlayCount(AddPlayCountParams params);
        void getUserSig(LiveUserSignParams params);
        void requestActivityResult(RftActivityParams params);
        void requestRTFLiveInfo(RTFLiveInfoParams params);
        void requestRTFProgramInfo(RTFProgramInfoParams params);
        void requestVodProgramList(ProgramListParams params);
    }
}
