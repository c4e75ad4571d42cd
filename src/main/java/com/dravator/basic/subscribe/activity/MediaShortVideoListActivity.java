/*
 * Vertical full-screen video pager that starts from a list and position handed over through
 * CacheHolder and the intent extras, then pages further items through MediaShortVideoPresenter
 * according to `type`. Each page selection or settled scroll resolves the page's holder and
 * player, starts playback or asks for paid-site info, and requests item details once into
 * `detailCache`, a map shared with the adapter. Praise, collect, follow, publish and delete go
 * through the presenter, and results come back through the MediaShortVideoWrapper.View callbacks,
 * which patch the beans in the adapter list. State changes are also sent as PaiPraiseStateEvent
 * stamped with `activityFlag`, so other screens can mirror them and this screen can ignore its
 * own. Playback progress is kept in CacheStore under keys made of `activityFlag` followed by an
 * item id, and player/cache managers are swapped to the Exo versions in onStart and restored in
 * onDestroy.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiDeleteEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import app.api.CacheStore;

import videocache.CacheMonitor;
import videocache.CacheMonitorManager;

import support.CacheHolder;
import app.support.DeleteConfirmPopup;
import app.support.NavigationHelper;
import uj.PublishChoiceDialog;
import app.support.ShareManager;
import app.support.StatusBarUtils;

import helper.PlayerMonitor;
import videoplayer.PlayerMonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.reporter.MediaVideoAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.user.UserManager;

import statistics.StatisticsManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import rn.PlayerDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import itemholder.BaseItemHolder;

/**
 * Route target; callers can also open it directly with startAction, which only copies the given
 * bundle into the intent, so the bundle must carry the keys read in getIntentData and CacheHolder
 * must already hold the starting list.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity implements MediaShortVideoWrapper.View {

    @BindView(R2.id.empty_view)
    public EmptyLayout empty_view;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R2.id.view_pager_2)
    public ViewPager2 viewPager2;

    @BindView(R2.id.fl_top)
    public FrameLayout flTop;

    /**
     * Starting list taken from CacheHolder in getIntentData; after initView2 the adapter's own
     * list (adapter.getData()) is what every later lookup walks, and handleError may clear this
     * one after handing it to the adapter.
     */
    public List<NewsItemBean> newsItems = new ArrayList<>();

    /**
     * Page index sent with every list request; starts from the intent's "page_num" (default 1), is
     * reset to 1 by onRefresh and increased by onLoadMore before the request goes out.
     */
    public int pageNum;
    /**
     * Read from the "pages" extra (default 0) and compared with the adapter's item count in
     * handlePaiList to decide when to stop loading more.
     */
    public int totalPages;
    public MediaVideoAdapter adapter;

    /**
     * Created once in initView2 and set to null in onDestroy; every request in this screen goes
     * through it, and its answers arrive in the handle* callbacks below.
     */
    public MediaShortVideoWrapper.Presenter mediaPresenter;
    public String mediaId;
    /**
     * Picks the list request in loadPage: 209, 210 and 111 each use different params, and any
     * other value sends no request at all.
     */
    public int type;
    public int isOwner;

    /**
     * Set through noMoreData and read only by refreshFinish to choose which finishing call
     * refreshLayout gets.
     */
    public boolean noMore = false;
    /**
     * 列表下标
     */
    public int currentPosition;

    /**
     * Shared with the adapter, which receives this same map in initRefreshAndAdapter; keys are
     * item ids, values are MediaBean or ArticleDetailResult, and a null value marks a request
     * already sent.
     */
    public HashMap<String, Object> detailCache;
    public NetInfoModule netInfoModule;
    public PlayerDialog playerDialog;

    /**
     * Set to this instance's hashCode in initView2; prefixes every progress key and tags outgoing
     * PaiPraiseStateEvent so changeItemState can drop the events this screen sent itself.
     */
    public int activityFlag;
    public CacheStore cacheStore;
    /**
     * Managers that were active before registerMonitors swapped in the Exo ones;
     * unregisterMonitors puts their classes back, so registerMonitors must have run first.
     */
    public PlayerMonitor playerMonitor;
    public CacheMonitor cacheMonitor;
    /**
     * Play tag of the last player started by playVideoAt; used on the next call to drop that
     * item's stored progress.
     */
    public String playTag;
    /**
     * Written in onPause as whether a video was playing at that moment, and read in onResume to
     * decide whether to resume the player.
     */
    public boolean resumePlayback = false;

    /**
     * Set by onOpenDetail so the next onResume skips resuming playback once; onResume resets it to
     * false.
     */
    public boolean skipResume;

    /**
     * The bundle is copied as is; it must carry "mediaId", "page_num", "pages", "type",
     * "mPosition" and "isOwner" as read by getIntentData.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_short_video_detail_media;
    }

    /**
     * Order matters here: the presenter and intent data must exist before the adapter is built and
     * filled, and the pager position is set only after data is in the adapter.
     */
    @Override
    public void initView2() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.applyImmersive(this);
        activityFlag = hashCode();
        cacheStore = new CacheStore(this);
        ARouter.getInstance().inject(this);
        // Must be created before initRefreshAndAdapter, because the adapter is given this same map
        // instance.
        detailCache = new HashMap<>();
        // Guards against creating a second presenter if this method runs again while one already
        // exists.
        if (mediaPresenter == null) {
            mediaPresenter = new MediaShortVideoPresenter(context, this);
            mediaPresenter.start();
        }
        getIntentData();
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // Pushes the top bar below the status bar, since the screen is drawn full-screen with an
        // immersive black status bar.
        flTop.setPadding(0, statusHeight, 0, 0);

        initRefreshAndAdapter();
        adapter.setData(true, newsItems);
        // An empty or missing starting list shows the empty view with error type 9 instead of
        // trying to play anything.
        if (newsItems == null || newsItems.size() == 0) {
            empty_view.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            // Removes any stored progress for the starting item so its player does not seek on
            // first start.
            clearPlaybackProgress(newsItems.get(currentPosition).getId());
        }
        // Jumps without smooth scroll; the page callback's first-select branch is what starts
        // playback for this first page.
        viewPager2.setCurrentItem(currentPosition, false);
        initNetInfo();
    }


    /**
     * Pull-to-refresh handler: restarts from page 1 and empties detailCache so details are fetched
     * again for the reloaded items.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        loadPage();
        detailCache.clear();
    }

    /**
     * pageNum is raised before loadPage so the request asks for the next page; handlePaiList then
     * appends because pageNum is no longer 1.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadPage();
    }

    public final void initRefreshAndAdapter() {
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.WHITE);
        footer.setAccentColor(Color.BLACK);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The adapter shares detailCache, so details stored by handleMediaDetail and
        // handleNewsDetailResult become visible to it after notifyItemChanged.
        adapter = new MediaVideoAdapter(context, detailCache, false, false);
        viewPager2.setAdapter(adapter);
        // Vertical orientation gives one full-screen video per swipe; the page callback registered
        // next drives playback from page changes.
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        initPageCallbacks();
    }

    /**
     * Wires the pager's page callback and the adapter's item actions; positions passed by the
     * adapter index adapter.getData().
     */
    public final void initPageCallbacks() {
        viewPager2.registerOnPageChangeCallback(new PageChangeListener());
        adapter.setItemListener(new MediaVideoAdapter.OnItemActionListener() {
            @Override
            public void onMoreClick(int position) {
                MediaShortVideoListActivity.this.onMoreClick(position);
            }

            @Override
            public void onBackClick(int position) {
                // Sends the current list before leaving so the opening screen can sync, then stops
                // every player before going back.
                postVideoResultUpdate();
                GSYVideoManager.releaseAllVideos();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int position) {
                // Follows the media of the tapped item for the signed-in user; the answer arrives
                // in handleFollowMedia.
                NewsItemBean newsItemBean = adapter.getData().get(position);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                followMediaParams.mediaId = newsItemBean.getMediaBean().getMediaId();
                followMediaParams.userId = UserManager.getInstance().getUserId();
                mediaPresenter.requestFollowMedia(followMediaParams);
            }

            @Override
            public void onRestoreProgress(String mPlayTag, XYVerticalPlayer xyVerticalPlayer) {
                String key = activityFlag + mPlayTag;
                Map<String, Long> cache = cacheStore.getProgress(key);
                // Seeks only when the key exists and the player is not already playing, and
                // removes the key so the seek happens once.
                if (cache.containsKey(key) && !xyVerticalPlayer.getGSYVideoManager().isPlaying()) {
                    xyVerticalPlayer.setSeekOnStart(cache.get(key));
                    cacheStore.removeProgress(key);
                }
            }

            @Override
            public void onOpenDetail(int position, long currentPosition) {
                // Stops the next onResume from resuming playback, since the detail screen is
                // opened on top of this one.
                skipResume = true;
                Map<String, Long> cache = new HashMap<>();
                String key = activityFlag + adapter.getData().get(position).getId();
                cache.put(key, currentPosition);
                // Zero or negative positions are not stored, so a video opened at its very start
                // keeps no key.
                if (cacheStore != null && currentPosition > 0) {
                    cacheStore.saveProgress(cache, key);
                }
                NavigationHelper.openMediaDetail(adapter.getData().get(position).getMediaBean());
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean newsItemBean = adapter.getData().get(position);
                // Remembered so later praise handling knows which page the user acted on.
                currentPosition = position;
                // Subscribe items keep praise state on MediaBean and use the media praise calls;
                // other items use ArticleBean and the news praise calls, each toggled by the
                // current isPraise value.
                if (newsItemBean.isSubscribe()) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(newsItemBean.getId());
                    if (newsItemBean.getMediaBean().getIsPraise() == 1) {
                        mediaPresenter.mediaDelPraise(addPraiseParams);
                    } else {
                        mediaPresenter.mediaAddPraise(addPraiseParams);
                    }
                } else {
                    NewsAddPraiseParams addPraiseParams = new NewsAddPraiseParams();
                    addPraiseParams.setId(newsItemBean.getId());
                    if (newsItemBean.getArticleBean().getIsPraise() == 1) {
                        mediaPresenter.cancelPraise(addPraiseParams);
                    } else {
                        mediaPresenter.addPraise(addPraiseParams);
                    }
                }
            }

            @Override
            public void onSaveProgress(long currentPosition, int position) {
                Map<String, Long> cache = new HashMap<>();
                String key = activityFlag + adapter.getData().get(position).getId();
                cache.put(key, currentPosition);
                if (cacheStore != null && currentPosition > 0) {
                    cacheStore.saveProgress(cache, key);
                }
            }

            @Override
            public void startTracking() {
                // Disables swiping between pages from startTracking until stopTracking, so the
                // pager does not take the gesture in between.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    /**
     * Key is activityFlag followed by id, matching the keys written in onSaveProgress and
     * onOpenDetail.
     */
    public final void clearPlaybackProgress(String id) {
        if (cacheStore != null) {
            cacheStore.removeProgress(activityFlag + id);
        }
    }

    public final void sendStateEvent(PaiPraiseStateEvent stateEvent) {
        // Stamping the flag lets changeItemState in this same instance ignore the event when it
        // comes back through EventBus.
        stateEvent.setActivityFlag(activityFlag);
        EventBus.getDefault().post(stateEvent);
    }

    /**
     * Saves the current managers on the first call before replacing them with Exo2PlayerManager
     * and ExoPlayerCacheManager; runs in every onStart.
     */
    public final void registerMonitors() {
        if (playerMonitor == null) {
            playerMonitor = PlayerMonitorManager.getManager();
            cacheMonitor = CacheMonitorManager.getManager();
        }
        PlayerMonitorManager.setManager(Exo2PlayerManager.class);
        CacheMonitorManager.setManager(ExoPlayerCacheManager.class);
    }

    /**
     * Restores the classes saved by registerMonitors; playerMonitor and cacheMonitor are
     * dereferenced, so registerMonitors must have run before.
     */
    public final void unregisterMonitors() {
        PlayerMonitorManager.setManager(playerMonitor.getClass());
        CacheMonitorManager.setManager(cacheMonitor.getClass());
    }

    /**
     * Chooses the More action by MediaBean state: 3 opens share, 5 offers delete only, 2 or 4
     * checks the user's media rules; any other state does nothing.
     */
    public final void onMoreClick(int position) {
        NewsItemBean newsItemBean = adapter.getData().get(position);
        MediaBean paiPai = newsItemBean.getMediaBean();
        if (paiPai.getState() == 3) {
            shareItem(position, newsItemBean, paiPai);
        } else if (paiPai.getState() == 5) {
            showDeleteDialogOnly(position, paiPai);
        } else if (paiPai.getState() == 2 || paiPai.getState() == 4) {
            // Becomes true only when the user's media list holds this item's media with a PAIPAI
            // service whose paipaiExamine rule has value 0.
            boolean limit = false;
            List<MediaIdListBean> mediaList = UserManager.getInstance().getOrCreateUserInfo().getMediaList();
            if (mediaList != null && mediaList.size() > 0) {
                // The break only leaves the rule loop; the scan goes on over the other services
                // and media, so the last matching rule found decides the result.
                for (int i = 0; i < mediaList.size(); i++) {
                    if (TextUtils.equals(paiPai.getMediaId(), mediaList.get(i).getMediaId())) {
                        List<MediaServiceBean> serviceList = mediaList.get(i).getServiceList();
                        for (int j = 0; j < serviceList.size(); j++) {
                            MediaServiceBean serviceBean = serviceList.get(j);
                            if (TextUtils.equals(serviceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> rule = serviceBean.getRule();
                                for (int k = 0; k < rule.size(); k++) {
                                    RuleBean ruleBean = rule.get(k);
                                    if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                        limit = ruleBean.getValue() == 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With the rule satisfied the user gets delete, edit and publish choices; otherwise
            // only the delete popup.
            if (limit) {
                PublishChoiceDialog choiceDialog = new PublishChoiceDialog(this, paiPai);
                choiceDialog.showDialog();
                choiceDialog.setListener(new PublishChoiceDialog.PublishChoiceListener() {
                    @Override
                    public void onDelete() {
                        // Delete needs a second confirmation; only after it are the item deleted
                        // and both dialogs closed.
                        MineCommonDialogFragment mineCommonDialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_delete)));
                        mineCommonDialogFragment.setOnConfirmListener(() -> {
                            deleteMedia(paiPai, position);
                            choiceDialog.dismiss();
                            mineCommonDialogFragment.dismiss();
                        });
                        mineCommonDialogFragment.showDialog(getSupportFragmentManager());
                    }

                    @Override
                    public void onEdit() {
                        // Edit opens the publish screen with a fresh NewsItemBean that carries
                        // only this MediaBean.
                        NewsItemBean newsItemBean = new NewsItemBean();
                        newsItemBean.setMediaBean(paiPai);
                        ARouter.getInstance().build("/subscribe/PaiPublishActivity").withParcelable("PaiPublishActivity_tag", newsItemBean).navigation();
                        choiceDialog.dismiss();
                    }

                    @Override
                    public void onPublish() {
                        MineCommonDialogFragment mineCommonDialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_public)));
                        mineCommonDialogFragment.setOnConfirmListener(() -> {
                            // Shows a loading dialog that handlePublishPaiPai or the publish
                            // branch of handleError dismisses.
                            LoadingDialogUtils.show(MediaShortVideoListActivity.this, getString(R.string.publishing));
                            PublishPaipaiParams publishPaipaiParams = new PublishPaipaiParams();
                            publishPaipaiParams.setId(paiPai.getId());
                            mediaPresenter.publishPaiPai(publishPaipaiParams);
                            // Remembers which item is being published so handlePublishPaiPai can
                            // mark it; reset to empty there and on publish error.
                            pendingPublishId = paiPai.getId();
                            choiceDialog.dismiss();
                            mineCommonDialogFragment.dismiss();
                        });
                        mineCommonDialogFragment.showDialog(getSupportFragmentManager());
                    }
                });
            } else {
                // Same two-step delete as the state 5 path, built inline.
                DeleteConfirmPopup popup = new DeleteConfirmPopup(this);
                popup.show();
                popup.setListener(() -> {
                    MineCommonDialogFragment mineCommonDialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                            .setContent(getString(R.string.string_confirm_to_delete)));
                    mineCommonDialogFragment.setOnConfirmListener(() -> {
                        deleteMedia(paiPai, position);
                        popup.dismiss();
                        mineCommonDialogFragment.dismiss();
                    });
                    mineCommonDialogFragment.showDialog(getSupportFragmentManager());
                });
            }
        }
    }

    /**
     * Opens the share panel for the item and reacts to its collect and share-success callbacks;
     * the panel's delete action goes through showConfirmDeleteDialog.
     */
    public final void shareItem(int position, NewsItemBean newsItemBean, MediaBean mediaBean) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        // The lambda is the delete action offered inside the share panel; it asks for confirmation
        // before deleting.
        ShareManager.getInstance().showShare(this, shareInfo, () -> showConfirmDeleteDialog(mediaBean, position), true, false);
        ShareManager.getInstance().setShareListener(new ShareManager.ShareListener() {
            @Override
            public void onCollect(int tag) {
                // For subscribe items tag 0 adds the media collect and any other tag removes it;
                // for other items tag 1 cancels and any other tag adds the news collect.
                if (newsItemBean.isSubscribe()) {
                    MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                    mediaAddCollectParams.setContentId(newsItemBean.getId());
                    mediaAddCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                    mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                    if (tag == 0) {
                        mediaPresenter.mediaAddCollect(mediaAddCollectParams);
                    } else {
                        mediaPresenter.mediaDelCollect(mediaAddCollectParams);
                    }
                } else {
                    if (tag == 1) {
                        CancelCollectParams cancelCollectParams = new CancelCollectParams();
                        cancelCollectParams.setContentIds(newsItemBean.getId());
                        mediaPresenter.cancelCollect(cancelCollectParams);
                    } else {
                        AddCollectParams addCollectParams = new AddCollectParams();
                        addCollectParams.setContentId(newsItemBean.getId());
                        mediaPresenter.addCollect(addCollectParams);
                    }
                }
            }

            @Override
            public void onShareSuccess() {
                // Counts the share locally first, e.g. 7 becomes 8, then sends the new count to
                // other screens and applies it to this screen's holder through handleState.
                MediaBean paiPai = newsItemBean.getMediaBean();
                int shareCount = paiPai.getShareCount();
                shareCount += 1;
                paiPai.setShareCount(shareCount);
                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setId(newsItemBean.getId());
                stateEvent.setShareCount(shareCount);
                sendStateEvent(stateEvent);
                handleState(stateEvent);
            }
        });
    }

    /**
     * Delete-only path for state 5: popup first, then a confirmation dialog, then deletion.
     */
    public final void showDeleteDialogOnly(int position, MediaBean paiPai) {
        DeleteConfirmPopup popup = new DeleteConfirmPopup(this);
        popup.show();
        popup.setListener(() -> showDeleteDialogWithPopup(paiPai, position, popup));
    }

    private void showDeleteDialogWithPopup(MediaBean paiPai, int position, DeleteConfirmPopup popup) {
        MineCommonDialogFragment mineCommonDialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                .setContent(getString(R.string.string_confirm_to_delete)));
        mineCommonDialogFragment.setOnConfirmListener(() -> deleteAndDismissPopup(paiPai, position, popup, mineCommonDialogFragment));
        mineCommonDialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Runs after confirmation: deletes, then closes the popup and the dialog that led here.
     */
    private void deleteAndDismissPopup(final MediaBean paiPai, final int position, final DeleteConfirmPopup deleteConfirmPopup, final MineCommonDialogFragment mineCommonDialogFragment) {
        deleteMedia(paiPai, position);
        deleteConfirmPopup.dismiss();
        mineCommonDialogFragment.dismiss();
    }

    private void showConfirmDeleteDialog(MediaBean paiPai, int position) {
        MineCommonDialogFragment mineCommonDialogFragment = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                .setContent(getString(R.string.string_confirm_to_delete)));
        mineCommonDialogFragment.setOnConfirmListener(() -> deleteMediaAndNotify(paiPai, position));
        mineCommonDialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Deletion started from the share panel also closes that panel.
     */
    private void deleteMediaAndNotify(MediaBean paiPai, int position) {
        deleteMedia(paiPai, position);
        ShareManager.getInstance().dismissShareDialog();
    }


    /**
     * Sends the delete request and a PaiDeleteEvent with the id, then removes the item locally at
     * once without waiting for handleDeletePai.
     */
    public final void deleteMedia(MediaBean paiPai, int position) {
        DeletePaiPaiParams deletePaiPaiParams = new DeletePaiPaiParams();
        deletePaiPaiParams.setId(paiPai.getId());
        mediaPresenter.deletePaiPai(deletePaiPaiParams);
        EventBus.getDefault().post(new PaiDeleteEvent(paiPai.getId()));

        //    本地刷新
        if (position == adapter.getData().size() - 1) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeRemoved(position, adapter.getItemCount() - position);
        } else {
            adapter.removeItem(position);
        }
    }

    /**
     * Id of the item waiting for a publish answer; empty when none is pending.
     */
    public String pendingPublishId;

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectEntity, String contentId) {
        ToastHelper.show(getString(R.string.coll_success));
        // getCurrentItemBean never returns null, so an unknown contentId updates a new bean that
        // is not in the list.
        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getArticleBean().setIsCollect(1);
        StatisticsManager.getInstance().trackCollect(true, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectEntity, String contentId) {
        ToastHelper.show(getString(R.string.coll_cancel));
        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getArticleBean().setIsCollect(0);
        StatisticsManager.getInstance().trackCollect(false, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseEntity) {
        // Finds the item whose ArticleBean id equals the praised id, sets its count from
        // addPraise(true) and marks it praised; a null answer or empty id changes nothing.
        if (praiseEntity != null) {
            String id = praiseEntity.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getData().get(i);
                    if (newsItemBean.getArticleBean() != null && newsItemBean.getArticleBean().getId().equals(id)) {
                        StatisticsManager.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                        newsItemBean.getArticleBean().setPraiseCount(newsItemBean.getArticleBean().addPraise(true));
                        newsItemBean.getArticleBean().setIsPraise(1);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseEntity) {
        // Mirror of handleAddPraise: the matching ArticleBean gets the count from addPraise(false)
        // and isPraise 0.
        if (praiseEntity != null) {
            String id = praiseEntity.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getData().get(i).getArticleBean() != null && adapter.getData().get(i).getArticleBean().getId().equals(id)) {
                        adapter.getData().get(i).getArticleBean().setPraiseCount(adapter.getData().get(i).getArticleBean().addPraise(false));
                        adapter.getData().get(i).getArticleBean().setIsPraise(0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse commonResponse, String contentId) {
        ToastHelper.show(getString(R.string.coll_success));
        // Marks the media item collected, tracks it, and sends both a PaiCollectEvent and a state
        // event with isCollect 1 so other screens can follow.
        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getMediaBean().setIsCollect(1);
        StatisticsManager.getInstance().trackCollect(true, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(1, contentId));
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setIsCollect(1);
        stateEvent.setId(contentId);
        sendStateEvent(stateEvent);
    }

    @Override
    public void handleMediaDelCollect(CommonResponse commonResponse, String contentId) {
        ToastHelper.show(getString(R.string.coll_cancel));
        // Mirror of handleMediaAddCollect with isCollect 0.
        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getMediaBean().setIsCollect(0);
        StatisticsManager.getInstance().trackCollect(false, currentItemBean.getId(), currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(0, contentId));
        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
        stateEvent.setIsCollect(0);
        stateEvent.setId(contentId);
        sendStateEvent(stateEvent);
    }

    /**
     * Linear search of the adapter list by item id; returns a new empty NewsItemBean instead of
     * null when nothing matches.
     */
    public NewsItemBean getCurrentItemBean(String contentId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean item = adapter.getData().get(i);
            if (TextUtils.equals(contentId, item.getId())) {
                return item;
            }
        }
        return new NewsItemBean();
    }

    /**
     * Matches on the MediaBean id, updates its praise count and flag, then sends the new state to
     * other screens and applies it here through handleState.
     */
    @Override
    public void handleMediaAddPraise(NewsPraiseBean praiseEntity) {
        if (praiseEntity != null) {
            String id = praiseEntity.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getData().get(i);
                    if (newsItemBean.getMediaBean() != null && TextUtils.equals(newsItemBean.getMediaBean().getId(), id)) {
                        StatisticsManager.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                        newsItemBean.getMediaBean().setPraiseCount(newsItemBean.getMediaBean().addPraise(true));
                        newsItemBean.getMediaBean().setIsPraise(1);
                        newsItemBean.setMediaBean(newsItemBean.getMediaBean());
                        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                        stateEvent.setIsPraise(1);
                        stateEvent.setId(newsItemBean.getMediaBean().getId());
                        stateEvent.setPraiseCount(newsItemBean.getMediaBean().getPraiseCount());
                        sendStateEvent(stateEvent);
                        handleState(stateEvent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mirror of handleMediaAddPraise using addPraise(false) and isPraise 0.
     */
    @Override
    public void handleMediaDelPraise(NewsPraiseBean praisebean) {
        if (praisebean != null) {
            String id = praisebean.getId();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getData().get(i).getMediaBean() != null && TextUtils.equals(adapter.getData().get(i).getMediaBean().getId(), id)) {
                        adapter.getData().get(i).getMediaBean().setPraiseCount(adapter.getData().get(i).getMediaBean().addPraise(false));
                        adapter.getData().get(i).getMediaBean().setIsPraise(0);
                        PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                        stateEvent.setIsPraise(0);
                        stateEvent.setId(adapter.getData().get(i).getMediaBean().getId());
                        stateEvent.setPraiseCount(adapter.getData().get(i).getMediaBean().getPraiseCount());
                        sendStateEvent(stateEvent);
                        handleState(stateEvent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * An empty page changes nothing; page 1 replaces the list, later pages are added through
     * adapter.setData with false.
     */
    @Override
    public void handlePaiList(NewsContentResult newsContentBean) {
        hideLoading();
        if (newsContentBean.getList().size() > 0) {
            adapter.setData(pageNum == 1, newsContentBean.getList());
            // Once the adapter holds at least totalPages items, refreshLayout.setNoMoreData(true) is called;
            // e.g. 20 items with totalPages 20 triggers it.
            if (adapter.getData().size() >= totalPages) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void handlePublishPaiPai(CommonResponse commonResponse) {
        // The loading dialog is closed even when no publish is pending.
        LoadingDialogUtils.dismiss();
        if (!TextUtils.isEmpty(pendingPublishId)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsItemBean newsIt = adapter.getData().get(i);
                MediaBean mediaBean = newsIt.getMediaBean();
                // Marks the published item state 3, so a later More tap on it takes the share
                // branch of onMoreClick.
                if (mediaBean != null && TextUtils.equals(pendingPublishId, mediaBean.getId())) {
                    mediaBean.setState(3);
                    newsIt.setMediaBean(mediaBean);
                }
            }
            ToastHelper.show(commonResponse._response);
            EventBus.getDefault().post(new PublishSuccessEvent(pendingPublishId));
            pendingPublishId = "";
        }
    }

    @Override
    public void handleDeletePai(CommonResponse commonResponse) {
        // The item was already removed in deleteMedia; on success the remaining list and pageNum
        // are sent in a PaiDeleteEvent.
        if (commonResponse != null && commonResponse._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(adapter.getData(), pageNum));
        }
        // Closes the screen once the last item is gone, whether or not the request succeeded.
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }


    /**
     * Presenter is built and kept in initView2, so the one passed in here is not stored.
     */
    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        // An empty media id leaves every item untouched.
        String mediaId = followMediaParams.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            //遍历列表,改变关注状态
            for (int i = 0; i < adapter.getData().size(); i++) {
                MediaBean mediaBean = null;
                // The visible page updates its holder directly with changeFollowState; other pages
                // are re-bound through notifyItemChanged.
                if (i == viewPager2.getCurrentItem()) {
                    mediaBean = adapter.getData().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        ((MediaVerticalVideoHolder) adapter.getHolder(1, mediaBean.getId())).changeFollowState(true, mediaBean.getId());
                    }
                } else {
                    mediaBean = adapter.getData().get(i).getMediaBean();
                    if (mediaBean != null && mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        if (adapter != null) {
            detailCache.put(mediaBean.getId(), mediaBean);
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getData().get(i).getId(), mediaBean.getId())) {
                    adapter.notifyItemChanged(i, 100);
                }
            }
        }
    }

    @Override
    public void handleDelMedia(CommonResponse commonResponse) {

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        if (adapter != null) {
            ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
            detailCache.put(articleDetailResult.getId(), articleDetailResult);
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getData().get(i).getId(), articleDetailResult.getId())) {
                    adapter.notifyItemChanged(i, 100);
                }
            }
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String oSite) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (newsItemBean.getContentType() == 13) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null && TextUtils.equals(oSite, mediaBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
                if (newsArticleBean != null && TextUtils.equals(oSite, newsArticleBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(otherSiteResult);
                    adapter.notifyItemChanged(i, 1);
                }

            }
        }
    }

    /**
     * 获取传递过来的参数
     */
    public final void getIntentData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mediaId = bundle.getString("mediaId");
            newsItems = CacheHolder.INSTANCE.getNewsList();
            pageNum = bundle.getInt("page_num", 1);
            totalPages = bundle.getInt("pages", 0);
            type = bundle.getInt("type", 0);
            currentPosition = bundle.getInt("mPosition", 0);
            isOwner = bundle.getInt("isOwner", 0);
        }
    }

    /**
     * Plays the video of one page; the holder is looked up by holder type and item id, and pages
     * whose holder is neither vertical holder type play nothing.
     */
    public final void playVideoAt(int position) {
        final BaseItemHolder holder = adapter.getHolder(adapter.getHolderType(position), adapter.getData().get(position).getId());
        XYVerticalPlayer video = null;
        if (holder instanceof MediaVerticalVideoHolder)
            video = ((MediaVerticalVideoHolder) holder).getVideoPlayer();
        else if (holder instanceof NormalVerticalVideoHolder)
            video = ((NormalVerticalVideoHolder) holder).getVideoPlayer();
        if (video != null) {
            final XYVerticalPlayer lastvideo = video;
            // Drops the saved progress of the previously played item if it is still in the list.
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsItemBean tempNewsItem = adapter.getData().get(i);
                if (TextUtils.equals(playTag, tempNewsItem.getId())) {
                    clearPlaybackProgress(playTag);
                }
            }

            final NewsItemBean newsItemBean = (NewsItemBean) lastvideo.getTag();
            if (newsItemBean != null) {
                // Paid items from another original site are not played; all players stop and the
                // other site's info is requested, answered in handleOtherSiteInfo.
                if (newsItemBean.getPayAmount() > 0 && !newsItemBean.fromSameOriginalSite()) {
                    //当前新闻收费
                    GSYVideoManager.releaseAllVideos();
                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                    otherSiteParams.setOtherSite(newsItemBean.getDetailSiteId());
                    mediaPresenter.requestOtherSiteInfo(otherSiteParams);
                } else {
                    //当前新闻不收费,则开始播放
                    if (!lastvideo.isInPlayingState()) {
                        lastvideo.startPlayLogic();
                    }
                }
                // Runs for both branches, so paid items still get their detail and count events.
                requestDetail(newsItemBean.getContentId(), newsItemBean.getId(), newsItemBean.getContentType());
            }
            playTag = lastvideo.getPlayTag();
        }
    }

    /**
     * Sends count and integral events on every call, but requests the detail only once per item
     * id.
     */
    public final void requestDetail(String contentId, String itemId, int contentType) {
        EventBus.getDefault().post(new AddCountEvent(contentId, contentType, 0));
        EventBus.getDefault().post(new AddIntegralEvent(contentId, contentType, 0));
        if (!detailCache.containsKey(itemId)) {
            // The null entry marks the request as sent so later calls for the same id skip it
            // until onRefresh clears the map.
            detailCache.put(itemId, null);
            // Subscribe content types go to the media detail request with both ids; others go to
            // the news detail request with id and type.
            if (NewsItemBean.isSubscribe(contentType)) {
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(itemId);
                mediaContentDetailParams.setCId(contentId);
                mediaPresenter.requestMediaDetail(mediaContentDetailParams);
            } else {
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(itemId);
                detailParams.setContentType(contentType);
                mediaPresenter.requestNewsDetailResult(detailParams);
            }
        }
    }

    /**
     * Sends the whole adapter list so other screens can sync with the changes made here.
     */
    public final void postVideoResultUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getData()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only back.
        postVideoResultUpdate();
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // When the player is in window full screen, back leaves that mode and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        if (mediaPresenter != null) {
            mediaPresenter.destroy();
            mediaPresenter = null;
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        // Only the visible item's progress is cleared; keys of other items stay in the store.
        if (adapter.getData().size() > 0) {
            clearPlaybackProgress(adapter.getData().get(viewPager2.getCurrentItem()).getId());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterMonitors();
    }

    @OnClick({R2.id.share, R2.id.back})
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.share) {
            // The share button reuses the More logic for the visible page.
            onMoreClick(viewPager2.getCurrentItem());
        } else if (id == R.id.back) {
            onBackPressed();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registers only if not registered yet, since onStart can run several times before
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerMonitors();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail screen opened by onOpenDetail, playback is not resumed once.
        if (skipResume) {
            skipResume = false;
        } else if (resumePlayback) {
            GSYVideoManager.onResume();
        }
        // Reports the visible item as shown again; onStop reports it hidden.
        trackItemExposure(viewPager2.getCurrentItem(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerDialog != null) {
            playerDialog.dismiss();
        }
        // Only a video playing at pause time is resumed later in onResume.
        resumePlayback = GSYVideoManager.instance().isPlaying();
        if (resumePlayback) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        trackItemExposure(viewPager2.getCurrentItem(), false);
    }

    /**
     * Creates the network listener once; on a change while a video plays, the item with the
     * current play tag gets the new network name on its holder.
     */
    public final void initNetInfo() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String netName) {
                    if (GSYVideoManager.instance().isPlaying()) {
                        if (TextUtils.equals(netName, "WIFI")) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                NewsItemBean tempNewsItem = adapter.getData().get(i);
                                if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), tempNewsItem.getId())) {
                                    // Subscribe items are looked up as holder type 1 and cast to
                                    // MediaVerticalVideoHolder, other items as type 2 and cast to
                                    // NormalVerticalVideoHolder.
                                    if (tempNewsItem.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.getHolder(1, tempNewsItem.getId())).setVideoNetStatus(tempNewsItem.getId(), netName);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.getHolder(2, tempNewsItem.getId())).setVideoNetStatus(tempNewsItem.getId(), netName);
                                    }
                                }
                            }

                        } else if (TextUtils.equals(netName, "MOBILE")) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                NewsItemBean tempNewsItem = adapter.getData().get(i);
                                if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), tempNewsItem.getId())) {
                                    if (tempNewsItem.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.getHolder(1, tempNewsItem.getId())).setVideoNetStatus(tempNewsItem.getId(), netName);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.getHolder(2, tempNewsItem.getId())).setVideoNetStatus(tempNewsItem.getId(), netName);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void handleError(boolean isStatusError, String apiName, int code, String msg) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(apiName)) {
            hideLoading();
            ToastHelper.show(msg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(apiName)) {
            hideLoading();
            if (newsItems == null || newsItems.isEmpty()) {
                return;
            }
            adapter.setData(pageNum == 1, newsItems);
            newsItems.clear();
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(apiName)) {
            ToastHelper.show(msg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(apiName)) {
            ToastHelper.show(msg);
        } else if (DeletePaiPaiLogic.class.getName().equals(apiName)) {
            ToastHelper.show(msg);
        } else if (PublishPaiPaiLogic.class.getName().equals(apiName)) {
            // A failed publish also closes the loading dialog and forgets the pending id.
            ToastHelper.show(msg);
            LoadingDialogUtils.dismiss();
            pendingPublishId = "";
        }
    }

    public void hideLoading() {
        refreshFinish();
    }

    /**
     * Picks one of four refreshLayout calls from whether this was page 1 and whether noMore is
     * set.
     */
    public void refreshFinish() {
        if (pageNum == 1) {
            if (noMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    public void noMoreData(boolean b) {
        this.noMore = b;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent stateEvent) {
        if (activityFlag == stateEvent.getActivityFlag()) {
            return;
        }
        handleState(stateEvent);
        adapter.notifyDataSetChanged();
    }


    /**
     * Applies an event to the item whose NewsItemBean id matches: comment and praise when their
     * counts are 0 or more, share only when its count is above 0; each holder is looked up as type
     * 1.
     */
    public void handleState(PaiPraiseStateEvent stateEvent) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (TextUtils.equals(newsItemBean.getId(), stateEvent.getId())) {
                MediaBean paiPai = newsItemBean.getMediaBean();
                if (stateEvent.getCommentCount() >= 0) {
                    paiPai.setCommentCount(stateEvent.getCommentCount());
                    ((MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId())).initComment(stateEvent.getId(), stateEvent.getCommentCount(), paiPai.getIsComment(), paiPai.getIsShield());
                }

                if (stateEvent.getPraiseCount() >= 0) {
                    paiPai.setPraiseCount(stateEvent.getPraiseCount());
                    paiPai.setIsPraise(stateEvent.getIsPraise());
                    ((MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId())).changePraise(paiPai.getId(), stateEvent.getIsPraise(), stateEvent.getPraiseCount());
                }

                if (stateEvent.getShareCount() > 0) {
                    paiPai.setShareCount(stateEvent.getShareCount());
                    ((MediaVerticalVideoHolder) adapter.getHolder(1, stateEvent.getId())).initShare(stateEvent.getShareCount(), stateEvent.getId());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (newsItemBean.getMediaBean() != null && newsItemBean.isSubscribe()) {
                if (TextUtils.equals(event.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                    newsItemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                    if (!isTopActivity()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Builds the list request for the current `type` and pageNum; for 209 nothing is sent when the
     * starting list is empty.
     */
    public final void loadPage() {
        if (type == 209) {
            if (newsItems == null || newsItems.size() < 1) {
                return;
            }
            GetMyPaipaiParams getMyPaiPaiParams = new GetMyPaipaiParams();
            getMyPaiPaiParams.setPageSize(pageSize);
            getMyPaiPaiParams.setPageNum(pageNum);
            getMyPaiPaiParams.setMediaId(mediaId);
            mediaPresenter.requestMyPaiList(getMyPaiPaiParams);
        } else if (type == 210) {
            ObtainAllPaiParams getAllPaiParams = new ObtainAllPaiParams();
            getAllPaiParams.setPageNum(pageNum);
            getAllPaiParams.setPageSize(pageSize);
            mediaPresenter.requestAllPaiList(getAllPaiParams);
        } else if (111 == type) {
            GetContentListByTypeParams contentListBean = new GetContentListByTypeParams();
            contentListBean.mediaId = mediaId;
            contentListBean.isOwner = isOwner;
            // The media news request asks only for content type "13", the type handleOtherSiteInfo
            // reads from MediaBean.
            contentListBean.contentTypes = "13";
            contentListBean.pageNum = pageNum;
            contentListBean.userId = UserManager.getInstance().getUserId();
            mediaPresenter.requestMediaNewsList(contentListBean);
        }
    }

    /**
     * Drives playback from paging: a page is played once scrolling goes idle, and the first
     * selection plays directly.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Last selected page; -1 until the first selection, which trackItemExposure treats as no
         * item.
         */
        public int lastPage = -1;
        public boolean firstSelect = true;

        private void playPage(int position) {
            playVideoAt(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Idle means the pager has settled, so the last selected page is played; while
            // settling any open player dialog is closed.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (lastPage >= 0) {
                    playVideoAt(lastPage);
                }
            } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                if (playerDialog != null) {
                    playerDialog.dismiss();
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Reports the old page hidden and the new one shown; on the first call lastPage is -1,
            // so only the new page is reported.
            trackItemExposure(lastPage, false);
            trackItemExposure(position, true);
            // The first selection comes from the jump in initView2, which has no smooth scroll, so
            // playback is posted to run after the current main-thread work instead of waiting for
            // an idle scroll state.
            if (firstSelect) {
                firstSelect = false;
                viewPager2.post(() -> playPage(position));
            }
            lastPage = position;
        }
    }

    /**
     * Out-of-range positions such as -1 give no item from getItemOrNull, so nothing is tracked for
     * them.
     */
    public final void trackItemExposure(int position, boolean visible) {
        NewsItemBean item = adapter.getItemOrNull(position);
        if (item != null) {
            StatisticsManager.getInstance().trackVisible(visible, item.getId(),
                    item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
        }
    }
}
