/*
 * Drives the live playback screen. Each request method passes its params and a logic class to
 * request, and the class's full name comes back as the reply tag. handleReply checks replies for a
 * transport failure and a non-200 status, then handleSuccessReply routes them by tag to a view
 * callback with the matching response cast. Recharge presets, points and account queries are sent
 * only for a signed-in user, and gift sends bypass the checks.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import app.user.UserManager;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AddShowLivePraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveAppraiseLogic;
import com.dravator.basic.dao.logic.allive.AlLiveCancelAppraiseLogic;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.IsSubscribeLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.PlayBackCommentLogic;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.allive.ShopListLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.allive.AddShowLivePraiseParams;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.IsSubscribeParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.PlayBackCommentParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLivePlayBackWrapper;

public class AlLivePlayBackPresenter extends BasePresenter<AlLivePlayBackWrapper.View> implements AlLivePlayBackWrapper.Presenter {
    public AlLivePlayBackPresenter(Context context, AlLivePlayBackWrapper.View _view) {
        super(context, _view);
    }

    @Override
    public void handleError(boolean isServerError, String tag, int responseCode, String msg) {
        mView.handleError(isServerError, tag, responseCode, msg);
    }

    /**
     * Appraise and cancel share AlLiveAppraiseParams; only the logic class chosen decides the
     * action and the reply callback.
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
    public void isSubscribe(IsSubscribeParams params) {
        request(params, IsSubscribeLogic.class);
    }

    @Override
    public void addShowLivePraise(AddShowLivePraiseParams params) {
        request(params, AddShowLivePraiseLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    @Override
    public void sendGift(LiveSendGiftParams params) {
        // As handleReply below shows, SendGiftLogic replies skip the success and status checks, so
        // handleSendGift must check the outcome itself.
        request(params, SendGiftLogic.class);
    }

    /**
     * Wraps the bare URL string in ShopJsonParams so it can go through request like the other
     * calls; the reply comes back under ShopListLogic's name.
     */
    @Override
    public void getShopList(String jsonUrl) {
        ShopJsonParams params=new ShopJsonParams();
        params.setJsonUrl(jsonUrl);
        request(params, ShopListLogic.class);
    }

    @Override
    public void getRechargePreset() {
        // This is skipped entirely for guests, so neither handleRechargePreset nor handleError
        // fires.
        if (UserManager.getInstance().hasUserId()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    @Override
    public void queryIntegral() {
        if (UserManager.getInstance().hasUserId()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {
        MyAccountParams myAccountParams = new MyAccountParams();
        myAccountParams.setClientType(2);
        // Guests get no request and no callback; this reply differs from getRechargePreset's only
        // by QueryMyAccountLogic's tag, which routes it to handleMyAccount.
        if (UserManager.getInstance().hasUserId()) {
            request(new RechargePresetParams(), QueryMyAccountLogic.class);
        }
    }

    @Override
    public void queryFansRank(QueryFansRankParams params) {
        request(params, QueryFansRankLogic.class);
    }

    @Override
    public void addViewCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    /**
     * Comment list replies arrive under PlayBackCommentLogic and are cast to CommentListResponse
     * in handleSuccessReply.
     */
    @Override
    public void getCommentList(PlayBackCommentParams params) {
        request(params, PlayBackCommentLogic.class);
    }

    /**
     * Routes the reply by comparing the tag with each logic class name, ignoring case, and casts
     * it to that call's response type; the first match wins and unlisted tags get no callback.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P params) {
        // The tag must be non-null, because the first two checks call equalsIgnoreCase on it
        // directly.
        if (tag.equalsIgnoreCase(PlayBackCommentLogic.class.getName())) {
            mView.handleCommentList((CommentListResponse) reply);
        } else if (tag.equalsIgnoreCase(AddReadCountLogic.class.getName())) {
            mView.handleAddViewCount((CommonResponse) reply);
        }else if (AlLiveAppraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleAppraise((CommonResponse) reply);
        } else if (AlLiveCancelAppraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleCancelAppraise((CommonResponse) reply);
        } else if (IsSubscribeLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleIsSubscribe((IsSubscribeResponse) reply);
        } else if (AddShowLivePraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleAddShowLivePraise((CommonResponse) reply);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleGetGiftList((GiftListResponse) reply);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleSendGift((SendGiftResponse) reply);
        } else if (ShopListLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleShopList((ShopListResponse) reply);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleRechargePreset((RechargePresetResponse) reply);
        } else if (PersonalIntegralLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) reply);
        } else if (QueryMyAccountLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleMyAccount((QueryMyAccountResponse) reply);
        } else if (QueryFansRankLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleQueryFansRank((QueryFansRankResponse) reply);
        }
    }

    /**
     * Checks replies before routing: a SendGiftLogic reply goes straight through; a false _success
     * is reported as a non-server error with _responseCode and _response; any status other than
     * 200 is reported as a server error. Example: _success true with status 500 gives
     * handleError(true, tag, 500, msg), and no success callback runs.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String tag, T reply, P params) {
        if (SendGiftLogic.class.getName().equalsIgnoreCase(tag)) {
            handleSuccessReply(tag, reply, params);
            return;
        }
        // Because this return comes first, a transport failure is reported once and its status is
        // never read.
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

}
