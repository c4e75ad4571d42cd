/*
 * What a media account's show-live and its playback screen share: the live (the list's
 * NewsItemBean in "newsItemBean", its id in "contentId") plays in the player stand-in under its
 * title; the account's follow button, the praise button with its count and the live's comments
 * show, and the input under them sends a comment (signed in) through LiveApiService.sendComment,
 * after which the comments are loaded again. The live's gifts (the gift list file), the user's
 * coins, the gifts sent and the fans rank show in the LiveGiftPanel. The screens ask their
 * presenter for the rest.
 */
package com.dravator.basic.core.gift;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.params.allive.AlLiveAppraiseParams;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.LiveSendGiftParams;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.params.allive.SendCommentParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;

import java.util.List;

import app.api.LiveApiService;
import app.support.NavigationHelper;
import app.user.UserManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;
import util.ToastHelper;

public abstract class AlLiveBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

    public String contentId;
    public MediaBean live;
    public XYVideoPlayer player;
    public boolean followed;
    public int praiseCount;
    public final CompositeDisposable calls = new CompositeDisposable();
    public LiveGiftPanel gifts;

    /** The live's comments so far. */
    public abstract void loadComments();

    public abstract void follow(AlLiveAppraiseParams params, boolean follow);

    public abstract void praise();

    /** Asks the presenter for the gift list, the user's coins and the fans rank. */
    public abstract void loadGifts(GetGiftListParams list, QueryFansRankParams rank);

    public abstract void sendGift(LiveSendGiftParams params);

    /** The fans rank again, after a gift was sent. */
    public abstract void loadRank(QueryFansRankParams rank);

    public QueryFansRankParams rankParams() {
        QueryFansRankParams rank = new QueryFansRankParams();
        rank.contentId = contentId;
        return rank;
    }

    /** The published list of the gifts that can be sent in a live. */
    public static GetGiftListParams giftListParams() {
        GetGiftListParams list = new GetGiftListParams();
        list.setJsonUrl(HttpClientManager.baseUrl + "json/present/presentList.json");
        return list;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_al_live;
    }

    @Override
    public void initView2() {
        contentId = getIntent().getStringExtra("contentId");
        NewsItemBean item = getIntent().getParcelableExtra("newsItemBean");
        live = item != null && item.getMediaBean() != null ? item.getMediaBean() : new MediaBean();
        praiseCount = live.praiseCount;
        ((TextView) findViewById(R.id.tv_live_title)).setText(live.getTitle());
        player = findViewById(R.id.video_player);
        if (!TextUtils.isEmpty(live.getPlayUrl())) {
            player.setUp(live.getPlayUrl(), false, live.getTitle());
            player.startPlayLogic();
        }
        showFollow();
        showPraise();
        findViewById(R.id.tv_follow).setOnClickListener(v -> {
            AlLiveAppraiseParams params = new AlLiveAppraiseParams();
            params.setMediaId(live.getMediaId());
            follow(params, !followed);
        });
        findViewById(R.id.tv_live_praise).setOnClickListener(v -> praise());
        findViewById(R.id.tv_live_comment).setOnClickListener(v -> showCommentDialog());
        gifts = new LiveGiftPanel(this, gift -> {
            LiveSendGiftParams params = new LiveSendGiftParams();
            params.contentId = contentId;
            params.presentId = gift.id;
            params.presentNum = "1";
            sendGift(params);
        });
        loadGifts(giftListParams(), rankParams());
    }

    public void showSentGift(SendGiftResponse response) {
        gifts.showSent(response);
        loadRank(rankParams());
    }

    public void showFollow() {
        ((TextView) findViewById(R.id.tv_follow)).setText(followed ? R.string.followed : R.string.follow);
    }

    public void showPraise() {
        ((TextView) findViewById(R.id.tv_live_praise)).setText(getString(R.string.live_praise, praiseCount));
    }

    public void showComments(List<PostCommentData> comments) {
        LinearLayout list = findViewById(R.id.ll_comments);
        list.removeAllViews();
        if (comments == null) {
            return;
        }
        for (PostCommentData comment : comments) {
            TextView row = new TextView(this);
            row.setText(comment.getUserName() + "：" + comment.getContent());
            row.setPadding(0, 6, 0, 6);
            list.addView(row);
        }
    }

    /** The comment input; a comment needs a signed-in user. */
    public void showCommentDialog() {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.toLogin(this);
            return;
        }
        CommentDialog dialog = new CommentDialog(this, "");
        dialog.setOnSendListener((view, text) -> {
            SendCommentParams params = new SendCommentParams();
            params.contentId = contentId;
            params.content = text;
            calls.add(Observable.fromCallable(() -> new LiveApiService(this).sendComment(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reply -> {
                        if (reply._success && reply.status == 200) {
                            loadComments();
                        } else {
                            ToastHelper.show(reply.msg);
                        }
                    }, error -> ToastHelper.show(error.getMessage())));
        });
        dialog.show();
    }

    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
    }

    @Override
    public void onDestroy() {
        calls.clear();
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    // The screens' wrappers hand the follow and praise replies to these.

    public void handleIsSubscribe(IsSubscribeResponse response) {
        followed = response.isSubscribe == 1;
        showFollow();
    }

    public void handleAppraise(CommonResponse response) {
        followed = true;
        showFollow();
    }

    public void handleCancelAppraise(CommonResponse response) {
        followed = false;
        showFollow();
    }

    public void handleAddShowLivePraise(CommonResponse response) {
        praiseCount++;
        showPraise();
    }

    // The screens' wrappers hand the gift replies to these.

    public void handleGetGiftList(GiftListResponse response) {
        gifts.showGifts(response.list);
    }

    public void handleSendGift(SendGiftResponse response) {
        showSentGift(response);
    }

    public void handleQueryFansRank(QueryFansRankResponse response) {
        gifts.showRank(response.list);
    }

    public void handleMyAccount(QueryMyAccountResponse response) {
        gifts.balance = response.balance;
    }

    // The recharge dialog asks its own presets; the points are not shown here.

    public void handleRechargePreset(RechargePresetResponse response) {
    }

    public void handlePersonalIntegral(PersonalIntegralResponse response) {
    }
}
