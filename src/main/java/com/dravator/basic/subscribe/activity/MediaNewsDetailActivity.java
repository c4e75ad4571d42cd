/*
 * Opens a media account's article (the "newsItemBean" extra from NavigationHelper): it asks for
 * the content's detail (RequestMediaContentDetailLogic, with the content id and its channel id)
 * while the loading state shows, then hosts a MediaNewsDetailFragment with the MediaBean that came
 * back, which shows the article in its web view. The fragment reports to this screen: a finished
 * page hides the loading state, a failed page shows the error state (a tap asks for the detail
 * again), and the page's visit count is shown above the article. The bottom bar praises, collects,
 * shares and comments on the content through the media calls (as MediaVideoDetailActivity does),
 * and its comment icon opens the comments of the item, which carries the MediaBean that came back.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;

import app.comment.CommentController;
import app.support.NavigationHelper;
import app.support.ShareManager;
import app.user.UserManager;
import util.ToastHelper;

/**
 * ARouter opens this screen by this path. It reads the item from the "newsItemBean" parcelable
 * extra, and that extra may be absent, in which case the item is null.
 */
@Route(path = "/subscribe/MediaNewsDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity implements BottomBar.BottomClickListener,
        CommentController.MCommentAddListener {

    /**
     * The item from the intent, or null. Once a detail arrives it also carries the MediaBean, so
     * the comment list opened from it receives the full detail.
     */
    private NewsItemBean newsItemBean;
    private EmptyLayout emptyLayout;
    private TextView tvVisitCount;
    /**
     * Sends every request this screen makes (detail, praise, collect) and routes each reply back
     * by the logic class that produced it. onDestroy destroys it and sets it to null.
     */
    private DetailPresenter detailPresenter;
    /**
     * Stays null until the first detail arrives, so until the article is hosted the comment icon
     * does nothing and back goes straight to the activity.
     */
    private MediaNewsDetailFragment detailFragment;
    public BottomBar mBottomBar;
    /**
     * Stays null until the detail arrives. While it is null, the bar's comment, praise, collect
     * and share actions return without doing anything.
     */
    private MediaBean mediaBean;
    private CommentController commentController;

    @Override
    public int getContentView() {
        return R.layout.activity_media_news_detail;
    }

    @Override
    public void initView2() {
        // getParcelableExtra returns null when the extra is missing. requestDetail handles that
        // case by showing the no-content state.
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        emptyLayout = findViewById(R.id.emptyLayout);
        tvVisitCount = findViewById(R.id.tv_visit_count);
        // The empty layout can be tapped in any of its states, and each tap runs requestDetail
        // again. This is how a failed load is retried.
        emptyLayout.setOnLayoutClickListener(v -> requestDetail());
        mBottomBar = findViewById(R.id.bb_bottom);
        mBottomBar.setBottomClickListener(this);
        commentController = new CommentController(this);
        commentController.setMAddListener(this);
        // The presenter and the empty layout must exist before requestDetail runs on the next
        // line, because it uses both of them straight away.
        detailPresenter = new DetailPresenter(this);
        requestDetail();
    }

    /** Asks for the content's detail; without an item there is nothing to show. */
    private void requestDetail() {
        if (newsItemBean == null) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        // The loading state stays up after the detail arrives, because handleMediaDetail leaves it
        // alone. Only the fragment's page-finished or page-error callback replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItemBean.getId());
        params.setCId(newsItemBean.getChannelId());
        // If the reply is a MediaBean, DetailPresenter hands it to handleMediaDetail. If this
        // request fails, the matching logic name sends it to handleDetailError instead.
        detailPresenter.request(params, RequestMediaContentDetailLogic.class);
    }

    /** The detail has come: the article is shown by a MediaNewsDetailFragment. */
    private void handleMediaDetail(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
        // Stores the detail on the item so that NavigationHelper.toComment, called with the item,
        // passes the detail along.
        newsItemBean.setMediaBean(mediaBean);
        showCounts();
        detailFragment = MediaNewsDetailFragment.newInstance(newsItemBean.getId(), newsItemBean.getChannelId(), mediaBean);
        // A retry after a later page error brings back a new MediaBean, and this line puts a fresh
        // fragment in place of the old one in fl_content.
        replaceFragment(R.id.fl_content, detailFragment);
    }

    private void showCounts() {
        // The collect flag becomes a boolean through the check for 1. The comment flag is passed
        // through as the raw value.
        mBottomBar.setupCounts(mediaBean.getCommentCount(), mediaBean.getIsCollect() == 1,
                mediaBean.getPraiseCount(), mediaBean.getIsComment());
        // setupCounts takes no praise flag, so the praise button's selected state is set here on
        // its own, from isPraise == 1.
        mBottomBar.praiseButton.setSelected(mediaBean.getIsPraise() == 1);
    }

    // ---- bottom bar ----

    @Override
    public void addCommentListener(String content) {
        if (mediaBean == null) {
            return;
        }
        // Sign-in is checked before the text, so a signed-out user is sent to sign in even when
        // the text is empty.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(this);
            return;
        }
        // TextUtils.isEmpty is true for both null and "". Text made only of spaces passes this
        // check and is submitted.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(getString(R.string.comment_empty_prompt));
            return;
        }
        MAddFirstCommentParams params = new MAddFirstCommentParams();
        params.setContent(content);
        params.setContentId(mediaBean.getId());
        // The outcome comes back through the addMComment callbacks, which initView2 registered as
        // this screen's listener.
        commentController.submitMComment(params);
    }

    @Override
    public void commentIconListener() {
        skipToCommentList();
    }

    @Override
    public void skipToCommentList() {
        if (detailFragment != null) {
            NavigationHelper.toComment(this, newsItemBean);
        }
    }

    @Override
    public void praiseClickListener(int position) {
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // Sends a removal when the content is already praised (isPraise == 1) and an addition
        // otherwise. The local state changes only in updatePraise, once the reply arrives.
        detailPresenter.request(params, mediaBean.getIsPraise() == 1 ? MediaDelPraiseLogic.class : MediaAddPraiseLogic.class);
    }

    @Override
    public void collectClickListener(int position) {
        if (mediaBean == null) {
            return;
        }
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(this);
            return;
        }
        MediaAddCollectParams params = new MediaAddCollectParams();
        params.setContentId(mediaBean.getId());
        params.setMediaId(mediaBean.getMediaId());
        params.setUserId(UserManager.getInstance().getUserId());
        // Removes the collect when isCollect == 1 and adds one otherwise. updateCollect changes
        // the stored flag once the reply arrives.
        detailPresenter.request(params, mediaBean.getIsCollect() == 1 ? MediaDelCollectLogic.class : MediaAddCollectLogic.class);
    }

    @Override
    public void share() {
        if (mediaBean != null) {
            // Passes the current collect state to the share panel together with the share info
            // built from the detail.
            ShareManager.getInstance().showShare(this, ShareInfo.getShareInfo(mediaBean), mediaBean.getIsCollect() == 1);
        }
    }

    private void updatePraise(boolean praised) {
        // The new count is whatever mediaBean.addPraise returns for the new praise state.
        mediaBean.setPraiseCount(mediaBean.addPraise(praised));
        // Stores the flag as 1 or 0 so the next tap sends the opposite request.
        mediaBean.setIsPraise(praised ? 1 : 0);
        showCounts();
    }

    private void updateCollect(boolean collected) {
        ToastHelper.show(getString(collected ? R.string.coll_success : R.string.coll_cancel));
        mediaBean.setIsCollect(collected ? 1 : 0);
        showCounts();
    }

    @Override
    public void addMCommentSuccess(String tipMsg, MNewsCommentResponse response) {
        ToastHelper.show(tipMsg);
        // Adds one to the shown comment count locally instead of reloading the detail, then
        // redraws the bar.
        mediaBean.setCommentCount(mediaBean.getCommentCount() + 1);
        showCounts();
    }

    /**
     * This screen only submits top-level comments, through submitMComment, so there is nothing to
     * update here.
     */
    @Override
    public void addMChildCommentSuccess(String tipMsg, String firstId, MNewsCommentResponse response) {
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastHelper.show(msg);
    }

    private void handleDetailError() {
        // Shows the error state. A tap on it asks for the detail again through the listener set in
        // initView2.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /** The article's page has loaded. */
    public void onWebViewPageFinished() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /** The article's page failed to load. */
    public void onWebViewPageError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /** The page reported how often the content was read. */
    public void jsBridgeUpdateVisitCount(String id, int visitCount) {
        // Ignores counts that belong to another id. For example, with item id "42", a report for
        // id "7" is dropped. When the item is null, every report is shown.
        if (newsItemBean != null && !id.equals(newsItemBean.getId())) {
            return;
        }
        tvVisitCount.setText(getString(R.string.subscribe_visit_count, visitCount));
        tvVisitCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first. Only when it returns false does the activity
        // handle it.
        if (detailFragment != null && detailFragment.isAdded() && detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and the comment controller and sets them to null. The checks for
        // null keep this step from failing if initView2 never created them.
        if (detailPresenter != null) {
            detailPresenter.destroy();
            detailPresenter = null;
        }
        if (commentController != null) {
            commentController.destroy();
            commentController = null;
        }
    }

    /**
     * Asks for the content's detail and hands the MediaBean (or the failure) to the screen; the
     * bar's praises and collects reach it as the new state (a failure as its message).
     */
    private static class DetailPresenter extends BasePresenter<MediaNewsDetailActivity> {

        DetailPresenter(MediaNewsDetailActivity activity) {
            // The activity serves as both the Context and the view, and from then on mView refers
            // to this activity.
            super((Context) activity, activity);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T reply, P params) {
            // Replies are matched by logic class name. For example, a MediaAddPraiseLogic reply
            // calls updatePraise(true) and a MediaDelPraiseLogic reply calls updatePraise(false).
            if (MediaAddPraiseLogic.class.getName().equals(logicName) || MediaDelPraiseLogic.class.getName().equals(logicName)) {
                mView.updatePraise(MediaAddPraiseLogic.class.getName().equals(logicName));
            } else if (MediaAddCollectLogic.class.getName().equals(logicName) || MediaDelCollectLogic.class.getName().equals(logicName)) {
                mView.updateCollect(MediaAddCollectLogic.class.getName().equals(logicName));
            } else if (reply instanceof MediaBean) {
                mView.handleMediaDetail((MediaBean) reply);
            } else {
                mView.handleDetailError();
            }
        }

        @Override
        public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
            // A failed praise or collect only shows its message and keeps the article on screen.
            // Only a failure of the detail request switches to the error state.
            if (!RequestMediaContentDetailLogic.class.getName().equals(apiName)) {
                ToastHelper.show(errorMsg);
                return;
            }
            mView.handleDetailError();
        }
    }
}
