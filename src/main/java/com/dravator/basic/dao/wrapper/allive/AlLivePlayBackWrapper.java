package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLivePlayBackWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddShowLivePraise(CommonResponse arg0);
        void handleAddViewCount(CommonResponse arg0);
        void handleAppraise(CommonResponse arg0);
        void handleCancelAppraise(CommonResponse arg0);
        void handleCommentList(CommentListResponse arg0);
        void handleGetGiftList(GiftListResponse arg0);
        void handleIsSubscribe(IsSubscribeResponse arg0);
        void handleMyAccount(QueryMyAccountResponse arg0);
        void handlePersonalIntegral(PersonalIntegralResponse arg0);
        void handleQueryFansRank(QueryFansRankResponse arg0);
        void handleRechargePreset(RechargePresetResponse arg0);
        void handleSendGift(SendGiftResponse arg0);
        void handleShopList(ShopListResponse arg0);
    }

    interface Presenter extends IBasePresenter {
        void addShowLivePraise(AddShowLivePraiseParams params);
        void addViewCount(AddReadCountParams params);
        void appraise(AlLiveAppraiseParams params);
        void cancelAppraise(AlLiveAppraiseParams params);
        void getCommentList(PlayBackCommentParams params);
        void getGiftList(GetGiftListParams params);
        void getRechargePreset();
        void getShopList(String jsonUrl);
        void isSubscribe(IsSubscribeParams params);
        void queryFansRank(QueryFansRankParams params);
        void queryIntegral();
        void queryMyAccount();
        void sendGift(LiveSendGiftParams params);
    }
}
