/*
 * Plays a media account's video content (the "newsItemBean" extra) with its details: it asks for
 * the content's detail (MediaShortVideoPresenter.requestMediaDetail) while the loading state
 * shows, then plays the video and shows the title, description, author, editor, the account
 * (logo, name, signature, verified badge, follow button), the related news and topics, the first
 * page of comments and the bottom bar's counts. The bottom bar posts a comment (signed-in users),
 * praises, collects, shares and opens the comment list; the account's logo opens the account, the
 * follow button follows it, the share icon opens the share panel and back closes the screen.
 * A pull reloads the detail and the comments. The player pauses, resumes and is released with the
 * screen.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.comment.CommentController;
import app.support.NavigationHelper;
import app.support.ShareManager;
import app.user.UserManager;
import news.reporter.CommentAdapter;
import news.reporter.NewsListAdapter;
import util.ImageLoader;
import util.ToastHelper;

/**
 * Receives the presenter's replies as MediaShortVideoWrapper.View, the bar's taps as
 * BottomBar.BottomClickListener, and the results of posting and loading comments through the two
 * CommentController listeners.
 */
@Route(path = "/subscribe/MediaVideoDetailActivity")
public class MediaVideoDetailActivity extends BaseActivity implements MediaShortVideoWrapper.View,
        BottomBar.BottomClickListener, CommentController.MCommentAddListener, CommentController.MCommentListListener {

    /**
     * initView2 uses these views straight away, so each one must be set before it runs.
     */
    public ImageButton left_btn;
    public CustomerScrollView scrollView;
    public LRecyclerView recyclerviewAbout;
    public EmptyLayout emptyView;
    public RelativeLayout rlRelatedContent;
    public RelativeLayout rlSpecialLayout;
    public LRecyclerView recyclerViewTopic;
    public XYVideoPlayer videoPlayer;
    public TextView tvTitle;
    public FolderTextView tvDesc;
    public TextView tvAuthor;
    public TextView tvEditor;
    /**
     * Hidden until a praise succeeds, then made visible and played.
     */
    public LottieAnimationView lottieAnimationView;
    public ImageView iv_subscribe_logo;
    public TextView tv_subscribe_name;
    public TextView tv_subscribe_sign;
    public FollowButton follow_btn;
    public LinearLayout ll_subscribe_info;
    public ImageView mIvVipLogo;
    public BottomBar mBottomBar;
    public TextView tvNoComment;
    public LRecyclerView recyclerViewComment;
    public SmartRefreshLayout mRefreshLayout;
    public LinearLayout llCommentContainer;
    public RelativeLayout rl_reward;
    public TextView tv_reward;
    public LinearLayout base_appreciates_layout;
    public AppreciatesLayout appreciates_layout;
    public TextView appreciates_tv;
    public ImageView iv_audio_detail_share;

    private NewsItemBean newsItemBean;
    /**
     * Stays null until a detail arrives. The view clicks (other than back) and the bar's comment,
     * praise, collect and share actions return early while it is null.
     */
    private MediaBean mediaBean;
    private MediaShortVideoWrapper.Presenter mediaPresenter;
    private CommentController commentController;
    /**
     * Holds the loaded comments. A newly posted comment goes in at the top.
     */
    private CommentAdapter<MNewsCommentResponse> commentAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_media_video_detail;
    }

    @Override
    public void initView2() {
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        // The presenter takes this activity as its view, and its replies arrive in the handle
        // methods below. It is started before any request is made.
        mediaPresenter = new MediaShortVideoPresenter(this, this);
        mediaPresenter.start();
        commentController = new CommentController(this);
        commentController.setMAddListener(this);
        // The first listener receives the results of posting a comment, and the second receives
        // loaded comment lists.
        commentController.setMListListener(this);

        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(this));
        // The related-news and topic lists show fixed data from the detail, so they have neither
        // pull-to-refresh nor load-more.
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLoadMoreEnabled(false);
        recyclerViewTopic.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTopic.setPullRefreshEnabled(false);
        recyclerViewTopic.setLoadMoreEnabled(false);
        commentAdapter = new CommentAdapter<>(this);
        commentAdapter.setLayoutType(21);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        recyclerViewComment.setPullRefreshEnabled(false);
        // Only the first page of comments is shown, so the comment list loads no further pages.
        recyclerViewComment.setLoadMoreEnabled(false);

        mBottomBar.setBottomClickListener(this);
        // A pull runs loadDetail, which asks for both the detail and the comments again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> loadDetail());
        emptyView.setOnLayoutClickListener(v -> loadDetail());
        // The loading state is set only here, not in loadDetail. A pull therefore keeps the
        // current content visible while it reloads.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadDetail();
    }

    /** Asks for the content's detail and its first page of comments. */
    private void loadDetail() {
        if (newsItemBean == null) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        // The detail request and the first comments request are sent one after the other, and
        // their replies arrive separately.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItemBean.getId());
        params.setCId(newsItemBean.getChannelId());
        mediaPresenter.requestMediaDetail(params);
        MQueryCommentsParams commentsParams = new MQueryCommentsParams();
        commentsParams.setId(newsItemBean.getId());
        commentsParams.setPageNum(1);
        // pageSize is not declared in this class, so it comes from BaseActivity.
        commentsParams.setPageSize(pageSize);
        commentController.loadMComments(commentsParams);
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        // The refresh is finished first so the spinner stops even when the detail turns out to be
        // null.
        mRefreshLayout.finishRefresh();
        if (mediaBean == null) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        this.mediaBean = mediaBean;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        newsItemBean.setMediaBean(mediaBean);

        // Prefers the play URL. For example, with an empty playUrl the content's url is played
        // instead.
        String videoUrl = TextUtils.isEmpty(mediaBean.getPlayUrl()) ? mediaBean.getUrl() : mediaBean.getPlayUrl();
        videoPlayer.setUp(videoUrl, true, mediaBean.getTitle());
        // Every successful detail reply, including one from a pull, sets up the player again and
        // starts playback.
        videoPlayer.startPlayLogic();

        tvTitle.setText(mediaBean.getTitle());
        tvDesc.setText(mediaBean.getDescription());
        // The description is hidden when it is null or empty.
        tvDesc.setVisibility(TextUtils.isEmpty(mediaBean.getDescription()) ? View.GONE : View.VISIBLE);
        tvAuthor.setText(mediaBean.getSourceName());
        tvEditor.setText(mediaBean.getPublishTime());

        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, this, iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
        tv_subscribe_name.setText(mediaBean.getMediaName());
        tv_subscribe_sign.setText(mediaBean.getChannelName());
        mIvVipLogo.setVisibility(mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        // The follow button is hidden when UserManager.hasMedia returns true for this account's
        // id.
        follow_btn.setVisibility(UserManager.getInstance().hasMedia(mediaBean.getMediaId()) ? View.GONE : View.VISIBLE);
        follow_btn.setFollowed(mediaBean.getIsSubScribe() == 1);

        showRelated(recyclerviewAbout, rlRelatedContent, mediaBean.getRelateNews());
        showRelated(recyclerViewTopic, rlSpecialLayout, mediaBean.getRelateTopic());

        mBottomBar.setupCounts(mediaBean.getCommentCount(), mediaBean.getIsCollect() == 1,
                mediaBean.getPraiseCount(), mediaBean.getIsComment());
        // The comment section shows only when isComment is 1.
        llCommentContainer.setVisibility(mediaBean.getIsComment() == 1 ? View.VISIBLE : View.GONE);
    }

    /** A list of related items, shown only when there are some; a tap opens the item. */
    private void showRelated(LRecyclerView list, View container, List<NewsItemBean> items) {
        // A null or empty list hides its container. Any adapter set by an earlier reply stays on
        // the list, hidden.
        if (items == null || items.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        NewsListAdapter adapter = new NewsListAdapter(this);
        adapter.setData(items);
        adapter.setItemClickListener((position, item, view) -> NavigationHelper.openNewsDetail(this, (NewsItemBean) item, null));
        // Each call sets a new adapter built from the given items.
        list.setAdapter(new LRecyclerViewAdapter(adapter));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Back works at any time. The other clicks return early until a detail has arrived.
        if (id == R.id.left_btn) {
            finish();
        } else if (mediaBean == null) {
            return;
        } else if (id == R.id.iv_subscribe_logo) {
            NavigationHelper.openMediaDetail(mediaBean);
        } else if (id == R.id.follow_btn) {
            followMedia();
        } else if (id == R.id.iv_audio_detail_share) {
            share();
        }
    }

    /** A signed-in user follows the account; anyone else signs in first. */
    private void followMedia() {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(this);
            return;
        }
        // An account that is already followed gets no request. This screen offers no way to
        // unfollow.
        if (mediaBean.getIsSubScribe() == 1) {
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.mediaId = mediaBean.getMediaId();
        params.setUserId(UserManager.getInstance().getUserId());
        mediaPresenter.requestFollowMedia(params);
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        // The reply counts only if its mediaId matches the account shown. TextUtils.equals treats
        // two nulls as equal.
        if (mediaBean != null && TextUtils.equals(mediaBean.getMediaId(), followMediaParams.getMediaId())) {
            mediaBean.setIsSubScribe(1);
            follow_btn.setFollowed(true);
            ToastHelper.show(getString(R.string.string_focus));
        }
    }

    // ---- bottom bar ----

    @Override
    public void addCommentListener(String content) {
        // Follows the same steps as MediaNewsDetailActivity: no detail, then sign-in, then empty
        // text, in that order.
        if (mediaBean == null) {
            return;
        }
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.openLogin(this);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(getString(R.string.comment_empty_prompt));
            return;
        }
        MAddFirstCommentParams params = new MAddFirstCommentParams();
        params.setContent(content);
        params.setContentId(mediaBean.getId());
        commentController.submitMComment(params);
    }

    @Override
    public void commentIconListener() {
        skipToCommentList();
    }

    @Override
    public void skipToCommentList() {
        // There is no guard here. Before the detail arrives, the item passed along carries no
        // MediaBean.
        NavigationHelper.toComment(this, newsItemBean);
    }

    @Override
    public void praiseClickListener(int position) {
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        // Chooses removal when isPraise == 1 and addition otherwise. The flag changes only when
        // handleMediaAddPraise or handleMediaDelPraise runs.
        if (mediaBean.getIsPraise() == 1) {
            mediaPresenter.mediaDelPraise(params);
        } else {
            mediaPresenter.mediaAddPraise(params);
        }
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
        // Chooses removal when isCollect == 1 and addition otherwise. The flag is updated in
        // updateCollect once the reply arrives.
        if (mediaBean.getIsCollect() == 1) {
            mediaPresenter.mediaDelCollect(params);
        } else {
            mediaPresenter.mediaAddCollect(params);
        }
    }

    @Override
    public void share() {
        if (mediaBean != null) {
            ShareManager.getInstance().showShare(this, ShareInfo.getShareInfo(mediaBean), mediaBean.getIsCollect() == 1);
        }
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean praiseEntity) {
        updatePraise(true);
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean praisebean) {
        updatePraise(false);
    }

    private void updatePraise(boolean praised) {
        // The new count is whatever mediaBean.addPraise returns. The flag becomes 1 or 0 so the
        // next tap sends the opposite request.
        mediaBean.setPraiseCount(mediaBean.addPraise(praised));
        mediaBean.setIsPraise(praised ? 1 : 0);
        mBottomBar.setupCounts(mediaBean.getCommentCount(), mediaBean.getIsCollect() == 1,
                mediaBean.getPraiseCount(), mediaBean.getIsComment());
        // The animation plays only when a praise is added, never when one is removed.
        if (praised) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse commonResponse, String contentId) {
        ToastHelper.show(getString(R.string.coll_success));
        updateCollect(1);
    }

    @Override
    public void handleMediaDelCollect(CommonResponse commonResponse, String contentId) {
        ToastHelper.show(getString(R.string.coll_cancel));
        updateCollect(0);
    }

    private void updateCollect(int isCollect) {
        // Stores the new flag, so the next collect tap and the share panel both see it.
        mediaBean.setIsCollect(isCollect);
        mBottomBar.setupCounts(mediaBean.getCommentCount(), isCollect == 1,
                mediaBean.getPraiseCount(), mediaBean.getIsComment());
    }

    // ---- comments ----

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        // A null response passes a null list to the adapter.
        List<MNewsCommentResponse> list = response == null ? null : response.getList();
        commentAdapter.updateList(true, list);
        // The adapter's count after the update decides which one shows. For example, with 0
        // comments the no-comment text shows and the list is hidden.
        boolean empty = commentAdapter.getItemCount() == 0;
        tvNoComment.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerViewComment.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * This screen loads no child comments, so this method does nothing.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String noMoreMsg) {
    }

    @Override
    public void addMCommentSuccess(String tipMsg, MNewsCommentResponse response) {
        ToastHelper.show(tipMsg);
        if (response != null) {
            // The new comment goes in at position 0 so it shows first. The list now has at least
            // one item, so the list shows and the text is hidden.
            commentAdapter.addItem(0, response);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        if (mediaBean != null) {
            // Adds one to the shown comment count locally instead of reloading the detail.
            mediaBean.setCommentCount(mediaBean.getCommentCount() + 1);
            mBottomBar.setupCounts(mediaBean.getCommentCount(), mediaBean.getIsCollect() == 1,
                    mediaBean.getPraiseCount(), mediaBean.getIsComment());
        }
    }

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

    @Override
    public void handleRequestError(String errMsg, int errorCode) {
        // Shows the no-comment text only while the adapter is empty, and leaves the list's
        // visibility as it is.
        tvNoComment.setVisibility(commentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // This runs for a failed request of any kind. Before any detail has arrived it shows the
        // error state, which a tap retries. Afterwards it only shows a non-empty message and keeps
        // the content.
        mRefreshLayout.finishRefresh();
        if (mediaBean == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message);
        }
    }

    /**
     * The presenter is created and kept in initView2, so the one passed here is not stored.
     */
    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
    }

    // Replies of the presenter's other requests, which this screen does not send.

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectEntity, String contentId) {
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseEntity) {
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectEntity, String contentId) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseEntity) {
    }

    @Override
    public void handleDelMedia(CommonResponse commonResponse) {
    }

    @Override
    public void handleDeletePai(CommonResponse commonResponse) {
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String oSite) {
    }

    @Override
    public void handlePaiList(NewsContentResult newsContentBean) {
    }

    @Override
    public void handlePublishPaiPai(CommonResponse commonResponse) {
    }

    // ---- player ----

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes along with the activity.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        // The player is released first. The presenter and the comment controller are then
        // destroyed and set to null, and super.onDestroy runs last.
        videoPlayer.release();
        if (mediaPresenter != null) {
            mediaPresenter.destroy();
            mediaPresenter = null;
        }
        if (commentController != null) {
            commentController.destroy();
            commentController = null;
        }
        super.onDestroy();
    }
}
