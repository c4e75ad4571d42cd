/*
 * Shows one live broadcast channel: a player at the top, a tab pager below (program schedule,
 * highlights list and an optional chat room), and a bottom popup of channel activities. initData
 * reads the launch extras, builds the presenter and asks for live info and the activity list. The
 * views are built once, either at once from a passed RTFLiveBean or later in handleRTFLiveInfo.
 * initStartTime decides whether chat needs a user signature; handleGetUserSig and handleError then
 * either connect chat or post the shared RftStartTimeEvent with its flag set to true. EventBus is
 * registered in onStart and unregistered in onDestroy, and onPause/onResume pause, resume or hand
 * the stream to a floating audio player, checking the global player's tag each time.
 */
package com.dravator.basic.rft.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import utils.AppContext;
import utils.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.widget.CustomTabPageIndicator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.AppStateMonitor;

import util.ImageLoader;
import app.support.NavigationHelper;
import app.support.NetworkUtils;
import app.support.NewsPropertiesUtils;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;

import app.user.UserManager;

import auth.redirect.RedirectNavigator;

import floatwindow.FloatWindowManager;

import java.util.ArrayList;
import java.util.List;

import live.LivePlayHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import news.reporter.ActivityAdapter;
import news.reporter.VodPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import lj.AppFlavorConfig;
import util.ArticleUrlCrypto;
import device.DeviceUtil;
import tools.PlayStatistics;

import ui.MediaType;
import ui.VideoPlayerManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * ARouter registers the screen under this path; as the ProgramVodDetailWrapper view, it gets the
 * presenter's results through the handle* callbacks below.
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {
    @BindView(12727)
    public XYVideoPlayer videoPlayer;
    @BindView(11713)
    public MagicIndicator magicIndicator;
    @BindView(12746)
    public ViewPager viewPager;
    @BindView(11041)
    public EmptyLayout emptyLayout;
    @BindView(11368)
    public ImageView back;
    @BindView(11532)
    public ImageView ivShare;
    /**
     * Hidden when the fetched activity list is empty, shown when it has items; clicking it opens
     * the activity popup.
     */
    @BindView(12371)
    public TextView tv_activity;
    /**
     * Kept parallel with fragments: the indicator reads the tab label at index i while the pager
     * adapter shows the fragment at the same index.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public ProgramVodDetailWrapper.Presenter presenter;
    /**
     * Never null after initData; handleRTFLiveInfo replaces it with a new instance built from the
     * server result.
     */
    public RTFLiveBean liveBean;
    public PageInfoBean pageInfo;
    /**
     * Read from the "RTFType" extra, default 1; value 2 selects the audio-style player and
     * background audio, and both values pick the content-type numbers used for counting.
     */
    public int rtfType;
    public String channelId;
    public String programId;
    /**
     * Set on the first prepare so that PlayStatistics.onPlay is reported only once per screen
     * instance, even if playback restarts.
     */
    public boolean prepared;
    public EPGBean epgBean;
    /**
     * Stays true until a ChangeProgramEvent reports otherwise; passed to the player and to
     * LivePlayHelper.
     */
    public boolean isLive = true;
    public VodPagerAdapter pagerAdapter;
    /**
     * Obtained in onCreate so the delayed runnable posted by onPause can ask whether the app is
     * still in the foreground.
     */
    public AppStateMonitor audioHelper;
    /**
     * Snapshot of the player taken in onPause, used 600 ms later to rebuild the stream in a
     * floating audio player.
     */
    public String savedUrl, savedCoverUrl, savedTitle;
    public int savedPosition;
    /**
     * Records whether the global player was playing at onPause; onResume restarts playback only
     * when this is true.
     */
    public boolean playing = false;

    @Override
    public int getContentView() {
        // Added as the layout is chosen, so the screen stays on for the whole life of this window
        // while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_live_detail;
    }

    /**
     * Left empty because initData creates the presenter itself instead of having it injected.
     */
    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {

    }

    /**
     * Program lists are shown by the tab fragments, so this screen ignores the result.
     */
    @Override
    public void handleVodProgramList(ProgramListResult result) {

    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        // Computed before liveBean is replaced: it is true only when initViews has not run yet, so
        // initViews runs here exactly once.
        boolean empty = fragments.isEmpty();
        // Only the fields copied below carry over into the new bean; any other value on the
        // previous bean is no longer held.
        liveBean = new RTFLiveBean();
        liveBean.setUrl(result.getUrl());
        liveBean.setShareUrl(result.getShareUrl());
        liveBean.setId(result.getId());
        liveBean.setCoverImg(result.getCoverImg());
        liveBean.setChannelName(result.getChannelName());
        liveBean.setType(result.getType());
        liveBean.setRecordSwitch(result.getRecordSwitch());
        liveBean.setIsBroadcastImg(result.getIsBroadcastImg());
        // The chat fields held by the base class take the server's values, replacing the launch
        // extras.
        roomId = result.getRoomId();
        chatRoomType = result.getChatRoomType();
        chatType = result.getChatType();
        liveBean.setChatType(chatType);
        liveBean.setChatRoomType(chatRoomType);
        liveBean.setRoomId(roomId);
        if (empty) {
            initViews();
        }

        // The visit count is refreshed for channelId with content type 22 when rtfType is 1 and 23
        // otherwise.
        NewsPropertiesUtils.refreshVisitCount(new NewsItemBean(channelId, rtfType == 1 ? 22 : 23));
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean liveUserSig) {
        // A null signature changes nothing, and no start event is posted for it.
        if (liveUserSig != null) {
            // These base-class fields hold the chat login identity for the connection made below
            // or by the chat fragment.
            userId = liveUserSig.getData().getUserId();
            userToken = liveUserSig.getData().getToken();
            accid = liveUserSig.getData().getAccid();
            // chatType 1 only needs the accid stored as chatAccid; no socket is opened here.
            if (chatType == 1) {
                chatAccid = liveUserSig.getData().getAccid();
                return;
            }
            // chatType 3 needs a server address from the url field; every failure path below posts
            // the start event with true, the same as having no chat.
            if (chatType == 3) {
                if (TextUtils.isEmpty(liveUserSig.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                    return;
                }
                // 解密得到 "host:port" 形式的聊天服务地址
                final String decoded = ArticleUrlCrypto.decrypt(DeviceUtil.getDeviceId(), liveUserSig.getData().getUrl(), ArticleUrlCrypto.KEY, "string");
                // For example "h:8080" splits into ["h", "8080"], giving host h and port 8080; a
                // value with no colon or more than one colon fails the length check.
                final String[] xy_array = decoded.split(":");
                if (xy_array.length == 2) {
                    chatHost = xy_array[0];
                    try {
                        // A port that is not a number throws here and falls to the catch, so
                        // chatConnectEnabled stays as it was and connectChat is not called.
                        chatPort = Integer.parseInt(xy_array[1]);
                        // The flag is set before connectChat so the connection is allowed to open.
                        chatConnectEnabled = true;
                        connectChat();
                    } catch (Exception e) {
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                } else {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                }
            }
        }
    }

    @Override
    public void initData() {
        // The presenter is created once and reused if initData runs again.
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(context, this);
        }
        // An open floating player is destroyed first so it does not play next to this screen's
        // player.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.destroy();
        }
        // Extras default to RTFType 1, chatType 1 and chatRoomType 1 when they are missing.
        channelId = getIntent().getStringExtra("channelId");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        programId = getIntent().getStringExtra("programId");
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        // A passed bean lets the views be built at once, without waiting for the live info
        // request.
        liveBean = getIntent().getParcelableExtra("RTFLiveBean");
        if (liveBean == null) {
            liveBean = new RTFLiveBean();
        } else {
            if (!TextUtils.isEmpty(liveBean.getId())) {
                // The bean's own id takes precedence over the channelId extra.
                channelId = liveBean.getId();
            }
            initViews();
        }

        // Live info is requested only when a channel id is known; if there is no id and no passed
        // bean, initViews never runs.
        if (!TextUtils.isEmpty(channelId)) {
            RTFLiveInfoParams infoParams = new RTFLiveInfoParams();
            infoParams.setChannelId(channelId);
            presenter.requestRTFLiveInfo(infoParams);
        }

        // These chat values are written onto the current bean, which the chat fragment receives
        // through createChatFragment.
        liveBean.setChatType(chatType);
        liveBean.setChatRoomType(chatRoomType);
        liveBean.setRoomId(roomId);
        // requestActivityList builds the popup and its adapter before the request, so
        // handleActivityResult always has an adapter to fill.
        requestActivityList();
        // Runs last because it reads roomId, chatType and chatRoomType, which are set above.
        initStartTime();

    }

    /**
     * Also stores the result in pageInfo, which onDestroy uses to close the page visit. Playback
     * (isVod true) reads epgBean and uses content type 27 for rtfType 2, else 26; live reads
     * liveBean with 23 for rtfType 2, else 22. If the chosen source is null, an empty PageInfoBean
     * is returned.
     */
    public final PageInfoBean createPageInfo(boolean isVod) {
        pageInfo = new PageInfoBean();
        if (isVod) {
            if (epgBean != null) {
                pageInfo.setContentId(epgBean.getId());
                pageInfo.setTitle(epgBean.getTitle());
                pageInfo.setUrl(epgBean.getPlayBackUrl());
                pageInfo.setPubTime(epgBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 27 : 26);
            }
        } else {
            if (liveBean != null) {
                pageInfo.setContentId(liveBean.getId());
                pageInfo.setTitle(liveBean.getChannelName());
                pageInfo.setUrl(liveBean.getUrl());
                pageInfo.setPubTime(liveBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 23 : 22);
            }
        }
        return pageInfo;
    }

    /**
     * One shared instance created in initStartTime and posted again as its flag changes; it must
     * exist before handleGetUserSig or handleError sets the flag.
     */
    public RftStartTimeEvent startTimeEvent;

    public final void requestUserSign() {
        LiveUserSignParams liveUserSignParams = new LiveUserSignParams();
        // Type "1" means a logged-in user and "0" a guest; a guest is identified by the device id
        // instead of a user id.
        liveUserSignParams.setType(UserManager.getInstance().hasUserId() ? "1" : "0");
        liveUserSignParams.setHeadImg(UserManager.getInstance().getOrCreateUserInfo().getHeadimg());
        liveUserSignParams.setChannelType(chatType);
        liveUserSignParams.setUserName(UserManager.getInstance().getOrCreateUserInfo().getUsername());
        if (!UserManager.getInstance().hasUserId()) {
            liveUserSignParams.setMyUserId(DeviceUtil.getDeviceId());
        }
        // The result comes back in handleGetUserSig on success or in handleError on failure.
        presenter.getUserSig(liveUserSignParams);
    }

    /**
     * The tag links the global player to this screen; onPause, onResume and onDestroy compare it
     * so they do not touch playback owned by another screen.
     */
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    public final void requestActivityList() {
        // Does nothing before initData has created the presenter.
        if (presenter == null) {
            return;
        }
        // The popup views are rebuilt on every request unless the popup is showing, but the
        // adapter is created only once, so it is reused each time.
        if (popupWindow == null || !popupWindow.isShowing()) {
            initActivityPopup();
        }
        RftActivityParams rftActivityParams = new RftActivityParams();
        rftActivityParams.setChannelId(channelId);
        // Only the first page of up to 60 items is fetched, because load-more is turned off in the
        // popup list.
        rftActivityParams.setPageNum(1);
        rftActivityParams.setCurrentTimeMillis(System.currentTimeMillis());
        rftActivityParams.setPageSize(60);
        presenter.requestActivityResult(rftActivityParams);
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult activityResult) {
        // A null result leaves the entry's visibility as it was; an empty or null list hides it.
        if (activityResult != null) {
            if (activityResult.getList() != null && activityResult.getList().size() > 0) {
                adapter.setData(true, activityResult.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    public PopupWindow popupWindow;
    public LRecyclerView recyclerView;
    public ActivityAdapter adapter;
    public TextView cancelView;

    public final void initActivityPopup() {
        // Inflated without a parent; the PopupWindow constructor below sets its size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        recyclerView = view.findViewById(R.id.irc_activity);

        cancelView = view.findViewById(R.id.tv_chart_cancel);
        // Any dismissal goes through the dismiss listener, which restores the window alpha.
        cancelView.setOnClickListener(view1 -> dismissPopup(view1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter == null) {
            adapter = new ActivityAdapter<>(context);
        }
        adapter.setStyle(2);
        LRecyclerViewAdapter headerRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerRecyclerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Both pull-to-refresh and load-more are turned off, so the list shows only what
        // requestActivityList fetched.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.dialog_style);

        // Runs on every way of dismissing, which undoes the 0.5 dimming set in showActivityPopup.
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);

        adapter.setOnItemClickListener(this::onActivityItemClick);

    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Sets the window alpha back to 1.0, the counterpart of showActivityPopup.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
        // 当PopupWindow消失时,将屏幕透明度设置回1.0f,实际上是透明度变回来
        windowLayoutParams.alpha = 1.0f;

        /**
         * 设置Window的属性
         */
        activity.getWindow().setAttributes(windowLayoutParams);
    }

    private void onActivityItemClick(int position, Object obj, View v) {
        if (obj instanceof RftActivityListResult) {
            RftActivityListResult activityListResult = (RftActivityListResult) obj;
            String url = activityListResult.getActivityUrl();
            // A URL that RedirectNavigator handles returns at once and leaves the popup open.
            if (RedirectNavigator.handleClientUrl(context, url)) {
                return;
            }
            // Otherwise the vote detail route opens with the activity's id and type, and the popup
            // is closed.
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", activityListResult.getActivityId())
                    .withInt("contentType", activityListResult.getActivityType())
                    .navigation();
            popupWindow.dismiss();
        }
    }

    /**
     * The start event is first posted with false when a room exists, then again with true on every
     * path where chat will not be set up; with no roomId, it is posted only once, with true.
     */
    public final void initStartTime() {
        startTimeEvent = new RftStartTimeEvent(false);
        isRtf = true;
        if (TextUtils.isEmpty(roomId)) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
            return;
        }
        EventBus.getDefault().post(startTimeEvent);

        // Only chatRoomType 1 with chatType 1 or 3 asks for a signature; every other combination
        // counts as no chat.
        if (chatRoomType == 1) {
            if (chatType == 3
                    || chatType == 1) {
                requestUserSign();
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);

            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * There are always two fixed tabs, plus a chat tab unless the theme configuration hides the
     * chat room.
     */
    public final void initViewPager() {
        titles.add("节目单");
        titles.add("精彩节目");

        // The fragments take their ids from liveBean as it is at this moment.
        fragments.add(EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg()));
        fragments.add(RftVodListFragment.newInstance(liveBean.getId(), rtfType));
        if (!AppThemeInstance.getInstance().isChatRoomHidden(activity)) {
            titles.add("聊天室");
            fragments.add(createChatFragment());
        }

        // The adapter is created once and then reused.
        if (pagerAdapter == null) {
            pagerAdapter = new VodPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The current start event is posted again on every tab change, so subscribers get
                // the latest flag after each switch.
                EventBus.getDefault().post(startTimeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the adapter is set because the navigator reads titles and binds to the
        // pager.
        initMagicIndicator();

    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView simplePagerTitleView = new TypefaceTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RftLiveDetailActivity.this.context, R.color.theme_black));
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                simplePagerTitleView.setTextSize(16f);
                // 30 dp of padding on each side of every tab title.
                simplePagerTitleView.setPadding(DensityUtils.dp2px(30f), 0, DensityUtils.dp2px(30f), 0);
                simplePagerTitleView.setText(titles.get(index));
                // A tap on a title moves the pager; ViewPagerHelper.bind keeps the indicator in
                // step with swipes.
                simplePagerTitleView.setOnClickListener(v -> selectTab(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomTabPageIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                return indicator;
            }

            /**
             * tab 点击选择处理
             *
             * @param index tab索引
             * @param view 点击视图
             */
            private void selectTab(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * The chat fragment is looked up by its ARouter path and gets the ids, the type and the
     * current liveBean.
     */
    public final Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        bundle.putParcelable("rtfLiveBean", liveBean);
        return NavigationHelper.getFragment("/rft/RftChatFragment", bundle);
    }

    public final void initVideoPlayer(boolean isFirst) {

        // For rtfType 2, a notification is turned on if either flavor flag is set, and the player
        // is in audio mode when isBroadcastImg is 0.
        if (rtfType == 2) {
            if (AppFlavorConfig.isNotifyEnabled() || AppFlavorConfig.isBackgroundPlayEnabled()) {
                videoPlayer.setNotify(true);
            }
            videoPlayer.setAudio(liveBean.getIsBroadcastImg() == 0);
            videoPlayer.initAudioView();
            videoPlayer.loadAudioCover(liveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverImage(liveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }

        videoPlayer.setLive(isLive);
        videoPlayer.setThumbPlay(true);
        // The small-window button is shown only for rtfType 1.
        videoPlayer.setShowSmall(rtfType == 1);
        videoPlayer.initSmallWindowView();
        videoPlayer.setPlayButtonPosition(1);
        // setUpLazy only records the URL; loading begins when startPlayLogic or a start click
        // runs.
        videoPlayer.setUpLazy(liveBean.getUrl(), false, null, null, liveBean.getChannelName());
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.initTitleView();
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Leaves fullscreen before releasing so the player view is not released while in
                // fullscreen.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoPlayerManager.releaseAllVideos();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // Reports the play only on the first prepare, using the prepared flag.
                if (!prepared) {
                    prepared = true;
                    PlayStatistics.onPlay(RftLiveDetailActivity.this, channelId);
                }
            }
        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Tags the global player with this screen's name so the lifecycle checks can tell it
        // belongs here.
        videoPlayer.setPlayTag(getTagName());
        if (isFirst) {

            // The player seeks to the application's stored position only when the stored content
            // id equals this channel.
            if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())) {
                if (CoreApplication.instance().getContentId().equals(channelId)) {
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                }
            }
            videoPlayer.startPlayLogic();
        }

        // With no network the tap does nothing. Otherwise this player is released, the bean is
        // saved on the application, a floating player starts at the current position, and the
        // screen finishes.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 浮窗

                boolean hasNet = NetworkUtils.isConnected(videoPlayer.getContext());
                if (hasNet) {
                    VideoPlayerManager.releaseAllVideos();
                    CoreApplication.instance().setRtfLiveBean(liveBean);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.get());
                    floatPlayerView.setUp(liveBean.getUrl(),
                            channelId, 1001, liveBean.getTitle(),
                            videoPlayer.getGSYVideoManager().getCurrentPosition(), true);

                    // The window is 224x126 dp, with its left edge at screen width minus 224 dp
                    // (flush right) and its top at screen height minus 226 dp, so its bottom sits
                    // 100 dp above the screen's bottom edge.
                    FloatWindowManager
                            .with(AppContext.get())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils.dp2px(224f))
                            .setHeight(DensityUtils.dp2px(126f))
                            .setX(DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(224f))
                            .setY(DensityUtils.getScreenHeight(AppContext.get()) - DensityUtils.dp2px(226f))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });
    }

    public final void initViews() {
        // Fixes the player and its cover to a 16:9 ratio before the player is set up.
        ImageLoader.getInstance().setViewRatio(context, videoPlayer, 1, "16:9", 0.0F);
        ImageLoader.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveBean != null) {
                    ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
                    ShareManager.getInstance().showShare(activity, shareInfo, false, true);
                }
            }
        });
        // The pager, then the player, then a live visit count (isVod false), in that order.
        initViewPager();
        initVideoPlayer(true);
        postCountAndIntegral(false);
    }

    public final void showActivityPopup(int size) {
        // 设置屏幕透明度为0.5，设定PopupWindow弹出的时候，背景半透明
        WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
        windowLayoutParams.alpha = 0.5f;

        /**
         * 设置Window的属性
         */
        activity.getWindow().setAttributes(windowLayoutParams);

        // The popup is half the screen height, or a third when there are 1 to 3 items; 0 items
        // also give half. For example, on a 1920 px screen, 2 items give 640 px and 5 items give
        // 960 px.
        int height = ScreenUtils.getScreenHeight(context) / 2;
        if (size <= 3 && size != 0) {
            height = ScreenUtils.getScreenHeight(context) / 3;
        }
        popupWindow.setHeight(height);

        // 设置显示位置
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 点击次数
     */
    public final void postCountAndIntegral(boolean isVod) {
        // Each call starts a new page record and replaces pageInfo, so onDestroy closes the latest
        // one.
        PageInfoBean pageInfoBean = createPageInfo(isVod);
        SearchKeywordRecorder.onPageStart(pageInfoBean);
        EventBus.getDefault().post(new AddCountEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
    }

    @Override
    public void handleError(boolean isStatusError, String request, int errorCode, String msg) {
        // Only a failed signature or IM address request sets the start flag; other errors are
        // ignored here.
        if (request.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (request.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player leaves fullscreen, the back press stops there and the screen stays open.
        if (VideoPlayerManager.backFromWindowFull(this)) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioHelper = AppStateMonitor.getInstance(BaseApplication.instance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The global player is released only if it is still tagged for this screen, for example
        // not after the floating window has taken it over.
        if (VideoPlayerManager.instance().getPlayTag().equals(getTagName())) {
            VideoPlayerManager.releaseAllVideos();
        }
        // The counterpart of the registration in onStart.
        EventBus.getDefault().unregister(this);
        if (pageInfo != null) {
            SearchKeywordRecorder.onPageEnd(pageInfo, 1.0, enterTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent changeProgramEvent) {
        // A program change always counts as a playback visit from epgBean, whatever isLive says.
        epgBean = changeProgramEvent.getEpgBean();
        isLive = changeProgramEvent.isLive();
        postCountAndIntegral(true);
        LivePlayHelper.INSTANCE.play(rtfType, isLive, videoPlayer, liveBean, epgBean, true);
        // The title is set back to the channel name after LivePlayHelper switches the stream.
        videoPlayer.getTitleTextView().setText(liveBean.getChannelName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // After login, the signature is requested again so chat uses the user's identity; chatType
        // 3 first drops its current connection.
        if (chatRoomType == 1) {
            if (chatType == 3) {
                disconnectChat();
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoBaseManager videoManager = VideoPlayerManager.instance();
        // The assignment records the global playing state even when the tag belongs to another
        // screen, but only playback tagged for this screen is acted on.
        if ((playing = videoManager.isPlaying()) && videoManager.getPlayTag().equals(getTagName())) {
            // For rtfType 2 with notification or background play enabled, the stream is handed to
            // an audio player after 600 ms instead of being paused.
            if (rtfType == 2 && (AppFlavorConfig.isNotifyEnabled() || AppFlavorConfig.isBackgroundPlayEnabled())) {
                savedUrl = videoPlayer.getPlayUrl();
                savedCoverUrl = videoPlayer.getmCoverOriginUrl();
                savedPosition = videoPlayer.getPlayPosition();
                savedTitle = videoPlayer.getPlayTitle();
                // 延迟后切换为音频浮窗继续播放
                videoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hand-off runs only if the app is still in the foreground, meaning
                        // the user moved to another screen of the app.
                        if (audioHelper.isForeground()) {
                            GSYVideoView playerView = videoPlayer;
                            if (playerView != null) {
                                playerView.onVideoPause();
                            }
                            Activity topActivity = ActivityUtils.getTopActivity();
                            // The audio player is attached only to a BaseActivity on top, and only
                            // when the global player is untagged or still tagged for this screen.
                            if (topActivity instanceof BaseActivity && (TextUtils.isEmpty(VideoPlayerManager.instance().getPlayTag())
                                    || VideoPlayerManager.instance().getPlayTag().equals(getTagName()))) {
                                ListAudioPlayer audioPlayer = new ListAudioPlayer(topActivity);
                                NewsItemBean newsItemBean = new NewsItemBean();
                                newsItemBean.setContentType(5);

                                NewsArticleBean articleBean = new NewsArticleBean();
                                articleBean.setTitle(savedTitle);
                                articleBean.setMCoverImg_s(savedCoverUrl);
                                articleBean.setMoVideoPath(savedUrl);
                                newsItemBean.setArticleBean(articleBean);
                                List<NewsItemBean> list = new ArrayList<>();
                                list.add(newsItemBean);

                                audioPlayer.setLive(true);
                                // A one-item list built from the snapshot taken in onPause,
                                // started at the saved position.
                                audioPlayer.setUp(list, true, 0);
                                audioPlayer.setAudioSource(MediaType.audio, channelId);
                                audioPlayer.setPlayPosition(savedPosition);

                                audioPlayer.getStartButton().performClick();
                                // Registered as the global listener so the player manager sends
                                // its callbacks to the audio player.
                                VideoPlayerManager.instance().setListener(audioPlayer);
                                ((BaseActivity) topActivity).showFloatWindowDelay();
                            }
                        }
                    }
                }, 600L);
            } else {
                // Without background audio, the stream is simply paused.
                VideoPlayerManager.pauseVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) activity).closeFloatWindow();
        // Playback restarts only if it was playing at onPause, is still tagged for this screen and
        // is not already playing.
        if (playing) {
            if (VideoPlayerManager.instance().getPlayTag().equals(getTagName()) &&
                    videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                videoPlayer.getStartButton().performClick();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so this check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent updateActivityEvent) {
        // Fetches the activity list again so the popup and its entry show the update.
        requestActivityList();
    }

    @OnClick(12371)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_activity) {
            // The item count sets the popup's height.
            showActivityPopup(adapter.getItemCount());
        }
    }

    @Override
    public String getThemeColor() {
        return "#000000";
    }

    @Override
    public void onActivityMessageReceived(XYMsgBean xyMsgBean) {
        // Forwarded to the chat fragment as an event; a positive activityType also fetches the
        // activity list again.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
        if (xyMsgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivityList();
        }
    }

    @Override
    public void onChatRefresh(XYMsgBean xyMsgBean) {
        // A chat refresh also fetches the activity list again.
        requestActivityList();
    }

    @Override
    public void onChatMessageReceived(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent rtfFinishVodNettyEvent) {
        // Passes the channel, program and type on in a RftChatRefreshEvent for its subscribers.
        EventBus.getDefault().post(new RftChatRefreshEvent(channelId, programId, rtfType));
    }
}
