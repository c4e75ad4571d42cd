/*
 * Declares the contract for a program screen without a live feed. The Presenter fetches the
 * program list, an activity topic result, a user signature and one program's info, and it records
 * play counts. The View takes each result through a handle callback. The nested interfaces are
 * bound through IBaseView<Presenter> and hold no state.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftWithOutLiveWrapper {
    interface View extends IBaseView<Presenter> {


        /**
         * 滞播列表
         */
        void handleChoiceListResult(ChoiceListResult rtfLivesResultObject);

        /**
         * 两会选题结果
         *
         * @param rftBaseActivityResult
         */
        void handleActivityResult(RftBaseActivityResult rftBaseActivityResult);

        void handleGetUserSig(NewsLiveUserSigBean userSIG);

        /**
         * Program info arrives as RTFLiveInfoResult, while requestRTFProgramInfo asks for it with
         * only a program id string instead of a params object.
         */
        void handleRTFLiveInfo(RTFLiveInfoResult programInfoResul);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 滞播列表
         */
        void requestProgramList(ProgramListParams rtfLiveParams);

        /**
         * 两会选题
         *
         * @param activityParams
         */
        void requestActivityResult(RftActivityParams activityParams);

        /**
         * 获取 UserSig
         *
         * @param liveUserSignParams
         */
        void getUserSig(LiveUserSignParams liveUserSignParams);

        /**
         *
         * programId
         */
        void requestRTFProgramInfo(String programId);

        /**
         * 播放统计
         * @param playCountParams
         */
        void addPlayCount(AddPlayCountParams playCountParams);
    }
}
