/*
 * Drives a live-broadcast screen. Each request method hands a params object and a logic class to
 * the inherited request(...). Replies are checked in handleReply and then routed by
 * handleSuccessReply to the matching View callback, chosen by comparing logic class names.
 * requestLiveRead and requestSlowLiveRealUrl skip that path: they call NewsApi directly and pass
 * results straight to the view. The account and integral queries run only when UserManager reports
 * a user id, and the view given to the constructor receives every outcome.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.logic.allive.LiveGiftListLogic;
import com.dravator.basic.dao.logic.allive.QueryMyAccountLogic;
import com.dravator.basic.dao.logic.allive.SendGiftLogic;
import com.dravator.basic.dao.logic.live.AdDetailLogic;
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic;
import com.dravator.basic.dao.logic.live.DoAdvanceLogic;
import com.dravator.basic.dao.logic.live.LiveActivityListLogic;
import com.dravator.basic.dao.logic.live.LiveAdListLogic;
import com.dravator.basic.dao.logic.live.LiveGiftRewardConfigLogic;
import com.dravator.basic.dao.logic.live.NewsSendGiftLogic;
import com.dravator.basic.dao.logic.live.PraiseCountLogic;
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.RechargePresetParams;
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
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;

import app.user.UserManager;

import app.api2.NewsApi;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.LifecycleTransformer;

import network.HttpClientManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class LiveActivityPresenter extends BasePresenter<LiveActivityWrapper.View> implements LiveActivityWrapper.Presenter {

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // The reply to this request is matched in handleSuccessReply by RequestNewsDetailLogic's
        // class name and delivered to handleNewsDetailResult.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addLiveComment(AddLiveCommentParams params) {
        request(params, AddLiveCommentLogic.class);
    }

    @Override
    public void sendGift(NewsLiveSendGiftParams params) {
        // Uses NewsSendGiftLogic, whose replies handleReply passes on without checking _success or
        // status; SendGiftLogic replies reach the same view callback only after those checks.
        request(params, NewsSendGiftLogic.class);
    }

    @Override
    public void requestAdList(LiveAdListParams params) {
        request(params, LiveAdListLogic.class);
    }

    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }

    @Override
    public void queryGiftRewardConfig(LiveIdParam params) {
        request(params, LiveGiftRewardConfigLogic.class);
    }

    /**
     * Compares className with the fully qualified name of each logic class and casts result to the
     * type that logic yields. Every comparison is null-safe because the literal side is a class
     * name, though some branches ignore case and others do not. The params argument is never read,
     * and a class name with no branch is silently dropped.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T result, P params) {
        if (RequestNewsDetailLogic.class.getName().equals(className)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddLiveCommentLogic.class.getName().equals(className)) {
            mView.handleLiveComment((CommonResponse) result);
        } else if (RequestLiveReportListLogic.class.getName().equals(className)) {
            mView.handleLiveReportList((LiveReportListResult) result);
        } else if (LiveAddPraiseLogic.class.getName().equals(className)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (LiveCancelPraiseLogic.class.getName().equals(className)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (CancelAdvanceLogic.class.getName().equals(className)) {
            mView.handleCancelAdvance((DoAdvanceResult) result);
        } else if (DoAdvanceLogic.class.getName().equals(className)) {
            mView.handleDoAdvance((DoAdvanceResult) result);
        } else if (TextUtils.equals(className, LiveActivityListLogic.class.getName())) {
            mView.handleActivityResult((LiveActivityBaseResult) result);
        } else if (LiveGiftListLogic.class.getName().equalsIgnoreCase(className)) {
            mView.handleGetGiftList((GiftListResponse)result);
        } else if (TextUtils.equals(className, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse)result);
        } else if (TextUtils.equals(className, QueryMyAccountLogic.class.getName())) {
            mView.handleMyAccount((QueryMyAccountResponse)result);
        } else if (SendGiftLogic.class.getName().equalsIgnoreCase(className)) {
            mView.handleSendGift((SendGiftResponse)result);
        } else if (GetRechargePresetLogic.class.getName().equalsIgnoreCase(className)) {
            mView.handleRechargePreset((RechargePresetResponse)result);
        } else if (GetLiveImUserSignLogic.class.getName().equalsIgnoreCase(className)) {
            mView.handleGetUserSig((NewsLiveUserSigBean)result);
        } else if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(className)) {
            mView.handleSendGift((SendGiftResponse)result);
        }  else if (TextUtils.equals(className, LiveAdListLogic.class.getName())) {
            mView.handleAdList((ADListResponse) result);
        } else if (TextUtils.equals(className, AdDetailLogic.class.getName())) {
            mView.handleAdDetail((ADDetailResponse) result);
        } else if (TextUtils.equals(className, LiveGiftRewardConfigLogic.class.getName())) {
              // Only the boolean from canReward() reaches the view, not the rest of the config
              // response.
            mView.showGiftReward(((LiveGiftRewardConfigResponse) result).canReward());
        }
    }

    /**
     * Filters replies before dispatch. For example, a reply with _success false goes to
     * handleError(false, className, _responseCode, _response). One with _success true and status
     * 401 goes to handleError(true, className, 401, msg), and only status 200 reaches
     * handleSuccessReply.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String className, T result, P params) {
        // NewsSendGiftLogic replies skip both checks, so handleSendGift is called even when
        // _success is false or status is not 200.
        if (NewsSendGiftLogic.class.getName().equalsIgnoreCase(className)) {
            handleSuccessReply(className, result, params);
        } else if (!result._success) {
            handleError(false, className, result._responseCode, result._response);
        } else {
            if (result.status != 200) {
                handleError(true, className, result.status, result.msg);
            } else {
                handleSuccessReply(className, result, params);
            }
        }
    }

    /**
     * Forwards errors unchanged, including the isStatusError flag that handleReply chose.
     */
    @Override
    public void handleError(boolean isStatusError, String className, int responseCode, String response) {
        mView.handleError(isStatusError, className, responseCode, response);
    }

    @Override
    public void requestLiveReportList(LiveReportParams params) {
        request(params, RequestLiveReportListLogic.class);
    }

    @Override
    public void addVisitCount(AddReadCountParams params) {
        // handleSuccessReply has no branch for AddReadCountLogic, so a successful reply to this
        // request reaches no view callback.
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addPraise(LiveAddPraiseParams params) {
        request(params, LiveAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(LiveAddPraiseParams params) {
        request(params, LiveCancelPraiseLogic.class);
    }

    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params){
        // No branch in handleSuccessReply matches PraiseCountLogic, so a successful praise count
        // reply is not shown to the view.
        request(params, PraiseCountLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetLiveImUserSignLogic.class);
    }

    @Override
    public void getGiftList(GetGiftListParams params) {
        request(params, LiveGiftListLogic.class);
    }

    @Override
    public void queryIntegral() {
        // Without a user id the call does nothing, and the view gets neither a result nor an
        // error.
        if (UserManager.getInstance().hasUserId()) {
            request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
        }
    }

    @Override
    public void queryMyAccount() {
        if (UserManager.getInstance().hasUserId()) {
            // Sends an empty RechargePresetParams, the same type getRechargePreset uses; the reply
            // is routed to handleMyAccount.
            request(new RechargePresetParams(), QueryMyAccountLogic.class);
        }
    }

    @Override
    public void getRechargePreset() {
        if (UserManager.getInstance().hasUserId()) {
            request(new RechargePresetParams(), GetRechargePresetLogic.class);
        }
    }

    /**
     * Calls NewsApi directly rather than through request(...), so the reply never passes
     * handleReply's checks; liveId is the only field set and travels in the map from
     * getMapNotNull.
     */
    @Override
    public void requestLiveRead(String liveId) {
        LiveAddPraiseParams params = new LiveAddPraiseParams();
        params.setLiveId(liveId);
        // The chain is passed through LifecycleTransformer.bindView(mView) before the observer is
        // attached; onSubscribe keeps nothing.
        HttpClientManager.getInstance().createService(NewsApi.class).getLiveReadCountRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindView(mView))
                .subscribe(new Observer<NewsPropertiesBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesBean newsPropertiesBean) {
                        // The NewsPropertiesBean is handed on without any status check.
                        mView.handleLiveWatchNum(newsPropertiesBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives no callback; the error is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same direct pattern as requestLiveRead, sending params as its getMapNotNull map
     * and delivering SlowLiveResponse to handleSlowLiveRealUrl.
     */
    @Override
    public void requestSlowLiveRealUrl(SlowLiveParam params) {
        HttpClientManager.getInstance().createService(NewsApi.class).getRealTimePreviewRx(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindView(mView))
                .subscribe(new Observer<SlowLiveResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SlowLiveResponse slowLiveResponse) {
                        mView.handleSlowLiveRealUrl(slowLiveResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with requestLiveRead, an error leaves the view without any callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
