package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.EnterIMRoomParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.IsInShutupListParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.KickMemberParams;
import com.dravator.basic.dao.model.params.allive.LinkSignOutParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.PKLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import com.dravator.basic.dao.model.response.allive.AvRoomLivingInfoResponse;
import com.dravator.basic.dao.model.response.allive.EnterIMRoomResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SelectShopResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLiveDetailFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handlSelectingShop(SelectShopResponse arg0);
        void handleAddShowLivePraise(CommonResponse arg0);
        void handleAppraise(CommonResponse arg0);
        void handleCancelAppraise(CommonResponse arg0);
        void handleCancelKickMember(CommonResponse arg0);
        void handleEnterIMRoom(EnterIMRoomResponse arg0);
        void handleGetAvRoomLivingInfo(AvRoomLivingInfoResponse arg0);
        void handleGetGiftList(GiftListResponse arg0);
        void handleIsInShutUp(IsInShutupListResponse arg0);
        void handleIsSubscribe(IsSubscribeResponse arg0);
        void handleLinkSignOut();
        void handleMyAccount(QueryMyAccountResponse arg0);
        void handlePersonalIntegral(PersonalIntegralResponse arg0);
        void handleQueryFansRank(QueryFansRankResponse arg0);
        void handleRechargePreset(RechargePresetResponse arg0);
        void handleSendGift(SendGiftResponse arg0);
    }

    interface Presenter extends IBasePresenter {
        void PKLiveSendGift(PKLiveSendGiftParams params);
        void addShowLivePraise(AddShowLivePraiseParams params);
        void appraise(AlLiveAppraiseParams params);
        void cancelAppraise(AlLiveAppraiseParams params);
        void cancelKickMember(KickMemberParams params);
        void enterIMRoom(EnterIMRoomParams params);
        void getAvRoomLivingInfo(RoomLiveINfoParams params);
        void getGiftList(GetGiftListParams params);
        void getRechargePreset();
        void isShutUp(IsInShutupListParams params);
        void isSubscribe(IsSubscribeParams params);
        void linkSignOut(LinkSignOutParams params);
        void queryFansRank(QueryFansRankParams params);
        void queryIntegral();
        void queryMyAccount();
        void selectingShop(SelectingShopParams params);
        void sendGift(LiveSendGiftParams params);
    }
}
