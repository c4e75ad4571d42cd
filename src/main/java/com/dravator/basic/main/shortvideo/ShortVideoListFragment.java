/*
 * Shows short videos as vertically swiped pages in a ViewPager2. The list starts from a cached
 * video list and grows page by page through the presenter. When a page settles, its video plays,
 * its detail is fetched once, and view tracking moves to that page. Praise, collect, share and
 * follow results are applied to the matching items. They are also sent out as PaiPraiseStateEvent
 * stamped with activityFlag, so other instances can update while this one ignores its own echoes.
 * Paging state is pageNum, isRefreshing and hasNoMoreData. detailCache is shared with the adapter,
 * and playbackSubscriptions holds one tracking handle per page position.
 */
package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import app.api.CollectionCache;
import support.CacheHolder;
import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;
import app.support.StatusBarUtils;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tracking.ViewTracker;

import io.reactivex.disposables.Disposable;

import news.reporter.MediaVideoAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import itemholder.BaseItemHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The presenter reports its results through the handle* callbacks below. onRefresh and onLoadMore
 * run when the refresh layout calls back, or when loadMoreIfNeeded calls onLoadMore directly.
 */
@Route(path = "/main/ShortVideoListFragment")
public class ShortVideoListFragment extends
        BaseFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, NewsShortVideoFragmentWrapper.View {

    /**
     * pageNum counts from 1: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting. pageSize2 falls back to 10 when the bundle gives none. activityFlag is set to
     * this instance's hashCode in initData.
     */
    public int pageNum = 1, pageSize2 = 10, activityFlag;
    /**
     * initialPosition is the index in the seeded list to open on, and onPraiseClick later
     * overwrites it. shortVideoType picks the request in requestData: 1 loads praised videos, 4
     * loads style-card contents, and anything else loads the channel list. Type 2 also keeps
     * initData from enabling the refresh layout.
     */
    public int initialPosition, shortVideoType;
    /**
     * isRefreshing decides whether a result replaces or appends the list, and which finish call is
     * made. skipResumePlay makes the next onResume skip resuming playback once. hasNoMoreData
     * blocks loadMoreIfNeeded until a refresh or load-more clears it.
     */
    public boolean isRefreshing = true, skipResumePlay = false, hasNoMoreData = false;
    public String channelId, channelName, styleCardId;
    /**
     * items is only used to seed the adapter in initData; later pages go straight into the
     * adapter.
     */
    public List<NewsItemBean> items;
    /**
     * adapter is created by createAdapter in initData, and nearly every callback reads items from
     * its getDataList, so it must exist before any presenter result arrives.
     */
    public MediaVideoAdapter adapter;
    public boolean showChannelHome;

    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R2.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R2.id.fl_top)
    public FrameLayout flTop;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * detailCache is keyed by item id. A key mapped to null means a detail request is already out,
     * so addIntegralAndLoadDetail will not send another. The handlers later store a MediaBean or
     * ArticleDetailResult under the key. The adapter receives this same map, and onRefresh clears
     * it so details are fetched again.
     */
    public HashMap<String, Object> detailCache;

    /**
     * Keeping three pages bound on each side means neighbouring holders already exist when
     * playVideoAt looks them up. This runs from a post, after the pager has laid out the page set
     * by setCurrentItem.
     */
    private void initViewPager() {
        viewPager2.setOffscreenPageLimit(3);
        playVideoAt(initialPosition);
    }

    public NewsShortVideoFragmentWrapper.Presenter presenter;
    /**
     * playbackSubscriptions maps a page position to the handle returned by
     * ViewTracker.startTracking. It is created lazily on first use. Starting a position again
     * replaces its stored handle.
     */
    public HashMap<Integer, Disposable> playbackSubscriptions;

    /**
     * wasPlayingOnPause is recorded in onPause and read in onResume, so playback resumes only if
     * it was running when the fragment paused.
     */
    public boolean wasPlayingOnPause = false;

    public static ShortVideoListFragment newInstance(Bundle bundle) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The video list comes from the shared CacheHolder, not from the bundle. The bundle
        // carries only the start position, paging values and channel data.
        items = CacheHolder.INSTANCE.getVideoList();
        initialPosition = bundle.getInt("mPosition", 0);
        // page_num lets load-more continue after the page the opener had already loaded; without
        // it, paging starts at 1.
        pageNum = bundle.getInt("page_num", pageNum);
        channelId = bundle.getString("channelId");
        channelName = bundle.getString("channelName");
        showChannelHome = bundle.getBoolean("showChannelHomeBtn");
        // pageSize defaults to 0 here and is then clamped. For example, a missing key gives 0,
        // which fails the check below and becomes 10.
        pageSize2 = bundle.getInt("pageSize", 0);
        shortVideoType = bundle.getInt("shortVideoType", 0);
        styleCardId = bundle.getString("styleCardId");
        if (pageSize2 <= 0) {
            pageSize2 = 10;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // activityFlag marks events this instance posts through postPraiseStateEvent, and
        // changeItemState skips events that carry it.
        activityFlag = hashCode();
        // detailCache must exist before createAdapter runs, because the adapter is handed the map
        // reference.
        detailCache = new HashMap<>();
        presenter = new NewsShortVideoFragmentPresenter(attachedContext, this);
        viewPager2.setAdapter(createAdapter());
        // With a seeded list, the pager jumps to initialPosition without animation. Starting
        // playback is posted so the target page's holder is bound first.
        if (items != null && !items.isEmpty()) {
            adapter.addData(items);
            viewPager2.setCurrentItem(initialPosition, false);
            viewPager2.post(this::initViewPager);
        }
        // The refresh layout gets setEnableRefresh(true) and setEnableLoadMore(true) only for a channel list that is not type
        // 2. Without a channelId, requestData sends nothing for types other than 1 and 4.
        if (!TextUtils.isEmpty(channelId) && shortVideoType != 2) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
        setupListeners();
        // Loads the next page at once when the start position is near the end of the first page.
        // For example, pageSize2 10 with initialPosition 8 gives 2 < 3 and loads; initialPosition
        // 7 gives 3 and does not. The test uses pageSize2, not the seeded list size.
        if (pageSize2 - initialPosition < 3) {
            loadMoreIfNeeded();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Pads the top bar by the status bar height so the title and buttons stay below it.
        StatusBarUtils.fitStatusBar(attachedContext, flTop);
        if (shortVideoType == 1) {
            // Type 1 is the praised-videos list, so the title is swapped for that list's label.
            tvTitle.setText(R.string.alreadyPraise);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefreshing = true;
        pageNum = 1;
        detailCache.clear();
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefreshing = false;
        pageNum++;
        requestData();
    }

    @Override
    public boolean onBackPressed() {
        if (VideoPlayerManager.onBackFullscreen(attachedContext)) {
            return true;
        }
        return super.onBackPressed();
    }


    @OnClick({R2.id.iv_share, R2.id.ic_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_share) {
            shareItem(viewPager2.getCurrentItem());
        } else if (id == R.id.ic_back) {
            hostActivity.finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.releaseAllVideos();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    /**
     * currentPosition stays -1 until the first onPageSelected, and onPageScrollStateChanged does
     * nothing while it is negative. Selection records the position; playback and the load-more
     * check wait until the scroll has settled.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

        public int currentPosition = -1;

        /**
         * Ends view tracking for previous and starts it for position. Both steps go through
         * updatePlaybackTracking, which does nothing for a position with no item.
         */
        private void updateSelection(int previous, int position) {
            updatePlaybackTracking(previous, false);
            updatePlaybackTracking(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Acts only once the scroll is idle, not during drags or flings. The item gets a
            // partial rebind with payload 100. After 100 ms, more is loaded when fewer than 3
            // items remain; for example, size 10 at position 8 gives 2 and loads. Then the settled
            // page plays.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (currentPosition >= 0) {
                    adapter.notifyItemChanged(currentPosition, 100);
                    viewPager2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getData().size() - currentPosition < 3) {
                                loadMoreIfNeeded();
                            }
                        }
                    }, 100);
                    playVideoAt(currentPosition);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The tracking swap is delayed 100 ms; it takes the page left, read before
            // currentPosition is assigned.
            int previous = currentPosition;
            viewPager2.postDelayed(() -> updateSelection(previous, position), 100);
            currentPosition = position;
            onPageChanged(position);
        }
    }

    /**
     * Empty hook called on every page selection; it does nothing here.
     */
    public void onPageChanged(int position) {
    }

    public void loadMoreIfNeeded() {
        // Calls onLoadMore directly rather than through the refresh layout, so it also bumps
        // pageNum and clears hasNoMoreData before requesting.
        if (!hasNoMoreData) {
            onLoadMore(refreshLayout);
        }
    }

    /**
     * Plays the video at index. The holder is found by view type and item id, and only the two
     * vertical holder types supply a player. The player's tag holds the item. A paid item from a
     * different original site stops all playback and requests that site's info, which
     * handleOtherSiteInfo applies. Otherwise the player starts unless it is already playing. An
     * empty list returns early; otherwise index must be within the list.
     */
    public void playVideoAt(int index) {
        if (adapter.getData().size() == 0) {
            return;
        }
        BaseItemHolder holder = adapter.findHolder(
                adapter.getViewTypeAt(index), adapter.getDataList().get(index).getId());
        XYVerticalPlayer videoPlayer = null;
        if (holder instanceof MediaVerticalVideoHolder) {
            videoPlayer = ((MediaVerticalVideoHolder) holder).getVideoPlayer();
        } else if (holder instanceof NormalVerticalVideoHolder) {
            videoPlayer = ((NormalVerticalVideoHolder) holder).getVideoPlayer();
        }
        if (videoPlayer != null) {
            // If the holder is not bound yet, the player has no tag and nothing happens, including
            // no detail load.
            NewsItemBean item = (NewsItemBean) videoPlayer.getTag();
            if (item != null) {
                if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                    VideoPlayerManager.releaseAllVideos();
                    OtherSiteParams params = new OtherSiteParams();
                    params.setOtherSite(item.getDetailSiteId());
                    presenter.requestOtherSiteInfo(params);
                } else if (!videoPlayer.isInPlayingState()) {
                    videoPlayer.startPlayLogic();
                }
                // Posted so the integral event and detail request run after the play call has
                // returned.
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        addIntegralAndLoadDetail(item.getContentId(), item.getId(), item.getContentType());
                    }
                });
            }

        }
    }

    /**
     * Sends the current list, including loaded pages and changed counts, in a
     * ShortVideoResultUpdateEvent; onBackClick calls this before leaving.
     */
    public final void postShortVideoUpdate() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getDataList()));
    }

    /**
     * An AddIntegralEvent goes out on every call, i.e. every time a page plays, while the detail
     * is requested only once per id. The null placeholder is stored before the request, so a
     * repeat call for the same id, such as replaying the same page, sends nothing. Subscribe
     * content uses the media detail request with both ids; other content uses the news detail
     * request with its content type.
     */
    public final void addIntegralAndLoadDetail(String contentId, String id, int type) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(contentId, type, 0));
        if (!detailCache.containsKey(id) && presenter != null) {
            detailCache.put(id, null);
            if (NewsItemBean.isSubscribe(type)) {
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(id);
                mediaContentDetailParams.setCId(contentId);
                presenter.requestMediaDetail(mediaContentDetailParams);
            } else {
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(id);
                newsDetailParams.setContentType(type);
                presenter.requestNewsDetailResult(newsDetailParams);
            }
        }
    }


    /**
     * Assigns the field and returns the same instance. showChannelHome is passed for both boolean
     * arguments.
     */
    public MediaVideoAdapter createAdapter() {
        return adapter = new MediaVideoAdapter(attachedContext, detailCache, showChannelHome, showChannelHome);
    }

    /**
     * Builds the list request for the current pageNum and pageSize2. Style-card requests always
     * use style card type 3. The channel branch needs a channelId; without one no request is sent,
     * so no list result or refresh finish follows.
     */
    public void requestData() {
        if (shortVideoType == 1) {
            AlreadyPraiseVideoListParams alreadyPraiseVideoListParams = new AlreadyPraiseVideoListParams();
            alreadyPraiseVideoListParams.setPageNum(pageNum);
            alreadyPraiseVideoListParams.setPageSize(pageSize2);
            presenter.requestAlreadyPraise(alreadyPraiseVideoListParams);
        } else if (shortVideoType == 4) {
            StyleCardContentsParams styleCardContentsParams = new StyleCardContentsParams();
            styleCardContentsParams.setChannelId(channelId);
            styleCardContentsParams.setStyleCardId(styleCardId);
            styleCardContentsParams.setStyleCardType(3);
            styleCardContentsParams.setPageNum(pageNum);
            styleCardContentsParams.setPageSize(pageSize2);
            presenter.requestStyleCardContents(styleCardContentsParams);
        } else {
            if (!TextUtils.isEmpty(channelId)) {
                NewsContentListParams params = new NewsContentListParams();
                params.setChannelId(channelId);
                params.setPageNum(pageNum);
                params.setPageSize(pageSize2);
                presenter.requestNewsListResult(params);
            }
        }
    }

    /**
     * Must run after createAdapter, since it registers the action listener on adapter; the page
     * callback registered here drives playback and tracking.
     */
    public final void setupListeners() {
        viewPager2.registerOnPageChangeCallback(new PageChangeListener());
        adapter.setOnVideoActionListener(new MediaVideoAdapter.OnVideoActionListener() {
            @Override
            public void onShareClick(int position) {
                shareItem(position);
            }

            @Override
            public void onPraiseListClick(int position) {
                // isFastClick filters repeated taps so one tap opens the praised-videos screen
                // only once.
                if (!NavigationHelper.isFastClick()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity")
                            .withInt("shortVideoType", 1)
                            .navigation();
                }
            }

            @Override
            public void onBackClick(int position) {
                // The list update is sent before players are released and back is handled, so the
                // receiver sees the final counts.
                postShortVideoUpdate();
                VideoPlayerManager.releaseAllVideos();
                onBackPressed();
            }

            @Override
            public void onChannelHomeClick(int position) {
                NewsItemBean item = adapter.getDataList().get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity")
                        .withString("channelId", item.getArticleBean().getChannelId())
                        .navigation();
            }

            @Override
            public void onFollowClick(int position) {
                NewsItemBean item = adapter.getDataList().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                // The follow is keyed by the item's media id and the current user.
                // handleFollowMedia applies the result to every item of that media.
                followMediaParams.mediaId = item.getMediaBean().getMediaId();
                followMediaParams.userId = UserManager.getInstance().getUserId();
                presenter.requestFollowMedia(followMediaParams);
                SearchKeywordRecorder.record(true, 1, followMediaParams.mediaId);
            }

            @Override
            public void onVideoPrepared(String mediaId, XYVerticalPlayer videoPlayer) {

            }

            @Override
            public void onMediaClick(int position, long time) {
                // skipResumePlay stops the next onResume from resuming this player after openMedia
                // leaves the screen. Content type 18 opens only when castState is 2 or 5; every
                // other type opens unconditionally.
                skipResumePlay = true;
                NewsItemBean item = adapter.getDataList().get(position);
                HashMap<String, Long> map = new HashMap<>();
                map.put(activityFlag + adapter.getDataList().get(position).getId(), time);
                if (item.getContentType() == 18) {
                    MediaBean mediaBean = item.getMediaBean();
                    if (mediaBean.getCastState() == 2 ||
                            mediaBean.getCastState() == 5) {
                        NavigationHelper.openMedia(item.getMediaBean());
                    }
                } else {
                    NavigationHelper.openMedia(item.getMediaBean());
                }
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean item = adapter.getDataList().get(position);
                // Add or cancel is chosen from CollectionCache: a containsId result of 1 means
                // already praised, so the praise is cancelled. Subscribe content checks
                // PRAISED_SUB_NEWS and non-subscribe content checks PRAISED_NEWS. On add, the
                // count and integral events go out immediately, before the server replies.
                initialPosition = position;
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    AddPraiseParams params = new AddPraiseParams();
                    params.setContentId(item.getId());
                    if (CollectionCache.getInstance().containsId(CollectionCache.PRAISED_SUB_NEWS, item.getId()) == 1) {
                        presenter.mediaDelPraise(params);
                    } else {
                        presenter.mediaAddPraise(params);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        // 增加用户积分
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                } else {
                    NewsAddPraiseParams params = new NewsAddPraiseParams();
                    params.setId(item.getId());
                    if (CollectionCache.getInstance().containsId(CollectionCache.PRAISED_NEWS, item.getId()) == 1) {
                        presenter.cancelPraise(params);
                    } else {
                        presenter.addPraise(params);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        // 增加用户积分
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                }
            }

            @Override
            public void onSaveProgress(long time, int id) {

            }

            @Override
            public void startTracking() {
                // Page swiping is blocked between startTracking and stopTracking, so a drag inside
                // the holder cannot turn the page.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback state is captured before pausing, so onResume knows whether to restart it.
        wasPlayingOnPause = VideoPlayerManager.instance().isPlaying();
        if (wasPlayingOnPause) {
            VideoPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipResumePlay is consumed once, so only the resume right after onMediaClick is skipped.
        // Tracking restarts for the visible page either way.
        if (skipResumePlay) {
            skipResumePlay = false;
        } else {
            if (wasPlayingOnPause) {
                VideoPlayerManager.onResume();
            }
        }
        updatePlaybackTracking(viewPager2.getCurrentItem(), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends view tracking for the visible page when the fragment is no longer visible; onResume
        // restarts it.
        updatePlaybackTracking(viewPager2.getCurrentItem(), false);
    }

    /**
     * Picks one of four finish calls from two flags: isRefreshing chooses between the refresh and
     * load-more pair, and hasNoMoreData chooses within the pair.
     */
    public void finishRefreshLayout() {
        if (isRefreshing) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Applies a follow change only while another activity is on top, i.e. when the follow happened
     * on another screen. Every subscribe item with the same media id takes the new subscribe flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if(adapter == null){
            return;
        }
        if (ActivityUtils.getTopActivity() != hostActivity) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())){
                    if(TextUtils.equals(event.getMediaId(), newsItemBean.getMediaBean().getMediaId())){
                        newsItemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    /**
     * Events stamped with this instance's activityFlag are its own and were already applied by
     * updatePraiseState or the share result, so they are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        if (activityFlag == event.getActivityFlag()) {
            return;
        }
        handleState(event);
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search by id. When nothing matches, it returns a new empty bean instead of null.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(id, item.getId())) {
                return item;
            }
        }
        return new NewsItemBean();
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean, String id) {
        ToastHelper.show(getString(R.string.coll_success));
        NewsItemBean bean = getCurrentItemBean(id);
        bean.getArticleBean().setIsCollect(1);
        updateCollectState(id, 1);
        StatisticsManager.getInstance().trackCollect(true, bean.getId(), bean.getTitle(), bean.getUrl(), bean.getChannelId(), bean.getChannelName());
    }

    @Override
    public void handleCancelCollect(NewsCollectBean collectBean, String id) {
        ToastHelper.show(getString(R.string.coll_cancel));
        NewsItemBean bean = getCurrentItemBean(id);
        bean.getArticleBean().setIsCollect(0);
        updateCollectState(id, 0);
        StatisticsManager.getInstance().trackCollect(false, bean.getId(), bean.getTitle(), bean.getUrl(), bean.getChannelId(), bean.getChannelName());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams params) {
        if (praiseBean != null) {
            String id = params.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getDataList().get(i);
                    NewsArticleBean bean = item.getArticleBean();
                    if (bean != null) {
                        if (bean.getId().equals(id)) {
                            bean.setIsPraise(1);
                            bean.setPraiseCount(adapter.changePraiseCount(id, true));
                            updatePraiseState(id, 1, bean.getPraiseCount());
                            StatisticsManager.getInstance().trackPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams params) {
        if (praiseBean != null) {
            String id = params.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsArticleBean bean = adapter.getDataList().get(i).getArticleBean();
                    if (bean != null) {
                        if (bean.getId().equals(id)) {
                            bean.setPraiseCount(adapter.changePraiseCount(id, false));
                            bean.setIsPraise(0);
                            updatePraiseState(id, 0, bean.getPraiseCount());
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        if (adapter != null) {
            final int position = adapter.getDataList().indexOf(getCurrentItemBean(mediaBean.getId()));
            NewsItemBean item = adapter.getItem(position);
            mediaBean.setDescription(StringUtils.formatText(mediaBean.getDescription()));
            mediaBean.setTitle(StringUtils.formatText(mediaBean.getLongTitle()));
            mediaBean.setMediaName(StringUtils.formatText(mediaBean.getMediaName()));
            detailCache.put(mediaBean.getId(), mediaBean);
            if (item == null) {
                return;
            }
            final boolean missingPlayUrl = TextUtils.isEmpty(item.getPlayUrl());
            if (missingPlayUrl) {
                item.setMediaBean(mediaBean);
                adapter.notifyItemChanged(position);
            }
            viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(position, 100);
                    if (missingPlayUrl && position == viewPager2.getCurrentItem()) {
                        playVideoAt(position);
                    }
                }
            });
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        if (adapter != null) {
            ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
            detailCache.put(articleDetailResult.getId(), articleDetailResult);
            final int position = adapter.getDataList().indexOf(getCurrentItemBean(articleDetailResult.getId()));
            NewsItemBean item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            final boolean missingPlayUrl = TextUtils.isEmpty(item.getPlayUrl());
            if (missingPlayUrl) {
                copyDetailToBean(item, item.getArticleBean(), articleDetailResult);
                adapter.notifyItemChanged(position);
            }
            viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(position, 100);
                    if (missingPlayUrl && position == viewPager2.getCurrentItem()) {
                        playVideoAt(position);
                    }
                }
            });
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // setErrorType(4) runs first on every result; 23 is set only when a refresh leaves the
        // list empty. An empty load-more page sets hasNoMoreData and calls setEnableLoadMore(false). A non-empty
        // refresh replaces the list, jumps to 0 and posts playback of item 0. finishRefreshLayout
        // always runs last.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = newsContentResult.getList();
        if (list == null || list.isEmpty()) {
            if (isRefreshing) {
                adapter.setNewData(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NO_VIDEO);
                }
            } else {
                noMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (isRefreshing) {
                adapter.setNewData(newsContentResult.getList());
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideoAt(0);
                    }
                });
            } else {
                adapter.addData(newsContentResult.getList());
            }
        }
        finishRefreshLayout();
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        if (!TextUtils.isEmpty(params.getMediaId())) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getDataList().get(i);
                MediaBean bean = newsItemBean.getMediaBean();
                if (bean != null) {
                    if (TextUtils.equals(bean.getMediaId(), params.getMediaId())) {
                        bean.setIsSubScribe(1);
                        int position = viewPager2.getCurrentItem();
                        if (i == position) {
                            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                                ((MediaVerticalVideoHolder) adapter.findHolder(1, newsItemBean.getId())).changeFollowState(true, bean.getId());
                            } else {
                                ((NormalVerticalVideoHolder) adapter.findHolder(2, newsItemBean.getId())).changeFollowState(true, newsItemBean.getId());
                            }
                        } else {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse response, String contentId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaiCollectEvent(1, contentId));
        ToastHelper.show(getString(R.string.coll_success));
        NewsItemBean bean = getCurrentItemBean(contentId);
        bean.getMediaBean().setIsCollect(1);
        updateCollectState(contentId, 1);
        StatisticsManager.getInstance().trackCollect(true, bean.getId(), bean.getTitle(), bean.getUrl(), bean.getChannelId(), bean.getChannelName());
    }

    @Override
    public void handleMediaDelCollect(CommonResponse response, String contentId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaiCollectEvent(0, contentId));
        ToastHelper.show(getString(R.string.coll_cancel));
        NewsItemBean bean = getCurrentItemBean(contentId);
        bean.getMediaBean().setIsCollect(0);
        updateCollectState(contentId, 0);
        StatisticsManager.getInstance().trackCollect(false, bean.getId(), bean.getTitle(), bean.getUrl(), bean.getChannelId(), bean.getChannelName());
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean praiseBean) {
        if (praiseBean != null) {
            String id = praiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getDataList().get(i);
                    MediaBean bean = adapter.getDataList().get(i).getMediaBean();
                    if (bean != null) {
                        if (bean.getId().equals(id)) {
                            bean.setPraiseCount(adapter.changePraiseCount(id, true));
                            bean.setIsPraise(1);
                            updatePraiseState(id, 1, bean.getPraiseCount());
                            StatisticsManager.getInstance().trackPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean praiseBean) {
        if (praiseBean != null) {
            String id = praiseBean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    MediaBean bean = adapter.getDataList().get(i).getMediaBean();
                    if (bean != null) {
                        if (bean.getId().equals(id)) {
                            bean.setPraiseCount(adapter.changePraiseCount(id, false));
                            bean.setIsPraise(0);
                            updatePraiseState(id, 0, bean.getPraiseCount());
                        }
                    }
                }
            }
        }

    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String siteId) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (newsItemBean.getContentType() == 13) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    if (TextUtils.equals(siteId, mediaBean.getSiteId())) {
                        newsItemBean.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }

            } else {
                NewsArticleBean bean = newsItemBean.getArticleBean();
                if (bean != null) {
                    if (TextUtils.equals(siteId, bean.getSiteId())) {
                        newsItemBean.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            }

        }
    }

    @Override
    public void handleError(boolean isStatusError, String tag, int code, String msg) {
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastHelper.show(msg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastHelper.show(msg);
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            finishRefreshLayout();
        }
    }


    public final void shareItem(final int position) {
        final NewsItemBean item = adapter.getDataList().get(position);
        // && binds tighter than ||: subscribe items share only in state 3, and articles always
        // share. Anything else makes the share button do nothing.
        if (NewsItemBean.isSubscribe(item.getContentType()) && item.getMediaBean().getState() == 3 || item.isArticle()) {
            ShareInfo shareInfo;
            if (NewsItemBean.isSubscribe(item.getContentType())) {
                shareInfo = ShareInfo.getShareInfo(item.getMediaBean());
            } else {
                shareInfo = ShareInfo.getShareInfo(item.getArticleBean());
            }
            shareInfo.setmListPattern(8);
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            // A successful share raises the item's share count by one locally, posts the event and
            // applies it at once, because changeItemState ignores this instance's own events.
            ShareManager.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    int count = 0;
                    if (NewsItemBean.isSubscribe(item.getContentType())) {
                        MediaBean bean = item.getMediaBean();
                        count = bean.getShareCount() + 1;
                        bean.setShareCount(count);
                    } else if (item.isArticle()) {
                        NewsArticleBean bean = item.getArticleBean();
                        count = bean.getShareCount() + 1;
                        bean.setShareCount(count);
                    }
                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(item.getId());
                    event.setShareCount(count);
                    postPraiseStateEvent(event);
                    handleState(event);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
            ShareManager.getInstance().showShare(hostActivity, shareInfo, false);
            // The collect listener is set after showShare and acts on the item captured here.
            // Media content adds when isCollect is 0 and deletes otherwise; article content
            // cancels when isCollect is 1 and adds otherwise.
            ShareManager.getInstance().setCollectListener(new ShareManager.CollectListener() {
                @Override
                public void onCollectResult(int isCollect) {
                    if (NewsItemBean.isSubscribe(item.getContentType())) {
                        MediaAddCollectParams params = new MediaAddCollectParams();
                        params.setContentId(item.getId());
                        params.setMediaId(item.getMediaBean().getMediaId());
                        params.setUserId(UserManager.getInstance().getUserId());
                        if (isCollect == 0) {
                            presenter.mediaAddCollect(params);
                        } else {
                            presenter.mediaDelCollect(params);
                        }
                    } else {
                        if (isCollect == 1) {
                            CancelCollectParams cancelCollectParams = new CancelCollectParams();
                            cancelCollectParams.setContentIds(item.getId());
                            presenter.cancelCollect(cancelCollectParams);
                        } else {
                            AddCollectParams addCollectLogicParams = new AddCollectParams();
                            addCollectLogicParams.setContentId(item.getId());
                            presenter.addCollect(addCollectLogicParams);
                        }
                    }
                }

                @Override
                public void onCollectCancelled() {

                }
            });
        }
    }


    /**
     * 用 事件 中 最新的 评论/点赞/分享 数值 更新 对应条目 的 状态
     */
    public void handleState(PaiPraiseStateEvent praiseStateEvent) {
        // Only items whose id equals the event id change. Comment and praise fields apply when
        // their counts are >= 0, and share counts only when > 0, so an event carrying just one
        // field leaves the others alone. Holders are looked up as view type 1 for subscribe
        // content and 2 otherwise.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (TextUtils.equals(newsItemBean.getId(), praiseStateEvent.getId())) {
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    MediaBean bean = newsItemBean.getMediaBean();
                    if (praiseStateEvent.getCommentCount() >= 0) {
                        bean.setCommentCount(praiseStateEvent.getCommentCount());
                        if (adapter.findHolder(1, praiseStateEvent.getId()) != null) {
                            ((MediaVerticalVideoHolder) adapter.findHolder(1, praiseStateEvent.getId())).initComment(praiseStateEvent.getId(), praiseStateEvent.getCommentCount(), bean.getIsComment(), bean.getIsShield());
                        }
                    }
                    if (praiseStateEvent.getPraiseCount() >= 0) {
                        bean.setPraiseCount(praiseStateEvent.getPraiseCount());
                        bean.setIsPraise(praiseStateEvent.getIsPraise());
                        if (adapter.findHolder(1, praiseStateEvent.getId()) != null) {
                            ((MediaVerticalVideoHolder) adapter.findHolder(1, praiseStateEvent.getId())).
                                    changePraise(bean.getId(), CollectionCache.getInstance().containsId(CollectionCache.PRAISED_SUB_NEWS, bean.getId()), praiseStateEvent.getPraiseCount());
                        }
                    }
                    if (praiseStateEvent.getShareCount() > 0) {
                        bean.setShareCount(praiseStateEvent.getShareCount());
                        if (adapter.findHolder(1, praiseStateEvent.getId()) != null) {
                            ((MediaVerticalVideoHolder) adapter.findHolder(1, praiseStateEvent.getId())).initShare(praiseStateEvent.getShareCount(), praiseStateEvent.getId());
                        }
                    }
                } else {
                    NewsArticleBean bean = newsItemBean.getArticleBean();
                    if (praiseStateEvent.getCommentCount() >= 0) {
                        bean.setCommentCount(praiseStateEvent.getCommentCount());
                        if (adapter.findHolder(2, praiseStateEvent.getId()) != null) {
                            ((NormalVerticalVideoHolder) adapter.findHolder(2, praiseStateEvent.getId())).initComment(praiseStateEvent.getId(), praiseStateEvent.getCommentCount(), bean.getIsComment(), bean.getIsShield());
                        }
                    }
                    if (praiseStateEvent.getPraiseCount() >= 0) {
                        bean.setPraiseCount(praiseStateEvent.getPraiseCount());
                        bean.setIsPraise(praiseStateEvent.getIsPraise());
                        if (adapter.findHolder(2, praiseStateEvent.getId()) != null) {
                            ((NormalVerticalVideoHolder) adapter.findHolder(2, praiseStateEvent.getId())).
                                    changePraise(bean.getId(), CollectionCache.getInstance().containsId(CollectionCache.PRAISED_NEWS, bean.getId()), praiseStateEvent.getPraiseCount());
                        }
                    }
                    if (praiseStateEvent.getShareCount() > 0) {
                        bean.setShareCount(praiseStateEvent.getShareCount());
                        if (adapter.findHolder(2, praiseStateEvent.getId()) != null) {
                            ((NormalVerticalVideoHolder) adapter.findHolder(2, praiseStateEvent.getId())).initShare(praiseStateEvent.getShareCount(), praiseStateEvent.getId());
                        }
                    }
                }
            }
        }
    }

    public final void copyDetailToBean(NewsItemBean newsItemBean, NewsArticleBean mArticleBean, ArticleDetailResult detail) {
        // Detail counts and praise state go onto both the list item and its article bean, so
        // holders reading either see the same values. Text fields are formatted, and the title
        // comes from the long title.
        newsItemBean.setPraiseCount(detail.getPraiseCount());
        newsItemBean.setCommentCount(detail.getCommentCount());
        newsItemBean.setNewsIsPraise(detail.getIsPraise());
        mArticleBean.setIsPraise(detail.getIsPraise());
        mArticleBean.setPraiseCount(detail.getPraiseCount());
        mArticleBean.setCommentCount(detail.getCommentCount());
        mArticleBean.setIsComment(detail.getIsComment());
        mArticleBean.setIsShield(detail.getIsShield());
        mArticleBean.setPayAmount(detail.getPayAmount());//付费金额
        mArticleBean.setMoVideoPath(detail.getMoVideoPath());//视频播放地址(点播)
        mArticleBean.setLinkType(detail.getLinkType());
        mArticleBean.setUserName(StringUtils.formatText(detail.getUserName()));
        mArticleBean.setDescription(StringUtils.formatText(detail.getDescription()));
        mArticleBean.setCoverImg(detail.getCoverImg());//封面图
        mArticleBean.setCoverImg_s(detail.getMCoverImg_s());
        mArticleBean.setOpenPraise(detail.getOpenPraise());
        mArticleBean.setCreatetime(detail.getCreatetime());//构建时间
        mArticleBean.setPublishTime(detail.getPublishTime());//发表时间
        mArticleBean.setId(detail.getId());
        mArticleBean.setPayAmount(detail.getPayAmount());
        mArticleBean.setTitle(StringUtils.formatText(detail.getLongTitle()));
        mArticleBean.setShorttitle(detail.getShorttitle());
        mArticleBean.setShareCount(detail.getShareCount());
    }

    public void noMoreData(boolean noMoreData) {
        // Cleared by both onRefresh and onLoadMore; set only when a load-more page comes back
        // empty.
        this.hasNoMoreData = noMoreData;
    }

    public final void updateCollectState(String id, int isCollect) {
        // Posts the collect state outward only; unlike updatePraiseState, it does not call
        // handleState on this list.
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsCollect(isCollect);
        postPraiseStateEvent(event);
    }

    public final void updatePraiseState(String id, int isPraise, int count) {
        // Posts the event and then applies it here, because changeItemState will skip it once it
        // carries this instance's flag.
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsPraise(isPraise);
        event.setPraiseCount(count);
        postPraiseStateEvent(event);
        handleState(event);
    }

    public final void postPraiseStateEvent(PaiPraiseStateEvent event) {
        // Stamping must happen before the event is handed on; otherwise this instance would apply
        // its own event a second time in changeItemState.
        event.setActivityFlag(activityFlag);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }


    public final void updatePlaybackTracking(int position, boolean isStart) {
        // Reports start or stop to statistics for the item at position. On start, the tracking
        // handle is stored under that position. On stop, the stored handle is disposed unless its
        // isDisposed() check returns true. A position without an item does nothing.
        boolean isPlaying = isStart;
        NewsItemBean item = adapter.getItemAt(position);
        if (item != null) {
            StatisticsManager.getInstance().trackVideoPlay(isPlaying, item.getId(), item.getTitle(), item.getUrl(),
                    item.getChannelId(), item.getChannelName());
            if (playbackSubscriptions == null) {
                playbackSubscriptions = new HashMap<>();
            }
            if (isStart) {
                Disposable disposable = ViewTracker.startTracking(attachedContext, item.getId());
                playbackSubscriptions.put(position, disposable);
            } else {
                Disposable disposable = playbackSubscriptions.get(position);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {

    }

}
