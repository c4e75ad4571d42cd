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
        void addPlayCount(AddPlayCountParams arg0); // RftVodDetailActivity.java
        void getUserSig(LiveUserSignParams arg0); // RftVodDetailActivity.java
        void requestActivityResult(RftActivityParams arg0); // RftVodDetailActivity.java
        void requestRTFLiveInfo(RTFLiveInfoParams arg0); // RftLiveDetailActivity.java
        void requestRTFProgramInfo(RTFProgramInfoParams arg0); // RftVodDetailActivity.java
        void requestVodProgramList(ProgramListParams arg0); // RftVodListFragment.java
    }
}
