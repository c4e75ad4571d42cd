/*
 * Runs the on-demand detail page of a radio or TV program: it plays one episode in a shared video
 * player, lists the program's episodes and an optional chat tab in a ViewPager, and offers a popup
 * list of channel activities. initWidget reads the intent extras into fields, plays any episode
 * passed in, and asks the presenter for the program info and the activity list. The presenter
 * answers through the handle* callbacks. handleRTFLiveInfo fills in the episode and chat settings
 * and then starts the chat setup, which may fetch a user signature and connect the chat socket.
 * After that, EventBus events switch episodes, refresh the activity list or re-sign the user after
 * login. The play tag ties the shared player manager to this page, so pause, resume and release
 * act only on playback this page started.
 */
package com.dravator.basic.rft.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import adapter.BaseFragmentPagerAdapter;
import news.reporter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.widget.CustomTabPageIndicator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import constant.TrackConstants;

import floatwindow.FloatWindowManager;

import helper.BrowseHistoryHelper;
import helper.FloatPermissionHelper;
import helper.FragmentRouter;
import helper.PageTracker;
import app.support.ShareManager;
import uihelper.ViewSizeHelper;

import im.ImSocketClient;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.UrlRouter;

import crypto.CryptoUtils;
import device.DeviceUtil;
import lj.PlayRecorder;

import ui.VideoPlayerManager;

import app.user.UserManager;

import utils.AppContext;
import utils.DensityUtils;

@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {
    public BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Set to the current episode id in playVod. onPause, onResume and onDestroy compare it with
     * the player manager's tag, so they act only when this page owns the shared player.
     */
    public String playTag;
    public String channelId;
    public String programId;
    public String programName;
    public String programCover;
    /**
     * Read from the "RTFType" extra, defaulting to 1. A value of 2 switches the player to audio
     * mode, and the value also selects the content type and share type used in tracking and
     * sharing.
     */
    public int rtfType;
    /**
     * The episode currently shown. It stays null until the intent supplies one or
     * handleRTFLiveInfo creates one, so every reader checks it for null first.
     */
    public VodProgramBean vodProgramBean;
    public String shareUrl;
    /**
     * Built from the intent extras and later updated with the chat settings. It is stored on
     * CoreApplication when playback moves to the floating window.
     */
    public RadioTelevisionBean radioTelevisionBean;
    public LRecyclerView activityRecyclerView;
    public BaseRecyclerAdapter activityAdapter;
    public PopupWindow activityPopupWindow;
    public TextView tvChartCancel;
    public ProgramVodDetailWrapper.Presenter vodDetailPresenter;
    /**
     * Holds the last start-time event posted. The page-change listener posts it again on every
     * page switch, so the selected page gets the current chat state again.
     */
    public RftStartTimeEvent startTimeEvent;
    @BindView(11368)
    public ImageView back;
    /**
     * Makes sure PlayRecorder.record runs at most once per activity instance, however many times
     * an episode is prepared.
     */
    public boolean playReported;
    @BindView(11041)
    public EmptyLayout emptyLayout;
    @BindView(11532)
    public ImageView ivShare;
    @BindView(11578)
    public View line1;
    @BindView(11713)
    public MagicIndicator magicIndicator;
    @BindView(12610)
    public TextView summary;
    @BindView(12371)
    public TextView tv_activity;
    @BindView(12727)
    public XYVideoPlayer videoPlayer;
    @BindView(12746)
    public ViewPager viewPager;
    @BindView(12616)
    public TextView vodtitle;
    /**
     * Kept parallel with fragments: titles.get(i) labels fragments.get(i). Index 0 is always the
     * episode list fragment.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Records in onPause whether the shared player was playing, so onResume restarts only playback
     * that the pause interrupted.
     */
    public boolean wasPlaying = false;

    private void onCancelClick(View view) {
        activityPopupWindow.dismiss();
    }

    /**
     * Undoes the 0.5 dimming applied in showActivityPopup. It is wired as the popup's dismiss
     * listener, so it runs however the popup closes.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = 1.0F;
        mActivity.getWindow().setAttributes(attributes);
    }

    /**
     * Entries that are not RftActivityListResult are ignored. If UrlRouter can open the activity
     * URL, nothing else happens. Otherwise the page falls back to the vote detail route with the
     * activity id and type, and closes the popup.
     */
    private void onActivityItemClick(int position, Object item, View view) {
        if (item instanceof RftActivityListResult) {
            RftActivityListResult result = (RftActivityListResult) item;
            String activityUrl = result.getActivityUrl();
            if (!UrlRouter.open(mContext, activityUrl)) {
                ARouter.getInstance().build("/news/voteDetail").withString("contentId", result.getActivityId())
                        .withInt("contentType", result.getActivityType()).navigation();
                activityPopupWindow.dismiss();
            }
        }
    }

    /**
     * Tapping the empty or error layout retries the program info request. The result comes back
     * through handleRTFLiveInfo or handleError.
     */
    private void onEmptyLayoutClick(View view) {
        requestProgramInfo();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Moves playback into a floating window, and does nothing without the overlay permission. It
     * pauses the player, stores both beans on CoreApplication and starts a FloatPlayerView at the
     * current position. The window is 224x126 dp. Its x offset, screen width minus 224 dp, puts
     * its right edge on the screen edge. Its y offset, screen height minus 226 dp, puts its bottom
     * edge 100 dp above the screen bottom. The activity then finishes.
     */
    private void onShowSmallClick(VodProgramBean bean, View view) {
        if (FloatPermissionHelper.hasPermission(videoPlayer.getContext())) {
            videoPlayer.getGSYVideoManager().pause();
            CoreApplication.instance().setRadioTelevisionBean(radioTelevisionBean);
            CoreApplication.instance().setVodProgramBean(bean);
            FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
            floatPlayerView.setPlayInfo(bean.getPlayUrl(), channelId, 1002, bean.getTitle(),
                    videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
            FloatWindowManager.with(AppContext.getContext()).setView(floatPlayerView)
                    .setWidth(DensityUtils.dp2px(224.0F)).setHeight(DensityUtils.dp2px(126.0F))
                    .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224.0F))
                    .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226.0F))
                    .setMoveType(2).setDesktopShow(false).build();
            FloatWindowManager.get().show();
            finish();
        }
    }

    @Override
    public void initWidget() {
        // The presenter is created first because requestProgramInfo, playVod (through
        // addPlayCount) and requestActivityList all call it later in this method.
        vodDetailPresenter = new ProgramVodDetailPresenter(mContext, this);
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        // chatType, chatRoomType and roomId are inherited chat fields. The intent values are only
        // initial: handleRTFLiveInfo overwrites them with the server's values.
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        vodProgramBean = (VodProgramBean) getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");
        radioTelevisionBean = new RadioTelevisionBean();
        radioTelevisionBean.setChannelId(channelId);
        radioTelevisionBean.setProgramId(programId);
        radioTelevisionBean.setCoverImg(programCover);
        radioTelevisionBean.setLiveProgramName(programName);
        radioTelevisionBean.setType(rtfType);
        radioTelevisionBean.setShareUrl(shareUrl);
        radioTelevisionBean.setChatType(chatType);
        radioTelevisionBean.setChatRoomType(chatRoomType);
        radioTelevisionBean.setRoomId(roomId);
        // Sizes the player and its cover image to a 16:9 box before any cover is loaded.
        ViewSizeHelper.getInstance().setVideoSize(mContext, videoPlayer, 1, "16:9", 0.0F);
        ViewSizeHelper.getInstance().setImageSize(mContext, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(view -> onEmptyLayoutClick(view));
        back.setOnClickListener(view -> onBackClick(view));
        // Shares the current episode when there is one, using its URL, title, summary and id.
        // Otherwise it shares the program using the intent's name, share URL and programId. The
        // share type is 22 for rtfType 1 and 23 for any other value.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vodProgramBean != null) {
                    ShareInfo info = new ShareInfo();
                    info.setShareUrl(vodProgramBean.getShareUrl());
                    info.setShareTitle(vodProgramBean.getTitle());
                    info.setShareSummary(vodProgramBean.getSummary());
                    if (rtfType == 1) {
                        info.type = 22;
                    } else {
                        info.type = 23;
                    }
                    info.id = vodProgramBean.getId();
                    ShareManager.getInstance().share(mActivity, info, false);
                } else {
                    ShareInfo info = new ShareInfo();
                    info.setShareTitle(programName);
                    info.setShareUrl(shareUrl);
                    info.setShareTitle(programName);
                    if (rtfType == 1) {
                        info.type = 22;
                    } else {
                        info.type = 23;
                    }
                    info.id = programId;
                    ShareManager.getInstance().share(mActivity, info, false);
                }
            }
        });
        // The program info is requested whether or not the intent passes an episode, so chat
        // settings and episode fields still come from the server.
        requestProgramInfo();
        // Must run after programId and vodProgramBean are set, because the episode list fragment
        // is created with both.
        initViewPager();
        initVideo();
        // The small-window button is shown only for rtfType 1. It triggers onShowSmallClick.
        videoPlayer.setShowSmall(rtfType == 1);
        // Keeps the episode list's playing marker in step with the player. Prepare, resume and
        // auto-complete report true, and stop reports false.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                updateVideoListStatus(false);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                updateVideoListStatus(true);
                if (!playReported) {
                    playReported = true;
                    PlayRecorder.record(RftVodDetailActivity.this,
                            vodProgramBean == null ? programId : vodProgramBean.getId());
                }
            }

            @Override
            public void onClickBlank(String url, Object... objects) {}

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {}

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {}

            @Override
            public void onClickSeekbar(String url, Object... objects) {}

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {}

            @Override
            public void onClickStartError(String url, Object... objects) {}

            @Override
            public void onClickStartIcon(String url, Object... objects) {}

            @Override
            public void onClickStartThumb(String url, Object... objects) {}

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {}

            @Override
            public void onComplete(String url, Object... objects) {}

            @Override
            public void onEnterFullscreen(String url, Object... objects) {}

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {}

            @Override
            public void onPlayError(String url, Object... objects) {}

            @Override
            public void onPrepared(String url, Object... objects) {}

            @Override
            public void onQuitFullscreen(String url, Object... objects) {}

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {}

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {}

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {}

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {}
        });
        // An episode passed in the intent starts playing once the player callbacks are in place.
        VodProgramBean bean = vodProgramBean;
        if (bean != null) {
            playVod(bean);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }
        // Starts page tracking and posts the view-count and integral events with the same content
        // id and type that onDestroy later reports.
        PageInfoBean pageInfo = buildPageInfo();
        PageTracker.onPageStart(pageInfo);
        EventBus.getDefault().post(new AddCountEvent(pageInfo.getContentId(), pageInfo.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(pageInfo.getContentId(), pageInfo.getContentType(), 0));
        // Runs last, after the presenter exists; requestActivityList returns at once without one.
        requestActivityList();
    }

    /**
     * Reports one play of the given episode id to the server. playVod calls it for every episode
     * it starts.
     */
    public final void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        vodDetailPresenter.addPlayCount(params);
    }

    /**
     * Does something only when the first fragment is the episode list and an episode is current.
     * It passes the episode id so the list can mark that row as playing or stopped.
     */
    public final void updateVideoListStatus(boolean playing) {
        List<Fragment> list = fragments;
        if (list != null && list.size() > 0 && fragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment fragment = (RftProgramVodListFragment) fragments.get(0);
            if (fragment != null) {
                VodProgramBean bean = vodProgramBean;
                if (bean != null) {
                    fragment.setVideoListStatus(bean.getId(), playing);
                }
            }
        }
    }

    /**
     * Builds the tracking record from the current fields. It is called in initWidget and again in
     * onDestroy, so the end record reflects any episode chosen since. Content type is 27 when
     * rtfType is 2 and 26 for any other value. The publish time is empty when no episode is set.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        bean.setContentId(programId);
        bean.setUrl(shareUrl);
        bean.setTitle(programName);
        VodProgramBean programBean = vodProgramBean;
        bean.setPubTime(programBean != null ? programBean.getCreatetime() : "");
        bean.setContentType(rtfType == 2 ? 27 : 26);
        bean.setParentId(TrackConstants.PARENT_ID);
        return bean;
    }

    /**
     * The reply arrives in handleRTFLiveInfo. A failure arrives in handleError under
     * RequestRTFLiveInfoLogic.
     */
    public final void requestProgramInfo() {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(programId);
        vodDetailPresenter.requestRTFProgramInfo(params);
    }

    /**
     * Logged-in users are sent as type "1". Guests are sent as "0", with the device id as their
     * user id. The reply reaches handleGetUserSig, or handleError under GetRftImUserSignLogic on
     * failure.
     */
    public final void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserManager.getInstance().hasUserId() ? "1" : "0");
        params.setHeadImg(UserManager.getInstance().getOrCreateUserInfo().getHeadimg());
        params.setChannelType(chatType);
        params.setUserName(UserManager.getInstance().getOrCreateUserInfo().getUsername());
        if (!UserManager.getInstance().hasUserId()) {
            params.setMyUserId(DeviceUtil.getDeviceId());
        }
        vodDetailPresenter.getUserSig(params);
    }

    public String getPlayTag() {
        return playTag;
    }

    /**
     * Each call rebuilds the popup view and window unless the popup is showing, and keeps the
     * existing adapter, so items already loaded survive until the reply replaces them. It asks for
     * the first page of up to 60 activities, and no further pages are ever requested.
     */
    public final void requestActivityList() {
        if (vodDetailPresenter == null) {
            return;
        }
        if (activityPopupWindow == null || !activityPopupWindow.isShowing()) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        vodDetailPresenter.requestActivityResult(params);
    }

    /**
     * The list inside the popup has pull-to-refresh and load-more disabled, so its contents change
     * only through handleActivityResult.
     */
    public final void initActivityPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_activity_chart, null, false);
        activityRecyclerView = (LRecyclerView) view.findViewById(R.id.irc_activity);
        tvChartCancel = (TextView) view.findViewById(R.id.tv_chart_cancel);
        tvChartCancel.setOnClickListener(cancelView -> onCancelClick(cancelView));
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (activityAdapter == null) {
            activityAdapter = new BaseRecyclerAdapter<>(mContext);
        }
        activityAdapter.setItemType(2);
        activityRecyclerView.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecyclerView.setRefreshProgressStyle(23);
        activityRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecyclerView.setLoadingMoreProgressStyle(23);
        activityRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        activityRecyclerView.setLoadMoreEnabled(false);
        activityRecyclerView.setPullRefreshEnabled(false);
        // The popup is focusable, and outside touches do not dismiss it, so it closes through the
        // cancel button, an item click or back.
        activityPopupWindow = new PopupWindow(view, -1, -2, true);
        activityPopupWindow.setOutsideTouchable(false);
        activityPopupWindow.setTouchable(true);
        activityPopupWindow.setAnimationStyle(R.style.dialog_style);
        activityPopupWindow.setOnDismissListener(() -> restoreWindowAlpha());
        activityAdapter.setOnItemClickListener((position, item, itemView) -> onActivityItemClick(position, item, itemView));
    }

    /**
     * Always posts a start-time event with false first. When chatRoomType is 1 and chatType is 1
     * or 3, it requests a user signature, and the follow-up happens in handleGetUserSig or
     * handleError. Every other combination, for example chatRoomType 2, posts a second event with
     * true straight away.
     */
    public final void initChatRoom() {
        startTimeEvent = new RftStartTimeEvent(false);
        EventBus.getDefault().post(startTimeEvent);
        if (chatRoomType == 1) {
            int chatType = this.chatType;
            if (chatType == 3) {
                requestUserSig();
            } else if (chatType == 1) {
                requestUserSig();
            } else {
                startTimeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * Appends to titles and fragments instead of resetting them, so a second call would duplicate
     * the tabs; initWidget calls it once. The episode list gets "" as its current id when no
     * episode is set. The chat tab is added only when the theme does not hide the chat room.
     */
    public final void initViewPager() {
        titles.add("\u7cbe\u5f69\u8282\u76ee");
        List<Fragment> list = fragments;
        String id = programId;
        VodProgramBean bean = vodProgramBean;
        list.add(RftProgramVodListFragment.newInstance(id, bean == null ? "" : bean.getId(), rtfType));
        if (!AppThemeInstance.getInstance().isHideChatRoom(mActivity)) {
            titles.add("\u804a\u5929\u5ba4");
            fragments.add(createChatFragment());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // Posts the stored start-time event again on every page selection, once initChatRoom has
        // set it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (startTimeEvent != null) {
                    EventBus.getDefault().post(startTimeEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        initMagicIndicator();
    }

    /**
     * Builds one tab per entry of titles, using the theme color for the underline and the selected
     * text. Each tab has 30 dp of horizontal padding and moves the pager when tapped.
     * ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    public final void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TypefaceTransitionPagerTitleView titleView = new TypefaceTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.theme_black));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                titleView.setTextSize(16.0F);
                titleView.setPadding(DensityUtils.dp2px(30.0F), 0, DensityUtils.dp2px(30.0F), 0);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getContentView() {
        // keep the screen on while the page is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_vod_detail;
    }

    /**
     * The chat fragment is looked up by route and receives the channel, program and type through
     * its argument bundle.
     */
    public final Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return FragmentRouter.getFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * The entry button is shown only when the reply has at least one activity. An empty list hides
     * it but leaves the adapter's previous items in place. A null result changes nothing.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.refreshData(true, result.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failure to load program info clears the loading state of the empty layout. A failure to
     * get the signature or the chat address posts a start-time event with true, so chat setup ends
     * as if no chat were needed. Failures of other requests are ignored.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String errorMsg) {
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), logicName)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (logicName.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (logicName.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * Stores the returned credentials in the inherited chat fields. chatType 1 only copies the
     * accid to chatAccid. chatType 3 also needs a server address: the URL is decrypted with the
     * device id and must split into exactly two parts. For example, "h:80" gives host h and port
     * 80, while three parts or a non-numeric port post the true start-time event instead.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean bean) {
        if (bean != null) {
            userId = bean.getData().getUserId();
            token = bean.getData().getToken();
            accid = bean.getData().getAccid();
            int chatType = this.chatType;
            if (chatType == 1) {
                chatAccid = bean.getData().getAccid();
            } else if (chatType == 3) {
                if (TextUtils.isEmpty(bean.getData().getUrl())) {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    // the encrypted url holds the chat server as "host:port"
                    String[] address = CryptoUtils.decrypt(DeviceUtil.getDeviceId(), bean.getData().getUrl(),
                            CryptoUtils.MODE, "string").split(":");
                    if (address.length == 2) {
                        imHost = address[0];
                        try {
                            imPort = Integer.parseInt(address[1]);
                            needConnect = true;
                            // The old socket is closed and connectIm runs one second later, so
                            // the thread that delivers this callback is not blocked.
                            ImSocketClient.getInstance().close();
                            videoPlayer.postDelayed(() -> {
                                try {
                                    connectIm();
                                } catch (Exception e) {
                                    startTimeEvent = new RftStartTimeEvent(true);
                                    EventBus.getDefault().post(startTimeEvent);
                                }
                            }, 1000L);
                        } catch (Exception e) {
                            startTimeEvent = new RftStartTimeEvent(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent = new RftStartTimeEvent(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                }
            }
        }
    }

    /**
     * The server's chat settings replace the intent's, both in the episode and in
     * radioTelevisionBean. The title falls back to the channel name when the program name is
     * empty, and the summary is always the channel name. The player is then set up again and chat
     * setup starts.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgramBean == null) {
            vodProgramBean = new VodProgramBean();
        }
        if (result != null) {
            chatType = result.getChatType();
            chatRoomType = result.getChatRoomType();
            roomId = result.getRoomId();
            vodProgramBean.setShareUrl(result.getShareUrl());
            vodProgramBean.setType(result.getType());
            vodProgramBean.setId(result.getId());
            vodProgramBean.setTitle(TextUtils.isEmpty(result.getLiveProgramName()) ? result.getChannelName()
                    : result.getLiveProgramName());
            vodProgramBean.setSummary(result.getChannelName());
            vodProgramBean.setChatType(chatType);
            vodProgramBean.setChatRoomType(chatRoomType);
            vodProgramBean.setRoomId(roomId);
            radioTelevisionBean.setChatType(chatType);
            radioTelevisionBean.setChatRoomType(chatRoomType);
            radioTelevisionBean.setRoomId(roomId);
        }
        initVideo();
        initChatRoom();
        // Saved with type 26 for rtfType 1 and 27 for any other value. This matches buildPageInfo
        // for types 1 and 2. The history shows the programme's title and reopens it by its programId.
        NewsItemBean watched = new NewsItemBean(channelId, rtfType == 1 ? 26 : 27);
        watched.setTitle(vodProgramBean.getTitle());
        watched.setRadioTelevisionBean(radioTelevisionBean);
        BrowseHistoryHelper.save(watched);
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Configures the player's look and behaviour without loading a URL. rtfType 2 gets audio mode
     * with an audio cover, and other types get a video cover. The start and back buttons are
     * hidden and the program name is shown as the title. The fullscreen button opens the player's
     * own window fullscreen.
     */
    public final void initVideo() {
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.loadAudioCover(programCover, R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.setAudio(false);
            videoPlayer.loadCoverImage(programCover, R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(programName);
        // When an episode finishes, the player leaves fullscreen before every video is released.
        // The first prepare reports the play to PlayRecorder, using the episode id when there is
        // one and programId otherwise.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                updateVideoListStatus(false);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoPlayerManager.releaseAllVideos();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                updateVideoListStatus(true);
                if (!playReported) {
                    playReported = true;
                    PlayRecorder.record(RftVodDetailActivity.this,
                            vodProgramBean == null ? programId : vodProgramBean.getId());
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                updateVideoListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                updateVideoListStatus(false);
            }
        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayButtonPosition(1);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares the player lazily with the episode URL, shows its texts, takes its id as the play
     * tag and binds the small-window button to this episode. The divider is hidden only when both
     * title and summary are empty. For example, title "A" with an empty summary hides the summary
     * but keeps the divider. The title view is never hidden here. A play is counted, and playback
     * starts by clicking the start button.
     */
    public final void playVod(VodProgramBean bean) {
        int defaultImage = R.drawable.vc_default_image_16_9;
        this.videoPlayer.loadCoverImage(bean.getCoverImg(), defaultImage);
        if (rtfType == 2) {
            this.videoPlayer.loadAudioCover(bean.getCoverImg(), defaultImage);
        } else {
            this.videoPlayer.loadCoverImage(bean.getCoverImg(), defaultImage);
        }
        this.videoPlayer.setShowPlayBtn(true);
        this.videoPlayer.setUpLazy(bean.getPlayUrl(), true, null, null, null);
        vodtitle.setText(bean.getTitle());
        summary.setText(bean.getSummary());
        setPlayTag(bean.getId());
        this.videoPlayer.setPlayTag(getPlayTag());
        this.videoPlayer.getmIvShowSmall().setOnClickListener(view -> onShowSmallClick(bean, view));
        if (!TextUtils.isEmpty(bean.getTitle())) {
            vodtitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getSummary())) {
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getSummary())) {
            line1.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        addPlayCount(bean.getId());
        this.videoPlayer.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Leaves the player's fullscreen window first, and closes the activity only when no
        // fullscreen window was shown.
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player only if it still carries this page's tag, so playback another
        // page took over keeps running.
        if (VideoPlayerManager.instance().getPlayTag().equals(getPlayTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        // enterTime is inherited. The page info is built again here, so it reflects the current
        // episode.
        PageTracker.onPageEnd(buildPageInfo(), 1.0, enterTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag())
                && videoPlayer.getPlayTag().equals(event.getVodProgramBean().getId())) {
            videoPlayer.getStartButton().performClick();
        } else {
            vodProgramBean = event.getVodProgramBean();
            playVod(vodProgramBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (chatRoomType == 1) {
            int chatType = this.chatType;
            if (chatType == 3) {
                disconnectIm();
                requestUserSig();
            } else if (chatType == 1) {
                requestUserSig();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // wasPlaying is recorded even when another page owns the player, but only this page's
        // playback is paused.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager manager = VideoPlayerManager.instance();
        wasPlaying = manager.isPlaying();
        if (wasPlaying && manager.getPlayTag().equals(getPlayTag())) {
            VideoPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when playback was running at pause time and the player still belongs to
        // this page.
        if (wasPlaying && VideoPlayerManager.instance().getPlayTag().equals(getPlayTag())) {
            VideoPlayerManager.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check prevents registering twice.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivityList();
    }

    @OnClick(12371)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_activity) {
            // The popup height depends on how many activities are loaded, as counted by the
            // adapter.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    public void setPlayTag(String tag) {
        playTag = tag;
    }

    /**
     * Dims the window to half opacity and opens the popup with the decor view as its anchor. One
     * to three items get a third of the screen height, and zero or more than three get half. For
     * example, on a 1920 px screen, 2 items give 640 px and 5 items give 960 px.
     */
    public final void showActivityPopup(int itemCount) {
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = 0.5F;
        mActivity.getWindow().setAttributes(attributes);
        int height = itemCount <= 3 && itemCount != 0 ? ScreenUtils.getScreenHeight(mContext) / 3
                : ScreenUtils.getScreenHeight(mContext) / 2;
        activityPopupWindow.setHeight(height);
        activityPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), 80, 0, 0);
    }

    @Override
    public void onChatMessageReceived(XYMsgBean bean) {
        // Every chat message is forwarded to the chat fragment through EventBus. A positive
        // activity type in the message also reloads the activity list.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(bean));
        if (bean.getDetail().getExtend().getActivityType() > 0) {
            requestActivityList();
        }
    }

    @Override
    public void onActivityMessageReceived(XYMsgBean bean) {
        requestActivityList();
    }

    @Override
    public void onCustomMessageReceived(XYMsgBean bean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(bean));
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        // The cast requires the presenter to be a ProgramVodDetailPresenter; any other
        // implementation throws ClassCastException.
        vodDetailPresenter = (ProgramVodDetailPresenter) presenter;
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }
}
