/*
 * Runs the audio detail screen. It builds a list of news items from the launching intent, attaches
 * a shared list audio player to the page's root container, and keeps the player, the popup list
 * adapter and each item's praise and comment counts in step. getIntentData fills items either from
 * the intent's item or from the cached list, then requests detail, requests a neighbouring audio
 * list, or shows the player at once. Presenter callbacks (handleNewsDetailResult,
 * handleMediaDetail, handleAudioListResult, handleError) update items and call showAudioPlayer,
 * and player callbacks feed praise, comment, share and position changes back to the presenter or
 * the navigation helpers. items, selectedPosition, skipPlayback and commentActions are shared by
 * almost every method, and selectedPosition must be a valid index into items whenever the player
 * is shown or refreshed.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import utils.DensityUtils;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.news.AudioListPresenter;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.adapter.AudioListAdapter;
import support.CacheHolder;
import app.support.NavigationHelper;
import app.support.NewsPropertiesUtils;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;
import app.support.StatusBarUtils;

import popup.AudioPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracker.PlaybackTracker;

import org.greenrobot.eventbus.EventBus;

import statistics.StatisticsManager;

import ui.MediaType;
import ui.VideoPlayerManager;

import app.user.UserManager;

/**
 * 音频详情页
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<AudioListPresenter> implements AudioListWrapper.View, ListAudioPlayer.OperateAudioListener, AudioListAdapter.OnItemClickListener2 {
    /**
     * Status overlay whose error type is switched between the numeric values 2 (set in initView2),
     * 4 (once content or the player is shown) and 1 (on detail failures, together with a retry
     * click listener).
     */
    @BindView(R2.id.empty_layout)
    public EmptyLayout mEmptyLayout;

    /**
     * The same list object is handed to AudioListAdapter and to the player, so setAudioList clears
     * and refills it in place instead of assigning a new list; a new reference would leave the
     * adapter showing the old one.
     */
    public List<NewsItemBean> items = new ArrayList<>();
    /**
     * Index into items that carries the selection flag; selectItem only moves it to in-range
     * indexes, and showAudioPlayer, startPlay and refreshPlayerItem read items at this index.
     */
    public int selectedPosition;//当前选中item position
    public ListAudioPlayer audioPlayer;//播放器
    public AudioListAdapter adapter;//弹窗适配器
    public int popupWidth;//弹窗宽度
    public AudioPopupWindow popupWindow;//弹窗
    public ViewGroup rootContainer;//页面跟布局
    /**
     * Replaced by an empty AudioBean when the intent lacks "audio_connect_type", so getFromType
     * can be called without a null check; its fromType chooses the flow in getIntentData and
     * requestAudioList.
     */
    public AudioBean audioBean;//当前的详细信息 fromType进入类型
    public NewsItemBean currentItem;//当前item
    public NewsAddPraiseParams newsPraiseParams;//点赞取消点赞request
    public AddPraiseParams praiseParams;//点赞取消点赞request
    public ImageView praiseIcon;//点赞图标
    public TextView praiseText;//点赞数
    public String channelId;//频道 id
    public RelativeLayout titleLayout;
    /**
     * Comment data cached per item: article ids are keys as they are, subscribe items use
     * MEDIA_KEY plus the id. requestDetail puts a null value before it sends a request, so a
     * present key blocks a repeat request, and the real value replaces it when the detail response
     * arrives.
     */
    public Map<String, CommentActionBean> commentActions;
    /**
     * Prefix that keeps media ids apart from article ids in commentActions.
     */
    public static final String MEDIA_KEY="media";
    /**
     * Set only when fromType is 1; showAudioPlayer then always calls startPlay instead of
     * comparing the selected id with what the shared player is playing.
     */
    public boolean isSingleDetail = false; //是否为单个音频

    /**
     * While true, startPlay does nothing. It is set when the shared player already plays the
     * selected item, after a detail response has shown the player, and at the start of onDestroy,
     * so later showAudioPlayer calls (for example from onResume) do not restart playback through
     * startPlay.
     */
    public boolean skipPlayback =false;//用户标记是跳过播放器的二次播放


    /**
     * Click handler that handleError installs after a news-detail failure with code 0; it goes
     * through requestCurrentDetail, so it does nothing while currentItem is null.
     */
    private void retryNewsDetail(View view) {
        if (currentItem != null) {
            commentActions.remove(currentItem.getId());
            requestCurrentDetail();
        }
    }

    /**
     * Same retry path for a failed media-detail request.
     */
    private void retryMediaDetail(View view) {
        if (currentItem != null) {
            commentActions.remove(MEDIA_KEY + currentItem.getId());
            requestCurrentDetail();
        }

    }

    /**
     * Order matters here: commentActions, the adapter and the popup must exist before
     * getIntentData, because getIntentData may call requestDetail (which reads commentActions) or
     * showAudioPlayer. onNewIntent calls this again, which rebuilds the map, adapter and popup for
     * the new intent.
     */
    @Override
    public void initView2() {
        commentActions = new HashMap<>();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The popup is as wide as the screen, in pixels.
        popupWidth = DensityUtils.getScreenWidth(context);
        adapter = new AudioListAdapter(this, items);
        adapter.setOnItemClickListener(this);
        popupWindow = new AudioPopupWindow(this, R.layout.popuwindow_audio, popupWidth, adapter);
        getIntentData();
        // Runs after getIntentData because currentItem is only filled there, from the intent extra
        // or from the cached list.
        if (currentItem != null) {
            PlaybackTracker.track(this,currentItem.getContentId());
        }
    }

    /**
     * Moves the selection flag from the old index to the new one. Example: three items,
     * selectedPosition 0, selectItem(2) clears item 0 and selects item 2; selectItem(3) is out of
     * range and changes nothing.
     */
    public final void selectItem(int i) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (i >= 0 && i < items.size()) {
            items.get(selectedPosition).setSelect(false);
            selectedPosition = i;
            items.get(selectedPosition).setSelect(true);
        }
    }

    /**
     * Copies page fields from the media bean for subscribe items or from the article bean for
     * articles; only subscribe items get a media id, and other items get only the content type.
     * The matching bean must be non-null for the branch that is taken.
     */
    public final PageInfoBean buildPageInfo(NewsItemBean item) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (item.isSubscribe()) {
            pageInfoBean.setContentId(item.getMediaBean().getId());
            pageInfoBean.setTitle(item.getMediaBean().getTitle());
            pageInfoBean.setUrl(item.getMediaBean().getUrl());
            pageInfoBean.setPubTime(item.getMediaBean().getPublishTime());
            pageInfoBean.setMediaId(item.getMediaBean().getMediaId());
        } else if (item.isArticle()) {
            pageInfoBean.setContentId(item.getArticleBean().getId());
            pageInfoBean.setTitle(item.getArticleBean().getTitle());
            pageInfoBean.setUrl(item.getArticleBean().getUrl());
            pageInfoBean.setPubTime(item.getArticleBean().getPublishTime());
        }
        pageInfoBean.setContentType(item.getContentType());
        return pageInfoBean;

    }

    /**
     * Two paths: reuse the player held by VideoPlayerManager, or create one with the application
     * context and store it there so later calls find it. Either way the player is detached from
     * any old parent and added to this page's root container.
     */
    public final void showAudioPlayer() {

        if (items.size() > 0 && selectedPosition<items.size() ) {
            rootContainer = findViewById(R.id.root_container);
            if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
                audioPlayer = VideoPlayerManager.getInstance().getAudioPlayer();
                audioPlayer.setOperateAudioListener(this);
                praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
                praiseText = audioPlayer.findViewById(R.id.tv_audio_detail_praise);
                if (!isSingleDetail){
                    // If the shared player is on a different item, it is given the list and jumps
                    // to the selected position; if it is already on this item, skipPlayback is set
                    // so startPlay does not restart what is playing.
                    if (!TextUtils.equals(audioPlayer.getCurrentPositionId(),items.get(selectedPosition).getId())){
                        // bindMedia is called before the list switch only for content type 5 or
                        // subscribe items.
                        if (items.get(selectedPosition).getContentType()==5 || items.get(selectedPosition).isSubscribe()){
                            audioPlayer.bindMedia(MediaType.audio,items.get(selectedPosition).getId());
                        }
                        audioPlayer.setAudioList(items,selectedPosition);
                        audioPlayer.playPosition(selectedPosition);
                    }else {//跳过二次播放
                        skipPlayback =true;
                        startPlay();
                    }
                }else {
                    startPlay();

                }
            } else {
                // Keeps a player that an earlier call on this page already created.
                if (audioPlayer==null){
                    audioPlayer = new ListAudioPlayer(getApplicationContext(), false);
                    audioPlayer.setOperateAudioListener(this);
                }
                praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
                praiseText = audioPlayer.findViewById(R.id.tv_audio_detail_praise);
                // The status-bar margin is applied only to a newly created player.
                adjustTitleLayout();
                startPlay();
                VideoPlayerManager.getInstance().setAudioPlayer(audioPlayer);
            }
            // Android throws IllegalStateException when a view that still has a parent is added to
            // another ViewGroup, so the player is removed from its old parent first.
            ViewParent vp = audioPlayer.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeView(audioPlayer);
            }
            audioPlayer.setDetailMode(true);
            audioPlayer.startProgressTimer();
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            rootContainer.addView(audioPlayer);

        }
    }

    /**
     * Sets the player's title bar top margin to the status bar height. The cast requires the title
     * layout's parent to be a ConstraintLayout, or a ClassCastException is thrown.
     */
    public final void adjustTitleLayout() {
        titleLayout = audioPlayer.findViewById(R.id.titleLayout);
        int height = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.setMargins(0, height, 0, 0);
        titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * Subscribe items send an AddPraiseParams with content id and user id to the media praise
     * calls; other items send a NewsAddPraiseParams holding only the id. Both params objects are
     * created once and overwritten on every call. The integral event fires only when adding, the
     * statistics praise call only for non-subscribe items, and the keyword recorder runs in every
     * case.
     */
    @Override
    public void addCancelPraise(NewsItemBean checkedItem, boolean isCancelPraise) {
        if (checkedItem.isSubscribe()) {
            if (praiseParams == null) {
                praiseParams = new AddPraiseParams();
            }
            praiseParams.setContentId(checkedItem.getId());
            praiseParams.setUserId(UserManager.getInstance().getUserId());
            if (isCancelPraise) {
                presenter.requestCancelMediaPraise(praiseParams);
            } else {
                presenter.requestAddMediaPraise(praiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(checkedItem.getId(), 0, 2));
            }
        } else {
            if (newsPraiseParams == null) {
                newsPraiseParams = new NewsAddPraiseParams();
            }
            newsPraiseParams.setId(checkedItem.getId());
            if (isCancelPraise) {
                presenter.cancelPraise(newsPraiseParams);
            } else {
                presenter.addPraise(newsPraiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(checkedItem.getId(), 0, 2));
                StatisticsManager.getInstance().onPraise(checkedItem.getId(), checkedItem.getTitle(), checkedItem.getUrl(), checkedItem.getChannelId(), checkedItem.getChannelName());
            }
        }
        SearchKeywordRecorder.recordPraise(!isCancelPraise, buildPageInfo(checkedItem));
    }

    /**
     * @param newsItemBean 新闻Item
     * @param type         skipType
     */
    public final void requestDetail(NewsItemBean newsItemBean, int type) {

        // Sends at most one detail request per item: the null placeholder goes in before the
        // request, so a second call before the response sees the key and returns. type becomes
        // skipType, and the handlers read it: 0 shows the player, 1 opens the comment page.
        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
            if (!commentActions.containsKey(MEDIA_KEY + newsItemBean.getId())) {
                commentActions.put(MEDIA_KEY + newsItemBean.getId(), null);
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(newsItemBean.getId());
                params.setSkipType(type);
                presenter.requestMediaDetail(params);
            }
        } else {
            if (!commentActions.containsKey(newsItemBean.getId())) {
                commentActions.put(newsItemBean.getId(), null);
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(newsItemBean.getId());
                detailParams.setContentType(newsItemBean.getContentType());
                detailParams.setSkipType(type);
                presenter.requestNewsDetailResult(detailParams);
            }

        }
    }


    /**
     * Finishes the page whatever position the player reports.
     */
    @Override
    public void closeView(int currentPosition) {
        finish();
    }

    /**
     * Uses skipType 0, so a successful response shows and refreshes the player.
     */
    public final void requestCurrentDetail(){
        requestDetail(currentItem,0);
    }

    public final void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each extra is read only when present; currentItem stays null when "newsItemBean" is missing,
     * which sends getIntentData to the cached-list branch.
     */
    public final void readIntentExtras(){
        Intent intent = getIntent();
        if (intent.hasExtra("audio_connect_type")) {
            audioBean = intent.getParcelableExtra("audio_connect_type");
        }
        if (intent.hasExtra("newsItemBean")) {
            currentItem = intent.getParcelableExtra("newsItemBean");
        }
        if (audioBean==null){
            audioBean = new AudioBean();
        }
    }

    /**
     * Gives the player the whole list, binds the selected item's id and starts playback;
     * selectedPosition must be a valid index into items.
     */
    public final void startPlay(){
        if (!skipPlayback){
            audioPlayer.setUp(items, true, selectedPosition);
            audioPlayer.bindMedia(MediaType.audio,items.get(selectedPosition).getId());
            audioPlayer.startPlayLogic();
        }

    }


    @Override
    public int getContentView() {
        return R.layout.activity_audio_detail;
    }

    /**
     * With an intent item there are three flows: fromType 1 requests that item's detail and shows
     * the player when the response arrives; another non-zero fromType requests a neighbouring
     * list, which setAudioList merges in; 0 shows the player at once. Without an intent item, the
     * cached list is copied into items and the "position" extra (default 0) picks the current one.
     */
    public final void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        readIntentExtras();
        if (currentItem!=null){
            items.clear();
            selectedPosition = 0;
            items.add(currentItem);

            if (audioBean.getFromType()==1){
                isSingleDetail = true;
                requestCurrentDetail();
            }else {
                currentItem.setSelect(true);
                selectedPosition = 0;
                if (audioBean.getFromType() != 0) {
                    requestAudioList();
                }else {
                    showAudioPlayer();
                }
            }

        }else {
            // position and channelId are read before the null check, so they are set even when no
            // cached list exists.
            List<NewsItemBean> list = CacheHolder.instance.getList();
            selectedPosition = intent.getIntExtra("position", 0);
            channelId = intent.getStringExtra("channelId");
            if (list == null) {
                return;
            }
            if (list.size() <= 0) {
                ToastHelper.show(getString(R.string.string_data_error));
                return;
            }
            // items is a separate list filled with the cached elements, so clearing it later
            // leaves the cached list as it was, though the item objects themselves are shared.
            items.clear();
            items.addAll(list);
            // Throws IndexOutOfBoundsException when the "position" extra is not below the cached
            // list's size.
            currentItem = items.get(selectedPosition);
            currentItem.setSelect(true);
        }
    }

    /**
     * Any non-default font scale is reset, so text keeps its layout size. Example: a system scale
     * of 1.3 becomes 1.0 here. setToDefaults resets every field of that Configuration object, not
     * only fontScale.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res && res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * update data
     *
     * @param add       是否增加
     * @param contentId 要处理的文章id
     */
    public final int applyPraise(boolean add, String contentId) {
        // Finds the first item with the given id, lets its article or media bean raise or lower
        // the count, and returns the new count. It returns 0 when no item matches, when the item
        // is neither article nor subscribe, or when its bean is null; break stops at the first
        // match.
        int praiseCount = 0;
        for (int i = 0; i < items.size(); i++) {
            NewsItemBean newsItemBean = items.get(i);
            if (TextUtils.equals(newsItemBean.getId(), contentId)) {
                if (newsItemBean.isArticle()) {
                    if (newsItemBean.getArticleBean() != null) {
                        praiseCount = newsItemBean.getArticleBean().addPraise(add);

                    }
                } else if (newsItemBean.isSubscribe()) {
                    if (newsItemBean.getMediaBean() != null) {
                        praiseCount = newsItemBean.getMediaBean().addPraise(add);
                    }
                }
                break;
            }
        }
        return praiseCount;
    }


    /**
     * Runs after a successful add; the icon is selected and the text shows the count returned by
     * applyPraise.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean, String contentId) {
        praiseIcon.setSelected(true);
        int praiseCount = applyPraise(true, contentId);
        praiseText.setText(String.valueOf(praiseCount));
    }

    /**
     * An empty or null result list leaves items and the player as they are.
     */
    @Override
    public void handleAudioListResult(NewsContentResult result) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.getList() != null && result.getList().size() > 0) {
            setAudioList(result.getList());
        }
    }

    /**
     * A count of 0 shows the praise label string instead of "0"; other counts go through
     * formatCount.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean, String contentId) {
        praiseIcon.setSelected(false);
        int praiseCount = applyPraise(false, contentId);
        if (praiseCount == 0) {
            praiseText.setText(R.string.string_praise);
        } else {
            praiseText.setText(StringUtils.formatCount(praiseCount));
        }

    }

    /**
     * Errors are told apart by comparing tag with the name of the logic class that failed. For
     * detail requests, a non-zero code only shows a toast, while code 0 shows error type 1 and a
     * click retry. When either list request fails, the current items are passed through
     * setAudioList so the player still gets a list; the subscribe-list failure also adds the code
     * to the toast text.
     */
    @Override
    public void handleError(boolean isStatusError, String tag, int code, String msg) {
        if (TextUtils.equals(tag, RequestNewsDetailLogic.class.getName())) {
            if (code!=0){
                ToastHelper.show(msg);
            }else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> retryNewsDetail(view));
            }
        } else if (TextUtils.equals(GetAudioListLogic.class.getName(), tag)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastHelper.show(msg);
            if (items != null) {
                setAudioList(items);
            }
        } else if (TextUtils.equals(NewsAddPraiseLogic.class.getName(), tag)) {
            ToastHelper.show(msg);
        } else if (TextUtils.equals(NewsCancelPraiseLogic.class.getName(), tag)) {
            ToastHelper.show(msg);
        } else if (GetSubscribeAudioAroundLogic.class.getName().equals(tag)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastHelper.show(msg+code);
            if (items != null && items.size()>0) {
                setAudioList(items);
            }
        }else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag)) {
            if (code!=0){
                ToastHelper.show(msg);
            }else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> retryMediaDetail(view));
            }
        }
    }

    /**
     * Builds a selected item from the media bean and stores its comment action under MEDIA_KEY
     * plus the id, replacing the null placeholder. Matching entries in items get the new bean and
     * counts, and those counts are copied into the player's list. skipType 0 shows the player
     * before setting skipPlayback, so only that first show can start playback through startPlay;
     * skipType 1 opens the comment page. The visit count is then refreshed for currentItem.
     */
    @Override
    public void handleMediaDetail(MediaBean result, MediaContentDetailParams params) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSelect(true);
        newsItemBean.setId(result.getId());
        newsItemBean.setContentType(result.getContentType());
        newsItemBean.setMediaBean(result);
        newsItemBean.setUrl(result.getUrl());
        CommentActionBean commentAction = new CommentActionBean();
        commentAction.setMediaBean(result);
        commentAction.setCommentTotal(result.getCommentCount());
        commentActions.put(MEDIA_KEY + newsItemBean.getId(), commentAction);
        //处理items中对应item的点赞数、评论数
        if (!items.isEmpty()) {
            // Every entry whose id matches is updated, and syncPraiseCounts runs once for each
            // match.
            for (int i = 0; i < items.size(); i++) {
                NewsItemBean newsItemBean1 = items.get(i);
                if (TextUtils.equals(items.get(i).getId(), newsItemBean.getId())) {
                    newsItemBean1.setMediaBean(result);
                    newsItemBean1.setPraiseCount(result.getPraiseCount());
                    newsItemBean1.setCommentCount(result.getCommentCount());
                    items.set(i, newsItemBean1);
                    syncPraiseCounts();
                }
            }
        }

        // skipPlayback is set only after showAudioPlayer, so the call just before it can still
        // start playback.
        if (params.getSkipType() == 0) {
            showAudioPlayer();
            skipPlayback =true;
            refreshPlayerItem();
            audioPlayer.refreshById(commentAction.getId());
        } else if (params.getSkipType() == 1) {
            NavigationHelper.openMediaComment(commentAction, activity, buildPageInfo(newsItemBean));
        }
        NewsPropertiesUtils.refreshVisitCount(new NewsItemBean(currentItem.getId(), currentItem.getContentType()));

    }

    /**
     * Same flow as handleMediaDetail for articles. The detail fields are copied into a new
     * NewsArticleBean, with the long title as its title, and the comment action is stored under
     * the plain id together with its check, comment and shield flags.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params) {
        ArticleDetailResult articleDetailResult = result.getArticleDetailResult();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsArticleBean newsArticleBean = new NewsArticleBean();
        newsArticleBean.setAuthor(articleDetailResult.getAuthor());
        newsArticleBean.setChannelId(articleDetailResult.getChannelId());
        newsArticleBean.setContentType(articleDetailResult.getContentType());
        newsArticleBean.setCreatetime(articleDetailResult.getCreatetime());
        newsArticleBean.setId(articleDetailResult.getId());
        newsArticleBean.setUrl(articleDetailResult.getUrl());
        newsArticleBean.setDescription(articleDetailResult.getDescription());
        newsArticleBean.setInitvisitCount(articleDetailResult.getInitvisitCount());
        newsArticleBean.setIsComment(articleDetailResult.getIsComment());
        newsArticleBean.setIsPush(articleDetailResult.getIsPush());
        newsArticleBean.setIsShield(articleDetailResult.getIsShield());
        newsArticleBean.setIscheck(articleDetailResult.getIscheck());
        newsArticleBean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        newsArticleBean.setCoverImg(articleDetailResult.getMCoverImg());
        newsArticleBean.setMoVideoPath(articleDetailResult.getMoVideoPath());
        newsArticleBean.setTitle(articleDetailResult.getLongTitle());
        newsArticleBean.setIsCollect(articleDetailResult.getIsCollect());
        newsArticleBean.setCommentCount(articleDetailResult.getCommentCount());
        newsArticleBean.setIsPraise(articleDetailResult.getIsPraise());
        newsArticleBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsArticleBean.setSharePic(articleDetailResult.getSharePic());
        newsArticleBean.setSharePic_s(articleDetailResult.getSharePic_s());
        newsArticleBean.setMSharePic(articleDetailResult.getMSharePic());
        newsArticleBean.setMSharePic_s(articleDetailResult.getMSharePic_s());
        newsArticleBean.setMListpattern(articleDetailResult.getMListpattern());
        newsArticleBean.setUserName(articleDetailResult.getUserName());
        newsArticleBean.setReporterArr(articleDetailResult.getReporterArr());
        newsArticleBean.setOpenPraise(articleDetailResult.getOpenPraise());

        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSelect(true);
        newsItemBean.setNewsIsPraise(articleDetailResult.getIsPraise());
        newsItemBean.setId(articleDetailResult.getId());
        newsItemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsItemBean.setContentType(articleDetailResult.getContentType());
        newsItemBean.setArticleBean(newsArticleBean);
        CommentActionBean commentAction = new CommentActionBean();
        commentAction.setId(articleDetailResult.getId());
        commentAction.setIscheck(articleDetailResult.getIscheck());
        commentAction.setIsComment(articleDetailResult.getIsComment());
        commentAction.setIsShield(articleDetailResult.getIsShield());
        commentAction.setCommentTotal(articleDetailResult.getCommentCount());
        commentActions.put(newsItemBean.getId(), commentAction);
        //处理items中对应item的点赞数、评论数
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                NewsItemBean newsItemBean1 = items.get(i);
                if (TextUtils.equals(items.get(i).getId(), newsItemBean.getId())) {
                    newsItemBean1.setArticleBean(newsArticleBean);
                    newsItemBean1.setPraiseCount(newsArticleBean.getPraiseCount());
                    newsItemBean1.setCommentCount(newsArticleBean.getCommentCount());
                    items.set(i, newsItemBean1);
                    syncPraiseCounts();
                }
            }
        }
        // skipType 0 came from requestDetail or loadDetailData; 1 came from
        // skipToCommentDetailActivity.
        if (params.getSkipType() == 0) {
            showAudioPlayer();
            skipPlayback =true;
            refreshPlayerItem();
            audioPlayer.refreshById(commentAction.getId());
        } else if (params.getSkipType() == 1) {
            NavigationHelper.openNewsComment(commentAction, activity, buildPageInfo(newsItemBean));
        }
        NewsPropertiesUtils.refreshVisitCount(new NewsItemBean(currentItem.getId(), currentItem.getContentType()));

    }


    /**
     * 刷新播放器当前的item
     */
    public final void refreshPlayerItem() {

        // Pushes the selected item to the player, then runs statistics, which records something
        // only when the id differs from the player's statistics tag.
        if (audioPlayer != null && items.size()>0 ) {
            NewsItemBean item = items.get(selectedPosition);
            audioPlayer.updateCurrentItem(item);
            statistics(item);
        }
    }

    /**
     * 获取音频列表
     */
    public final void requestAudioList() {
        // fromType picks the request: 3 sends topic parameters (audio, topic and group ids), 4
        // sends the current id, and 5 sends the current id plus a media id when one is present.
        // Any other value asks for the channel's list, using the channel code when it is not empty
        // and otherwise the channel id.
        if (audioBean.getFromType() == 3) {
            GetTopicAudioAroundParams getTopicAudioParams = new GetTopicAudioAroundParams();
            getTopicAudioParams.setAudioId(currentItem.getContentId());
            getTopicAudioParams.setChannelId(audioBean.getTopicId());
            getTopicAudioParams.setGroupId(currentItem.getTopicChildID());
            presenter.requestTopicAudioList(getTopicAudioParams);
        } else if (audioBean.getFromType()==4) {
            GetAudiosByAttentionParams params = new GetAudiosByAttentionParams();
            params.setId(currentItem.getId());
            presenter.getAudiosByAttention(params);
        }else if (audioBean.getFromType()==5) {
            GetSubscribeAudioAroundParams getSubscribeAudioParams = new GetSubscribeAudioAroundParams();
            getSubscribeAudioParams.setId(currentItem.getId());
            if (!TextUtils.isEmpty(audioBean.getMediaId())) {
                getSubscribeAudioParams.setMediaId(audioBean.getMediaId());
            }
            presenter.getAudiosByLatest(getSubscribeAudioParams);
        }else {
            GetAudioListParams getAudioListParams = new GetAudioListParams();
            if (TextUtils.isEmpty(audioBean.getChannelCode())) {
                getAudioListParams.setChannelId(audioBean.getChannelId());
            } else {
                getAudioListParams.setChannelCode(audioBean.getChannelCode());
            }
            getAudioListParams.setAudioId(currentItem.getContentId());
            presenter.requestAudioList(getAudioListParams);
        }

    }

    /**
     * 用新列表替换当前列表，已有的item沿用原对象，并选中当前item
     */
    public final void setAudioList(List<NewsItemBean> resultList) {
        // Example: items [A], currentItem A, result [X, A', Y]. A' is flagged and selectedPosition
        // becomes 1; A' is then replaced by the existing A object, so items becomes [X, A, Y].
        // When currentItem's id is missing from the result, selectedPosition keeps its old value.
        // audioPlayer must be non-null by the last line.
        for (int i = 0; i < resultList.size(); i++) {
            if (TextUtils.equals(resultList.get(i).getId(), currentItem.getId())) {
                resultList.get(i).setSelect(true);
                selectedPosition = i;
            } else {
                resultList.get(i).setSelect(false);
            }
        }
        if (items.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                NewsItemBean item = resultList.get(i);
                for (int i2 = 0; i2 < items.size(); i2++) {
                    NewsItemBean item2 = items.get(i2);
                    if (TextUtils.equals(item.getId(), item2.getId())) {
                        resultList.set(i, item2);
                    }
                }
            }
            resultList = new ArrayList<>(resultList);
            items.clear();
        }
        items.addAll(resultList);
        adapter.notifyDataSetChanged();
        audioPlayer.setAudioList(items, selectedPosition);
    }

    /**
     * Copies praise and comment counts, matched by id, from items into the player's own play list
     * entries (cast to NewsItemBean), then tells the player to redraw. The scan compares every
     * pair, so its cost is list size times play list size.
     */
    public final void syncPraiseCounts() {
        if (audioPlayer==null){
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            NewsItemBean item = items.get(i);
            for (int p = 0; p < audioPlayer.getPlayList().size(); p++) {
                NewsItemBean newsItemBean = audioPlayer.getPlayList().get(p);
                if (item != null && TextUtils.equals(item.getId(), newsItemBean.getId())) {
                    newsItemBean.setPraiseCount(item.getPraiseCount());
                    newsItemBean.setCommentCount(item.getCommentCount());
                }
            }
        }
        audioPlayer.notifyPlayListChanged();
    }


    /**
     * Player callback; goes through requestDetail, so an item already requested is not asked for
     * again.
     */
    @Override
    public void loadDetailData(NewsItemBean newsItemBean) {
        requestDetail(newsItemBean,0);
    }

    /**
     * Only the request and result code pair 10001 and 10002 is handled, and only while a player
     * exists; the comment action in the "comment_article" extra is passed to the player.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NavigationHelper.REQUEST_COMMENT == requestCode && 10002 == resultCode && audioPlayer != null) {
            // 评论详情传回来的评论数据
            if (null == data) {
                return;
            }
            CommentActionBean commentAction = data.getParcelableExtra("comment_article");
            if (commentAction == null) return;
            //更新播放器数据
            audioPlayer.updateCommentAction(commentAction);

        }
    }

    /**
     * Popup list click: tapping the current item does nothing, otherwise the selection moves, the
     * player jumps there, counts are synced and the popup list is redrawn.
     */
    @Override
    public void onClickListener(View view, int position) {
        if (selectedPosition == position) {
            return;
        }
        selectItem(position);
        audioPlayer.playPosition(selectedPosition);
        syncPraiseCounts();
        notifyAdapterChanged();

    }

    /**
     * skipPlayback is set first so nothing in this teardown can start playback. The listener is
     * cleared because the player is stored in VideoPlayerManager. rootContainer is always assigned
     * before audioPlayer in showAudioPlayer, so it is non-null here. The page-leave record uses
     * enterTime, which statistics resets whenever the counted item changes.
     */
    @Override
    public void onDestroy() {
        skipPlayback =true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
            audioPlayer.cancelProgressTimer();
            audioPlayer.setOperateAudioListener(null);
            rootContainer.removeView(audioPlayer);
        }
        if (selectedPosition < items.size()) {
            SearchKeywordRecorder.recordPageLeave(buildPageInfo(items.get(selectedPosition)), 1.0, enterTime);
        }
        super.onDestroy();
    }


    /**
     * setIntent makes getIntent return the new intent before initView2 reads it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView2();
    }

    /**
     * Paired with onResume: false here and true there mark the visit's end and start for
     * currentItem.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(currentItem!=null){
            StatisticsManager.getInstance().recordPageVisit(false, currentItem.getId(), currentItem.getTitle(), currentItem.getUrl(), currentItem.getChannelId(), currentItem.getChannelName(), 1.0);

        }
    }

    /**
     * Every resume reattaches the player and refreshes the current item; showAudioPlayer returns
     * early while items is empty, as in the fromType 1 flow before detail arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAudioPlayer();
        refreshPlayerItem();
        if(currentItem!=null){
            StatisticsManager.getInstance().recordPageVisit(true, currentItem.getId(), currentItem.getTitle(), currentItem.getUrl(), currentItem.getChannelId(), currentItem.getChannelName(), 1.0);
        }
    }

    /**
     * The article bean is used when present, otherwise the media bean; with neither, nothing is
     * shown.
     */
    @Override
    public void openShareWindow(NewsItemBean data) {
        if (data == null) {
            return;
        }
        if (data.getArticleBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(data.getArticleBean());
            ShareManager.getInstance().showShare(this, shareInfo, false);
        } else if (data.getMediaBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(data.getMediaBean());
            ShareManager.getInstance().showShare(this, shareInfo, false);
        }
    }

    /**
     * Called when the player itself changes position; only the selection and counts follow,
     * without calling playPosition again.
     */
    @Override
    public void positionChanged(int positon) {
        selectItem(positon);
        syncPraiseCounts();
    }

    /**
     * The adapter is refreshed first so the popup shows the current selection flags.
     */
    @Override
    public void showPopupWindow() {
        notifyAdapterChanged();
        popupWindow.show(rootContainer);
    }

    /**
     * A cached comment action opens the comment page directly; otherwise detail is requested with
     * skipType 1 directly, not through requestDetail, so a null placeholder left by an earlier
     * request does not block it. The media request also sends the content id as CId.
     */
    @Override
    public void skipToCommentDetailActivity(NewsItemBean checkedItem) {
        if (checkedItem == null || TextUtils.isEmpty(checkedItem.getId())) {
            return;
        }
        if (NewsItemBean.isSubscribe(checkedItem.getContentType())) {
            if (commentActions.containsKey(MEDIA_KEY + checkedItem.getId()) && commentActions.get(MEDIA_KEY + checkedItem.getId()) != null) {
                CommentActionBean actionBean = commentActions.get(MEDIA_KEY + checkedItem.getId());
                if (actionBean == null) return;
                NavigationHelper.openMediaComment(actionBean, activity, buildPageInfo(checkedItem));
            } else {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(checkedItem.getId());
                params.setCId(checkedItem.getContentId());
                params.setSkipType(1);
                presenter.requestMediaDetail(params);
            }
        } else {
            if (commentActions.containsKey(checkedItem.getId()) && commentActions.get(checkedItem.getId()) != null) {
                CommentActionBean actionBean = commentActions.get(checkedItem.getId());
                if (actionBean == null) return;
                NavigationHelper.openNewsComment(actionBean, activity, buildPageInfo(checkedItem));
            } else {
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(checkedItem.getId());
                detailParams.setSkipType(1);
                detailParams.setContentType(checkedItem.getContentType());
                presenter.requestNewsDetailResult(detailParams);
            }
        }
    }

    /**
     * Opens the item's full article page (a media account's article page for its audio), where
     * NavigationHelper.openNewsDetail would open this audio page again.
     */
    @Override
    public void skipToOriginal(NewsItemBean checkedItem) {
        if (null == checkedItem) {
            return;
        }
        ARouter.getInstance().build(checkedItem.isSubscribe() ? NavigationHelper.ROUTE_MEDIA_NEWS_DETAIL
                : NavigationHelper.ROUTE_NEWS_DETAIL).withParcelable("newsItemBean", checkedItem).navigation(context);
    }

    /**
     * The player's statistics tag holds the id of the item last counted. When the new item
     * differs, a page leave is recorded for the old item if it is in the play list, the tag and
     * enterTime are reset, a page enter is recorded with the old and new page info, and count and
     * integral events are posted. The same id records nothing, so repeated refreshPlayerItem calls
     * do not count twice.
     */
    @Override
    public void statistics(NewsItemBean item) {
        if (audioPlayer==null){
            return;
        }
        PageInfoBean beforeBean = null;
        if (!TextUtils.equals(item.getId(), audioPlayer.getStatisticsTag())) {
            for (int i = 0; i < audioPlayer.getPlayList().size(); i++) {
                NewsItemBean newsItemBean = audioPlayer.getPlayList().get(i);
                if (TextUtils.equals(audioPlayer.getStatisticsTag(), newsItemBean.getId())) {
                    beforeBean = buildPageInfo(newsItemBean);
                    SearchKeywordRecorder.recordPageLeave(beforeBean, 1.0, enterTime);
                }
            }
            PageInfoBean afterBean = buildPageInfo(item);
            audioPlayer.setStatisticsTag(item.getId());
            enterTime = System.currentTimeMillis();
            SearchKeywordRecorder.recordPageEnter(afterBean, beforeBean);

            EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
            EventBus.getDefault().post(new AddIntegralEvent(item.getId(), item.getContentType(), 0));
        }


    }


    /**
     * The presenter is cast to AudioListPresenter, so another implementation throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(AudioListWrapper.Presenter presenter) {
        this.presenter = (AudioListPresenter) presenter;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isFloatWindowEnabled() {
        return false;
    }
}
