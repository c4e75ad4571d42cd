/*
 * Contract of RFTFragment, RtfAywFragment and RtfBroadcastFragment with RtfListPresenter. The
 * Presenter half takes the requests requestEPG, requestLiveList, requestVodClassificationList,
 * requestVodIsClassification and requestVodNoCategoryList. The View half gets their replies
 * through handleChoiceListResult, handleEPGResult, handleLiveListResult,
 * handleNewsLiveProgramList, handleVodClassificationResult, handleVodIsClassification and
 * handleVodProgramList, and any failure through handleError.
 */
package com.dravator.basic.dao.wrapper.rtf;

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
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Links the radio and TV list screens to one presenter: each screen asks through Presenter and is
 * answered on View, which IBaseView<Presenter> binds to this Presenter type. View declares seven
 * handlers against five requests, and none has a default body, so any screen that implements View
 * must supply every handler, even for lists it never requests.
 */
public interface RtfListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChoiceListResult(ChoiceListResult result);
        void handleEPGResult(EPGResult result);
        void handleLiveListResult(LiveListResult result);
        void handleNewsLiveProgramList(NewsLiveProgramResponse result);
        /**
         * Classification results arrive as VodProgramBaseResult, which is a different type from
         * the VodProgramListResult passed to handleVodProgramList.
         */
        void handleVodClassificationResult(VodProgramBaseResult result);
        void handleVodIsClassification(VodIsClassificationResult result);
        void handleVodProgramList(VodProgramListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestEPG(EPGParams params);
        void requestLiveList(LiveListParams params);
        void requestVodClassificationList(ChoiceListParams params);
        /**
         * Takes the same LiveListParams as requestLiveList, so one params type serves both the
         * live list and the classification check.
         */
        void requestVodIsClassification(LiveListParams params);
        void requestVodNoCategoryList(ChoiceListParams params);
    }
}
