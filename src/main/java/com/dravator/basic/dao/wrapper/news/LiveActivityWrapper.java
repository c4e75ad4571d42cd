/*
 * Contract of its screens with LiveActivityPresenter. The Presenter half takes the requests
 * addLiveComment, addPraise, addVisitCount, cancelPraise, getGiftList, getRechargePreset,
 * getUserSig, queryGiftRewardConfig, queryIntegral, queryMyAccount, requestActivityResult,
 * requestAdDetail, requestAdList, requestCancelAdvance, requestDoAdvance, requestLiveRead,
 * requestLiveReportList, requestNewsDetailResult, requestPraiseCountResult, requestSlowLiveRealUrl
 * and sendGift. The View half gets their replies through handleActivityResult, handleAdDetail,
 * handleAdList, handleAddPraise, handleCancelAdvance, handleCancelPraise, handleDoAdvance,
 * handleGetGiftList, handleGetUserSig, handleLiveComment, handleLiveReportList,
 * handleLiveWatchNum, handleMyAccount, handleNewsDetailResult, handlePersonalIntegral,
 * handleRechargePreset, handleSendGift, handleSlowLiveRealUrl and showGiftReward, and any failure
 * through handleError.
 */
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

/**
 * Links a live screen to its presenter across the whole live page: detail and report list, praise,
 * advance, comments, visit count, ads, gifts, account and points, user sig and the slow live url.
 * The view calls a Presenter request and receives the answer on a View callback, with failures
 * going through the base view. Unlike the news contracts in this package, no View callback here
 * takes params back; each one gets only its result, or a flag in the case of showGiftReward. A
 * screen with several requests of one kind open at once must therefore keep track of them itself.
 */
public interface LiveActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(LiveActivityBaseResult liveActivityBaseResult);
        void handleAdDetail(ADDetailResponse aDDetailResponse);
        void handleAdList(ADListResponse aDListResponse);
        void handleAddPraise(NewsPraiseBean newsPraiseBean);
        /**
         * Cancelling and doing an advance reply with the same DoAdvanceResult type, so the view
         * tells them apart only by which callback runs.
         */
        void handleCancelAdvance(DoAdvanceResult doAdvanceResult);
        /**
         * Adding and cancelling a praise both reply with a NewsPraiseBean, so here too only the
         * callback distinguishes the two.
         */
        void handleCancelPraise(NewsPraiseBean newsPraiseBean);
        void handleDoAdvance(DoAdvanceResult doAdvanceResult);
        void handleGetGiftList(GiftListResponse giftListResponse);
        void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean);
        /**
         * This callback gets only the shared CommonResponse type rather than a live-specific
         * result.
         */
        void handleLiveComment(CommonResponse commonResponse);
        void handleLiveReportList(LiveReportListResult liveReportListResult);
        /**
         * The watch count arrives in a NewsPropertiesBean rather than in a live response type.
         */
        void handleLiveWatchNum(NewsPropertiesBean newsPropertiesBean);
        void handleMyAccount(QueryMyAccountResponse queryMyAccountResponse);
        void handleNewsDetailResult(NewsDetailResult newsDetailResult);
        void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResponse);
        void handleRechargePreset(RechargePresetResponse rechargePresetResponse);
        void handleSendGift(SendGiftResponse sendGiftResponse);
        void handleSlowLiveRealUrl(SlowLiveResponse slowLiveResponse);
        /**
         * The view receives only a yes or no answer, not the response it was derived from.
         */
        void showGiftReward(boolean canReward);
    }

    interface Presenter extends IBasePresenter {
        void addLiveComment(AddLiveCommentParams params);
        /**
         * addPraise and cancelPraise share LiveAddPraiseParams, so one params object serves to set
         * a praise and to undo it.
         */
        void addPraise(LiveAddPraiseParams params);
        void addVisitCount(AddReadCountParams params);
        void cancelPraise(LiveAddPraiseParams params);
        void getGiftList(GetGiftListParams params);
        /**
         * This request takes no params; whatever the query needs does not come from the screen
         * through this call. The same holds for queryIntegral and queryMyAccount.
         */
        void getRechargePreset();
        void getUserSig(LiveUserSignParams params);
        /**
         * Unlike the other requests, this one takes a LiveIdParam rather than a request-specific
         * params class.
         */
        void queryGiftRewardConfig(LiveIdParam params);
        void queryIntegral();
        void queryMyAccount();
        void requestActivityResult(LiveActivityParams params);
        /**
         * The ad detail and ad list requests take the same LiveAdListParams type.
         */
        void requestAdDetail(LiveAdListParams params);
        void requestAdList(LiveAdListParams params);
        /**
         * Both advance requests take DoAdvanceParams, matching the single result type used by
         * their View callbacks.
         */
        void requestCancelAdvance(DoAdvanceParams params);
        void requestDoAdvance(DoAdvanceParams params);
        /**
         * This is the only request that takes a bare id string instead of a params object.
         */
        void requestLiveRead(String liveId);
        void requestLiveReportList(LiveReportParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestPraiseCountResult(LivePraiseCountParams params);
        void requestSlowLiveRealUrl(SlowLiveParam params);
        void sendGift(NewsLiveSendGiftParams params);
    }
}
