package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(LiveActivityBaseResult arg0);
        void handleAdDetail(ADDetailResponse arg0);
        void handleAdList(ADListResponse arg0);
        void handleAddPraise(NewsPraiseBean arg0);
        void handleCancelAdvance(DoAdvanceResult arg0);
        void handleCancelPraise(NewsPraiseBean arg0);
        void handleDoAdvance(DoAdvanceResult arg0);
        void handleGetGiftList(GiftListResponse arg0);
        void handleGetUserSig(NewsLiveUserSigBean arg0);
        void handleLiveComment(CommonResponse arg0);
        void handleLiveReportList(LiveReportListResult arg0);
        void handleLiveWatchNum(NewsPropertiesBean arg0);
        void handleMyAccount(QueryMyAccountResponse arg0);
        void handleNewsDetailResult(NewsDetailResult arg0);
        void handlePersonalIntegral(PersonalIntegralResponse arg0);
        void handleRechargePreset(RechargePresetResponse arg0);
        void handleSendGift(SendGiftResponse arg0);
        void handleSlowLiveRealUrl(SlowLiveResponse arg0);
        void showGiftReward(boolean canReward);
    }

    interface Presenter extends IBasePresenter {
        void addLiveComment(AddLiveCommentParams params);
        void addPraise(LiveAddPraiseParams params);
        void addVisitCount(AddReadCountParams params);
        void cancelPraise(LiveAddPraiseParams params);
        void getGiftList(GetGiftListParams params);
        void getRechargePreset();
        void getUserSig(LiveUserSignParams params);
        void queryGiftRewardConfig(LiveIdParam params);
        void queryIntegral();
        void queryMyAccount();
        void requestActivityResult(LiveActivityParams params);
        void requestAdDetail(LiveAdListParams params);
        void requestAdList(LiveAdListParams params);
        void requestCancelAdvance(DoAdvanceParams params);
        void requestDoAdvance(DoAdvanceParams params);
        void requestLiveRead(String liveId);
        void requestLiveReportList(LiveReportParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestPraiseCountResult(LivePraiseCountParams params);
        void requestSlowLiveRealUrl(SlowLiveParam params);
        void sendGift(NewsLiveSendGiftParams params);
    }
}
