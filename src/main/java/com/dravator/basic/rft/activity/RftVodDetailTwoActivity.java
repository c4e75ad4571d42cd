/*
 * Plays back a radio or TV replay in a player at the top of the screen, with a single-tab pager
 * below that lists the program's other replays. initView reads the program identity from the
 * intent and builds a RadioTelevisionBean, then asks the presenter for program info. When that
 * info arrives, handleRTFLiveInfo overrides the chat settings and resolveStartTimeState either
 * requests a chat user signature or posts a ready RftStartTimeEvent. Picking an item in the list
 * arrives as a ChangeVodProgramEvent, which rebinds the player, and player callbacks report the
 * play state back to the list fragment. EventBus is registered in onStart and unregistered in
 * onDestroy, and the activity popup is rebuilt whenever the activity list is re-requested.
 */
package com.dravator.basic.rft.activity;

import android.content.Context;
import android.content.Intent;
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

import app.user.UserManager;

import utils.AppContext;
import utils.DensityUtils;

import bi.ChatSdkManager;

import tracking.TopicTrackingState;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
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
import com.dravator.basic.rft.R2;
import com.dravator.basic.rft.fragment.RftChatFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import auth.redirect.RedirectNavigator;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import util.ImageLoader;
import app.support.NavigationHelper;
import app.support.NetworkUtils;
import app.support.NewsPropertiesUtils;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;

import java.util.ArrayList;
import java.util.List;

import app.rft.RftProgramVodListFragment2;

import util.ArticleUrlCrypto;
import device.DeviceUtil;
import lj.PlayRecorder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import floatwindow.FloatWindowManager;

import news.reporter.ActivityAdapter;
import news.reporter.VodPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.VideoPlayerManager;

/**
 * Describe: 回放详情 视频播放列表展示在下面
 */
@Route(path = "/rft/RftVodDetailTwoActivity")
public class RftVodDetailTwoActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {


    /**
     * Bound by ButterKnife. Its play tag is compared with the global VideoPlayerManager tag, so
     * this screen only pauses, resumes or releases playback that it started.
     */
    @BindView(R2.id.video_player)
    public XYVideoPlayer videoPlayer;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    /**
     * The program currently bound to the player. It is null when no "RTFFrom" extra was passed,
     * until handleRTFLiveInfo creates an empty bean or a ChangeVodProgramEvent supplies one.
     * Sharing, page info and the list status all read it.
     */
    public VodProgramBean vodProgram;
    /**
     * Read from the "RTFType" extra, defaulting to 1. The value 2 switches the player to audio
     * mode and uses content type 27. Any other value means video and content type 26, and only the
     * value 1 enables the small-window button.
     */
    public int rtfType;
    @BindView(R2.id.tv_vodtitle)
    public TextView vodtitle;
    @BindView(R2.id.tv_summary)
    public TextView summary;
    public ProgramVodDetailWrapper.Presenter presenter;

    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;

    @BindView(R2.id.vp_vodDetail)
    public ViewPager viewPager;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * titles and fragments are parallel lists with one tab. Index 0 is always the
     * RftProgramVodListFragment2 added in initViewPager, and updateVideoListStatus and
     * onActivityResult rely on that position.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public String programId;
    /**
     * The last RftStartTimeEvent that was posted: false while chat setup is pending, true once it
     * is done or has failed. It is reposted on every page selection so the newly shown page
     * receives the current state.
     */
    public RftStartTimeEvent startTimeEvent;
    /**
     * Stays true after the first prepare, so PlayRecorder records one play per activity instance
     * even when several replays are watched.
     */
    public boolean prepared;
    //tag标签
    public String playTag;
    /**
     * Captured in onPause from the global manager's playing state. onResume only resumes playback
     * when it is true, so a paused video stays paused.
     */
    public boolean resumeOnPlay = false;
    public String channelId;
    public String programName;
    public String programCover;
    public String shareUrl;
    /**
     * Built in initView from the extras and updated with the server's chat settings in
     * handleRTFLiveInfo. It is handed to CoreApplication when playback moves to the floating
     * window.
     */
    public RadioTelevisionBean radioTelevision;

    @BindView(R2.id.tv_activity)
    public TextView tv_activity;
    @BindView(R2.id.line1)
    public View line1;

    /**
     * The adapter is created once and reused. The popup, list and cancel view are recreated on
     * every initChartPopup call.
     */
    public ActivityAdapter activityAdapter;
    public LRecyclerView activityList;
    public PopupWindow chartPopup;
    public TextView chartCancelView;

    @Override
    public void initView() {
        // Extras are read before the bean is built, because every later step reads these fields.
        // bindVodProgram must run before initViewPager, since the list fragment receives the id of
        // the program that is already playing.
        presenter = new ProgramVodDetailPresenter(context, this);
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        vodProgram = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");
        //创建播放使用的直播信息
        radioTelevision = new RadioTelevisionBean();
        radioTelevision.setChannelId(channelId);
        radioTelevision.setProgramId(programId);
        radioTelevision.setCoverImg(programCover);
        radioTelevision.setLiveProgramName(programName);
        radioTelevision.setType(rtfType);
        radioTelevision.setShareUrl(shareUrl);
        radioTelevision.setChatType(chatType);
        radioTelevision.setChatRoomType(chatRoomType);
        radioTelevision.setRoomId(roomId);

        // Gives the player and its cover image a 16:9 shape, so the layout keeps its height before
        // any video loads.
        ImageLoader.getInstance().setViewRatio(context, videoPlayer, 1, "16:9",
                0.0f);
        ImageLoader.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(),
                1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout retries the program-info request.
        emptyLayout.setOnClickListener(v -> requestProgramInfo());

        back.setOnClickListener(v -> onBackPressed());

        // Sharing prefers the bound program's URL, title, summary and id. Without one, it falls
        // back to the intent's program name, share URL and programId. The share type is 22 when
        // rtfType is 1 and 23 otherwise.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vodProgram != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgram.getShareUrl());
                    shareInfo.setShareTitle(vodProgram.getTitle());
                    shareInfo.setShareSummary(vodProgram.getSummary());
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = vodProgram.getId();
                    ShareManager.getInstance().share(activity, shareInfo, false);

                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareTitle(programName);
                    shareInfo.setShareUrl(shareUrl);
                    shareInfo.setShareTitle(programName);
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = programId;
                    ShareManager.getInstance().share(activity, shareInfo, false);
                }

            }
        });


        // Without a passed program the play button is hidden here. initVideo, called a few steps
        // below, sets it back to visible.
        if (vodProgram != null) {
            bindVodProgram(vodProgram);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }

        requestProgramInfo();
        initViewPager();
        initVideo();
        videoPlayer.setShowSmall(rtfType == 1);
        // The same PageInfoBean is reported as the page start, and its content id and type are
        // posted in both the count and the integral events with the value 0.
        PageInfoBean pageInfoBean = createPageInfo();
        SearchKeywordRecorder.onPageStart(pageInfoBean);
        EventBus.getDefault().post(new AddCountEvent(
                pageInfoBean.getContentId(),
                pageInfoBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(
                pageInfoBean.getContentId(),
                pageInfoBean.getContentType(), 0));
        requestActivities();
    }

    /**
     * Reports one play of the given replay id to the presenter. bindVodProgram calls it each time
     * a program is bound.
     */
    public final void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        presenter.addPlayCount(params);
    }

    /**
     * Marks the bound program as playing or stopped in the list fragment. It does nothing when the
     * list is empty, when index 0 is not the list fragment, or when no program is bound.
     */
    public final void updateVideoListStatus(boolean isPlaying) {
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof RftProgramVodListFragment2) {
            RftProgramVodListFragment2 fragment = (RftProgramVodListFragment2) fragments.get(0);
            if (fragment != null && vodProgram != null) {
                fragment.setVideoListStatus(vodProgram.getId(), isPlaying);
            }
        }
    }

    /**
     * Built fresh on each call, so page start and page end report the current state. For example,
     * rtfType 2 gives content type 27, while 1 or any other value gives 26, and the publish time
     * is "" when no program is bound.
     */
    public final PageInfoBean createPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(programId);
        pageInfoBean.setUrl(shareUrl);
        pageInfoBean.setTitle(programName);
        pageInfoBean.setPubTime(vodProgram != null ? vodProgram.getCreatetime() : "");
        pageInfoBean.setContentType(rtfType == 2 ? 27 : 26);
        pageInfoBean.setParentId(TopicTrackingState.RFT_PARENT_ID);
        return pageInfoBean;
    }

    /**
     * The answer comes back through handleRTFLiveInfo, or through handleError with the
     * RequestRTFLiveInfoLogic name.
     */
    public final void requestProgramInfo() {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(programId);
        presenter.requestRTFProgramInfo(params);
    }

    /**
     * Sends type "1" for a logged-in user and "0" for a guest. Guests are identified by the device
     * id instead of a user id. The result goes to handleGetUserSig, or to handleError with the
     * GetRftImUserSignLogic name.
     */
    public final void requestUserSign() {
        LiveUserSignParams liveUserSignParams = new LiveUserSignParams();
        liveUserSignParams.setType(UserManager.getInstance().hasUserId() ? "1" : "0");
        liveUserSignParams.setHeadImg(UserManager.getInstance().getOrCreateUserInfo().getHeadimg());
        liveUserSignParams.setChannelType(chatType);//IM对接
        liveUserSignParams.setUserName(UserManager.getInstance().getOrCreateUserInfo().getUsername());
        if (!UserManager.getInstance().hasUserId()) {
            liveUserSignParams.setMyUserId(DeviceUtil.getDeviceId());
        }
        presenter.getUserSig(liveUserSignParams);
    }

    public String getPlayTag() {
        return playTag;
    }

    /**
     * Returns early while there is no presenter. Otherwise it rebuilds the popup and asks for the
     * first page of up to 60 activities for the channel, stamped with the current time. The result
     * goes to handleActivityResult.
     */
    public final void requestActivities() {
        if (presenter == null) {
            return;
        }
        if (chartPopup == null || !chartPopup.isShowing()) {
            initChartPopup();
        }
        RftActivityParams rftLiveChatParams = new RftActivityParams();
        rftLiveChatParams.setChannelId(channelId);
        rftLiveChatParams.setPageNum(1);
        rftLiveChatParams.setCurrentTimeMillis(System.currentTimeMillis());
        rftLiveChatParams.setPageSize(60);
        presenter.requestActivityResult(rftLiveChatParams);
    }

    /**
     * Inflates the popup content and sets up the list with both pull-to-refresh and load-more
     * disabled, wrapping the shared adapter in a header adapter. The popup is focusable because of
     * the last constructor argument, and dismissing it undoes the dimming done in showChartPopup.
     */
    public final void initChartPopup() {
        View chartPopupView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityList = (LRecyclerView) chartPopupView.findViewById(R.id.irc_activity);
        chartCancelView = (TextView) chartPopupView.findViewById(R.id.tv_chart_cancel);
        chartCancelView.setOnClickListener(v -> dismissChartPopup(v));

        activityList.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setItemType(2);
        activityList.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));//界面加载完成后Loading页面的设置
        activityList.setLoadMoreEnabled(false); // 不能进行上拉加载
        activityList.setPullRefreshEnabled(false);

        chartPopup = new PopupWindow(chartPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        chartPopup.setOutsideTouchable(false);
        chartPopup.setTouchable(true);
        chartPopup.setAnimationStyle(R.style.dialog_style);
        chartPopup.setOnDismissListener(() -> restoreWindowAlpha());
        activityAdapter.setOnItemClickListener((position, data, view) -> onActivityItemClick(position, data, view));
    }

    /**
     * Sets the window alpha back to 1 after showChartPopup dimmed it to 0.5.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The local variable named activity shadows the field of the same name. RedirectNavigator gets
     * the first try at the item's URL. Only if it declines is the vote detail page opened by
     * activity id and type, and the popup dismissed. A URL it handles leaves the popup open.
     */
    private void onActivityItemClick(int position, Object data, View view) {
        if (data instanceof RftActivityListResult) {
            RftActivityListResult activity = (RftActivityListResult) data;
            String activityUrl = activity.getActivityUrl();
            if (!RedirectNavigator.handleClientUrl(context, activityUrl)) {
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", activity.getActivityId())
                        .withInt("contentType", activity.getActivityType())
                        .navigation();
                chartPopup.dismiss();
            }
        }
    }

    /**
     * Dims the window to half alpha and anchors the popup to the bottom of the decor view. More
     * than three items, or none, gives half the screen height, while one to three gives a third.
     * For example, on a 1920 px screen, 5 items gives 960 px and 2 items gives 640 px.
     */
    public final void showChartPopup(int activityCount) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int popupHeight;
        if (activityCount > 3 || activityCount == 0) {
            popupHeight = ScreenUtils.getScreenHeight(context) / 2;
        } else {
            popupHeight = ScreenUtils.getScreenHeight(context) / 3;
        }
        chartPopup.setHeight(popupHeight);
        chartPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dismissChartPopup(View view) {
        chartPopup.dismiss();
    }

    /**
     * Posts a false event first so listeners treat chat as pending. Only chatRoomType 1 with
     * chatType 1 or 3 requests a user signature, whose handlers may post true later. Every other
     * combination posts true at once.
     */
    public final void resolveStartTimeState() {
        startTimeEvent = new RftStartTimeEvent(false);
        EventBus.getDefault().post(startTimeEvent);
        if (chatRoomType == 1) {//不是自定义聊天室
            if (chatType == 3) {//云信
                requestUserSign();//获取token
            } else if (chatType == 1) {//IM
                requestUserSign();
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
     * Adds the single list tab. The fragment receives programId, the bound program's id (or ""
     * when none is bound) and rtfType. The pager adapter is created only once, and selecting a
     * page reposts the current startTimeEvent.
     */
    public final void initViewPager() {
        titles.add("精彩节目");
        fragments.add(RftProgramVodListFragment2.newInstance(programId, vodProgram == null ? "" : vodProgram.getId(), rtfType));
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
                if (startTimeEvent != null) {
                    EventBus.getDefault().post(startTimeEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    public VodPagerAdapter pagerAdapter;

    /**
     * Builds tab titles styled with the theme colour and 30 dp side padding, each jumping to its
     * page when clicked. The indicator is bound to the pager and then hidden with GONE, so the
     * single tab shows no header.
     */
    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomTabPageIndicator customTabPageIndicator = new CustomTabPageIndicator(context);
                customTabPageIndicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                return customTabPageIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView simplePagerTitleView = new TypefaceTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RftVodDetailTwoActivity.this.context, R.color.theme_black));
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setPadding(DensityUtils.dp2px(30f), 0, DensityUtils.dp2px(30f), 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.setVisibility(View.GONE);
    }

    /**
     * Adds the keep-screen-on flag before returning the layout, so the display stays awake while
     * this window is shown.
     */
    @Override
    public int getContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_vod_detail_two;
    }

    //创建聊天界面，传递参数
    public final Fragment createChatFragment() {
        // Passes the channel, program and type to the chat fragment and looks up the fragment by
        // its route.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return NavigationHelper.getFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * A null result changes nothing. An empty list hides the activity entry but leaves the
     * adapter's earlier data in place, while a non-empty list replaces the data and shows the
     * entry.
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

    @Override
    public void handleError(boolean isStatusError, String api, int code, String errorMessage) {
        // The program-info failure sets the empty layout type to 4. Signature or chat-address
        // failures post a true event, which ends the pending chat state. Errors from any other API
        // are ignored.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), api)) {//直播详情
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (api.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {//sig
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (api.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {//地址
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        // Only sets the empty layout type. The list result itself is not used here.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean userSigResult) {
        // Stores the IM user id, token and accid. For chatType 1, the accid also becomes the
        // session id. For chatType 3, the URL is decrypted with the device id and must split on
        // ":" into exactly two parts, so a value like name:8080 gives host "name" and port 8080.
        // An empty URL, a different part count, or a port that fails to parse posts a true event
        // instead. The SDK is released and given one second before initChatSdk runs.
        if (userSigResult != null) {
            imUserId = userSigResult.getData().getUserId();
            imToken = userSigResult.getData().getToken();
            imAccid = userSigResult.getData().getAccid();
            if (chatType == 1) {//IM
                imSessionId = userSigResult.getData().getAccid();//sessionId
            } else if (chatType == 3) {//云信
                String urlAddr = userSigResult.getData().getUrl();
                if (TextUtils.isEmpty(urlAddr)) {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    String userId = DeviceUtil.getDeviceId();
                    String imAddr = ArticleUrlCrypto.decrypt(userId, urlAddr, ArticleUrlCrypto.KEY, "string");
                    String[] address = imAddr.split(":");
                    if (address.length == 2) {
                        try {
                            //实时聊天地址
                            chatHost = address[0];
                            //实时聊天端口号
                            chatPort = Integer.parseInt(address[1]);

                            chatReconnect = true;
                            ChatSdkManager.getInstance().release();//反初始化
                            videoPlayer.postDelayed(() -> initChatSdk(), 1000);//初始化SDK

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

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult) {
        // The server's chat type, room type and room id override the intent values on both beans.
        // The title falls back to the channel name when the program name is empty, and the summary
        // is always the channel name. After that, the player is set up again, chat startup is
        // resolved, and the visit count is refreshed.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgram == null) {
            vodProgram = new VodProgramBean();
        }
        if (rtfLiveInfoResult != null) {
            chatType = rtfLiveInfoResult.getChatType();
            chatRoomType = rtfLiveInfoResult.getChatRoomType();
            roomId = rtfLiveInfoResult.getRoomId();
            vodProgram.setShareUrl(rtfLiveInfoResult.getShareUrl());
            vodProgram.setType(rtfLiveInfoResult.getType());
            vodProgram.setTitle(TextUtils.isEmpty(rtfLiveInfoResult.getLiveProgramName()) ?
                    rtfLiveInfoResult.getChannelName() : rtfLiveInfoResult.getLiveProgramName());
            vodProgram.setSummary(rtfLiveInfoResult.getChannelName());
            vodProgram.setChatType(chatType);
            vodProgram.setChatRoomType(chatRoomType);
            vodProgram.setRoomId(roomId);
            radioTelevision.setChatType(chatType);
            radioTelevision.setChatRoomType(chatRoomType);
            radioTelevision.setRoomId(roomId);
        }
        initVideo();
        resolveStartTimeState();
        NewsPropertiesUtils.refreshVisitCount(new NewsItemBean(channelId, rtfType == 1 ? 26 : 27));
    }

    /**
     * rtfType 2 puts the player in audio mode with an audio cover, and every other value uses
     * video mode. Both use the intent's cover image. The player's start and back buttons are
     * hidden, and its title shows the program name.
     */
    public final void initVideo() {
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.loadAudioCover(programCover, R.drawable.vc_default_image_16_9);//音频直接设置封面图片
        } else {
            videoPlayer.setAudio(false);
            videoPlayer.loadVideoCover(programCover, R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(programName);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // PlayRecorder records the first prepared program id, or programId when no program
                // is bound, and does so only once per activity instance.
                if (!prepared) {
                    prepared = true;
                    PlayRecorder.recordPlay(RftVodDetailTwoActivity.this, vodProgram == null ? programId : vodProgram.getId());
                }

                //更新节目列表状态
                updateVideoListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                //更新节目列表状态
                updateVideoListStatus(false);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                //播放完成，停止播放，释放视频播放器资源
                VideoPlayerManager.releaseAllVideos();

                //更新节目列表状态
                updateVideoListStatus(false);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                //更新节目列表状态
                updateVideoListStatus(true);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                //更新节目列表状态
                updateVideoListStatus(false);
            }
        });

        // The fullscreen button calls startWindowFullscreen directly with the arguments false and
        // true.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);//按照视频大小去调整全屏显示
        videoPlayer.setShowPauseCover(true);//开启在onpause的时候显示封面播放
        videoPlayer.setReleaseWhenLossAudio(false);//失去音频焦点是否暂停播放
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);//是否可以滑动界面改变进度，声音等，true是可以调节，false为不可调节
        videoPlayer.setThumbPlay(true);//设置封面可点击
        videoPlayer.setPlayButtonPosition(1);//设置暂停图标显示位置
        // Setup ends by setting the empty layout type to 4 and showing the share button.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ivShare.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the cover (audio style for rtfType 2, video style otherwise) and sets the play URL
     * lazily. The play tag becomes the bean's id, which ties the global player state to this
     * program. The small-window button opens the floating player for this bean.
     */
    public final void bindVodProgram(VodProgramBean bean) {
        videoPlayer.loadVideoCover(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        if (rtfType == 2) {
            videoPlayer.loadAudioCover(bean.getCoverImg(), R.drawable.vc_default_image_16_9);//音频直接设置封面图片
        } else {
            videoPlayer.loadVideoCover(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.setUpLazy(bean.getPlayUrl(), true, null, null, null);//设置播放地址
        vodtitle.setText(bean.getTitle());
        summary.setText(bean.getSummary());
        setPlayTag(bean.getId());
        videoPlayer.setPlayTag(getPlayTag());
        videoPlayer.getmIvShowSmall().setOnClickListener(v -> openFloatPlayer(bean, v));
        // The title is only made visible here, while the summary is shown or hidden to match its
        // text. The divider is hidden only when both texts are empty.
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

        // Counts the play and then clicks the start button in code, so binding a program starts
        // playback straight away.
        addPlayCount(bean.getId());

        videoPlayer.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the list fragment at index 0.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    private void openFloatPlayer(VodProgramBean program, View v) {
        // Does nothing without a network connection. Otherwise it pauses the current playback and
        // stores both beans in CoreApplication. The floating view then resumes from the current
        // position in a 224×126 dp window. Its right edge is flush with the screen, and its bottom
        // edge sits 100 dp above the screen bottom (226 − 126). The activity then finishes.
        if (NetworkUtils.isConnected(videoPlayer.getContext())) {
            //播放暂停
            videoPlayer.getGSYVideoManager().pause();
            //存储播放所需要的数据
            CoreApplication.instance().setRadioTelevisionBean(radioTelevision);
            CoreApplication.instance().setVodProgramBean(program);

            FloatPlayerView floatPlayer = new FloatPlayerView(AppContext.get());
            floatPlayer.setPlayInfo(program.getPlayUrl(),
                    channelId, 1002, program.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
            FloatWindowManager.with(AppContext.get())
                    .setView(floatPlayer)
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

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    @OnClick(value = {R2.id.rtf_live_chat, R2.id.rtf_live_m_edit, R2.id.rtf_live_full_chat_input})
    public void onClick(View view) {
        if (fragments.size() > 1 && fragments.get(1) instanceof RftChatFragment) {
            ((RftChatFragment)fragments.get(1)).onClick(view);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving window fullscreen consumes the back press, so the activity only closes on a
        // second press.
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only when the global play tag still matches this program, so
        // playback owned elsewhere, such as the floating window, keeps running. It then posts the
        // socket-close event, unregisters from EventBus, and reports the page end with 1.0 and
        // enterTime.
        if (VideoPlayerManager.instance().getPlayTag().equals(getPlayTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
        //关闭socket
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);

        SearchKeywordRecorder.onPageEnd(createPageInfo(), 1.0, enterTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent changeVodProgramEvent) {
        // When isUpdateData is true, only metadata changes: an unbound screen adopts the event's
        // bean, and a bound one copies its share URL, title and summary. Playback is not touched
        // in that case.
        if (changeVodProgramEvent.isUpdateData()) {
            if (vodProgram == null) {
                vodProgram = changeVodProgramEvent.getVodProgramBean();
            } else {
                vodProgram.setShareUrl(changeVodProgramEvent.getVodProgramBean().getShareUrl());
                vodProgram.setTitle(changeVodProgramEvent.getVodProgramBean().getTitle());
                vodProgram.setSummary(changeVodProgramEvent.getVodProgramBean().getSummary());
            }
        } else {
            // When the event names the program that is already playing, its selected flag either
            // clicks the play thumb or pauses the video. Any other program is adopted and bound,
            // which restarts playback with the new URL.
            if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().equals(changeVodProgramEvent.getVodProgramBean().getId())) {
                if (changeVodProgramEvent.getVodProgramBean().isSelect()) {
                    videoPlayer.onClick(videoPlayer.getIvPlayThumb());
                } else {
                    videoPlayer.onVideoPause();
                }
            } else {
                vodProgram = changeVodProgramEvent.getVodProgramBean();
                bindVodProgram(changeVodProgramEvent.getVodProgramBean());
            }

        }
    }

    //活动投票列表改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent activityChangeEvent) {
        // The vote or activity list changed, so it is requested again, which also rebuilds the
        // popup.
        requestActivities();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // After login, the signature is requested again so chat uses the logged-in identity
        // instead of the guest device id. For chatType 3, the user is logged out of chat first.
        if (chatRoomType == 1) {//不是自定义聊天
            if (chatType == 3) {//云信
                logoutChat();
                requestUserSign();
            } else if (chatType == 1) {//IM
                requestUserSign();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Remembers whether anything was playing. Only playback tagged with this program is
        // paused, so another screen's video is left alone.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager gsyVideoManager = VideoPlayerManager.instance();
        resumeOnPlay = gsyVideoManager.isPlaying();

        if (resumeOnPlay) {
            if (gsyVideoManager.getPlayTag().equals(getPlayTag())) {
                VideoPlayerManager.onPause();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when onPause saw playback running and the global tag still belongs to this
        // program.
        if (resumeOnPlay) {
            com.shuyu.gsyvideoplayer.GSYVideoBaseManager gsyVideoManager = VideoPlayerManager.instance();
            if (gsyVideoManager.getPlayTag().equals(getPlayTag())) {
                VideoPlayerManager.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called by bindVodProgram with the bound program's id. Read back through getPlayTag.
     */
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }


    @Override
    public void onChatMessage(XYMsgBean msgBean) {
        // Every incoming message is rebroadcast to the chat page. A message whose activity type is
        // above 0 also refreshes the activity list.
        EventBus.getDefault().post(
                new RtfLiveChatReceiveMsgEvent(msgBean));
        //根据活动设置，刷新列表
        if (msgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivities();
        }
    }

    @Override
    public void onChatActivityRefresh(XYMsgBean msgBean) {
        //刷新活动列表
        requestActivities();
    }

    @Override
    public void onChatReceived(XYMsgBean msgBean) {
        // Rebroadcasts the message to the chat page without touching the activity list.
        EventBus.getDefault().post(
                new RtfLiveChatReceiveMsgEvent(msgBean));
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        // The presenter is cast to the concrete ProgramVodDetailPresenter, so any other Presenter
        // implementation fails here.
        this.presenter = (ProgramVodDetailPresenter) presenter;
    }

    @OnClick(R2.id.tv_activity)
    public void onViewClick(View v) {
        // The popup height is chosen from the adapter's current item count, so it reflects the
        // latest list returned by requestActivities.
        if (v.getId() == R.id.tv_activity) {
            showChartPopup(activityAdapter.getItemCount());
        }
    }
}
