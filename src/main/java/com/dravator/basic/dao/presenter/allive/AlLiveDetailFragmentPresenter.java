/*
 * Drives the live detail screen. Each request method passes its params and a logic class to
 * request, and that class's full name comes back as the tag on the reply. handleReply checks each
 * reply for a transport failure and a non-200 status, then handleSuccessReply routes it by tag to
 * the matching view callback with the response cast to its type. The account, points and
 * recharge-preset queries are sent only when a user id is present. Regular gift sends skip the
 * checks, so the view sees their raw outcome.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import app.user.UserManager;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AVRoomLivingInfoLogic;
import com.dravator.basic.dao.logic.allive.AddShowLivePraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.dravator.basic.dao.logic.allive.CancelKickMemberLogic;
import com.dravator.basic.dao.logic.allive.EnterIMRoomLogic;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.IsInShutupListLogic;
import com.dravator.basic.dao.logic.allive.IsSubscribeLogic;
import com.dravator.basic.dao.logic.allive.LinkSignOutLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.PKLiveSendGiftLogic;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SelectingShopLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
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
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.allive.RoomLiveINfoParams;
import com.dravator.basic.dao.model.params.allive.SelectingShopParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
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
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveDetailFragmentWrapper;

public class AlLiveDetailFragmentPresenter extends BasePresenter<AlLiveDetailFragmentWrapper.View> implements AlLiveDetailFragmentWrapper.Presenter {
    public AlLiveDetailFragmentPresenter(Context context, AlLiveDetailFragmentWrapper.View _view) {
        super(context, _view);
    }

    /**
     * appraise and cancelAppraise share AlLiveAppraiseParams; only the logic class decides which
     * action is sent, and its name in the reply tag decides which callback runs.
     */
    @Override
    public void appraise(AlLiveAppraiseParams params) {
        request(params, AlLiveAppraiseLogic.class);
    }

    @Override
    public void cancelAppraise(AlLiveAppraiseParams params) {
        request(params, AlLiveCancelAppraiseLogic.class);
    }

    @Override
    public void enterIMRoom(EnterIMRoomParams params) {
        request(params, EnterIMRoomLogic.class);
    }

    @Override
    public void addShowLivePraise(AddShowLivePraiseParams params) {
        request(params, AddShowLivePraiseLogic.class);
    }

    @Override
    public void isSubscribe(IsSubscribeParams params) {
        request(params, IsSubscribeLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    /**
     * Regular gift sends are the one tag handleReply passes through unchecked, so handleSendGift
     * can receive a reply whose _success is false or whose status is not 200.
     */
    @Override
    public void sendGift(LiveSendGiftParams params) {
        request(params, SendGiftLogic.class);
    }

    @Override
    public void getAvRoomLivingInfo(RoomLiveINfoParams params) {
        request(params, AVRoomLivingInfoLogic.class);
    }

    @Override
    public void linkSignOut(LinkSignOutParams params) {
        request(params, LinkSignOutLogic.class);
    }

    @Override
    public void selectingShop(SelectingShopParams params) {
        request(params, SelectingShopLogic.class);
    }

    @Override
    public void isShutUp(IsInShutupListParams params) {
        request(params, IsInShutupListLogic.class);
    }

    @Override
    public void cancelKickMember(KickMemberParams params) {
        request(params, CancelKickMemberLogic.class);
    }

    /**
     * Like queryMyAccount and getRechargePreset, this is guarded by hasUserId; for a guest no
     * request goes out and no callback of any kind arrives, so the view must not wait on one.
     */
    @Override
    public void queryIntegral() {
        if (UserManager.getInstance().hasUserId()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    /**
     * Unlike sendGift, PK gift replies do go through the status checks in handleReply, yet they
     * end at the same handleSendGift callback.
     */
    @Override
    public void PKLiveSendGift(PKLiveSendGiftParams params) {
        request(params, PKLiveSendGiftLogic.class);
    }

    @Override
    public void queryMyAccount() {
        if (UserManager.getInstance().hasUserId()) {
            // Sends an empty RechargePresetParams under QueryMyAccountLogic; only the logic class
            // separates this from getRechargePreset, and its tag routes the reply to
            // handleMyAccount.
            request(new RechargePresetParams(), QueryMyAccountLogic.class);
        }
    }

    @Override
    public void getRechargePreset() {
        if (UserManager.getInstance().hasUserId()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void queryFansRank(QueryFansRankParams params) {
        request(params, QueryFansRankLogic.class);
    }


    /**
     * Both the transport and the server failures raised in handleReply end here and are forwarded
     * to the view unchanged.
     */
    @Override
    public void handleError(boolean isServerError, String tag, int responseCode, String msg) {
        mView.handleError(isServerError, tag, responseCode, msg);
    }

    /**
     * Checks a reply in three steps: a SendGiftLogic tag goes straight to handleSuccessReply;
     * otherwise a false _success reports a transport failure with _responseCode, _response and
     * isServerError false; then any status other than 200 reports a server error with that status
     * and msg. Example: a reply with _success true and status 401 calls handleError(true, tag,
     * 401, msg) and never reaches a success callback.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String tag, T reply, P params) {
        if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            handleSuccessReply(tag, reply, params);
            return;
        }
        // Because this check comes first, a failed reply is reported once with isServerError
        // false, and its status is never read.
        if (!reply._success) {
            handleError(false, tag, reply._responseCode, reply._response);
            return;
        }

        int status = reply.status;
        if (status != 200) {
            handleError(true, tag, status, reply.msg);
            return;
        }
        handleSuccessReply(tag, reply, params);
    }

    /**
     * Each branch compares the tag with one logic class name and casts the reply to the type that
     * logic produces, so a mismatched pairing would throw ClassCastException at the cast. The
     * first match wins, and unknown tags get no callback.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P p) {
        if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleAppraise((CommonResponse) reply);
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleCancelAppraise((CommonResponse) reply);
        } else if (EnterIMRoomLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleEnterIMRoom((EnterIMRoomResponse) reply);
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleAddShowLivePraise((CommonResponse) reply);
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleIsSubscribe((IsSubscribeResponse) reply);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleGetGiftList((GiftListResponse) reply);
        } else if (AVRoomLivingInfoLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleGetAvRoomLivingInfo((AvRoomLivingInfoResponse) reply);
        } else if (LinkSignOutLogic.class.getName().equalsIgnoreCase(tag)) {
            // Link sign-out needs no payload, so the reply is not passed on.
            mView.handleLinkSignOut();
        } else if (SelectingShopLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handlSelectingShop((SelectShopResponse) reply);
        } else if (IsInShutupListLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleIsInShutUp((IsInShutupListResponse) reply);
        } else if (CancelKickMemberLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleCancelKickMember((CommonResponse) reply);
        } else  if (TextUtils.equals(tag, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) reply);
        } else if (TextUtils.equals(tag, QueryMyAccountLogic.class.getName())) {
            mView.handleMyAccount((QueryMyAccountResponse) reply);
        } else if (PKLiveSendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) reply);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) reply);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleRechargePreset((RechargePresetResponse) reply);
        } else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleQueryFansRank((QueryFansRankResponse) reply);
        }
    }
}
