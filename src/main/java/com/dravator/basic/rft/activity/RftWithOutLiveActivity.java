/*
 * Runs the playback screen for a channel that has no live stream: it pages in the channel's
 * programs, shows them as swipeable cards and in a full-screen list popup, and plays them in one
 * shared player. The presenter calls back into the handle* methods. The first page of programs
 * picks a program, and playProgram then prepares the player and starts chat setup. initPlayerPager
 * builds the tabs for the replay list and the chat. The replay list reports the chosen item
 * through a ChangeVodProgramEvent, and onEvent turns that into real playback through
 * playVodProgram. Chat setup runs from handleStartTime through requestUserSign to
 * handleGetUserSig, and every path that gives up marks the shared RftStartTimeEvent as started and
 * broadcasts it. Event-bus subscriptions are active from onStart until onDestroy.
 */
package com.dravator.basic.rft.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import utils.AppContext;
import utils.DensityUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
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
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.RftWithOutLivePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollLayoutManager;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.user.UserManager;

import news.reporter.ActivityAdapter;
import news.reporter.BaseAdapter2;
import news.reporter.VodPagerAdapter;

import floatwindow.FloatWindowManager;

import lj.AppFlavorConfig;
import util.ArticleUrlCrypto;
import helper.ChatRoomLauncher;
import device.DeviceUtil;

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

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import auth.redirect.RedirectNavigator;

import rftcard.RftProgramAdapter;

import rftadapter.AllProgramAdapter;

import util.ImageLoader;
import app.support.NavigationHelper;
import app.support.NetworkUtils;
import app.support.NewsPropertiesUtils;
import app.support.ShareManager;

import ui.PlayerType;
import ui.VideoPlayerHelper;

/**
 * Opened through the router path below; implements the wrapper's View interface so the presenter
 * can deliver program, activity, chat-sign and error results to this activity.
 */
@Route(path = "/rft/RftWithOutLiveActivity")
public class RftWithOutLiveActivity extends LivePresentActivity implements RftWithOutLiveWrapper.View {

    @BindView(R.id.rl_no_content)
    public RelativeLayout mRlNoContent;
    @BindView(R.id.empty_layout)
    public EmptyLayout emptyLayout;
    @BindView(R.id.ci_back)
    public ImageView back;
    @BindView(R.id.rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.discrete_recycler)
    public DiscreteScrollView allProgramCardRecycleView;
    @BindView(R.id.v_player)
    public XYVideoPlayer videoPlayer;
    @BindView(R.id.tv_description)
    public TextView mTvDescription;
    @BindView(R.id.rl_description)
    public RelativeLayout mRlDescription;
    @BindView(R.id.iv_gray_down)
    public ImageView mIvGrayDown;
    @BindView(R.id.ci_share)
    public ImageView ivShare;
    @BindView(R.id.ci_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_more_program)
    public TextView mTvMoreProgram;
    @BindView(R.id.rl_all_program)
    public RelativeLayout mRlAllProgram;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_activity)
    public TextView tv_activity;
    @BindView(R.id.tv_show_all_program)
    public TextView tvShowAllProgram;
    /**
     * Read from the "RTFType" extra, defaulting to 1. The value 2 switches the player to audio
     * mode and selects the alternate count and record codes; 1 enables the small-window button.
     */
    public int rftType;
    /**
     * Channel whose programs are listed. It is compared with the app-wide saved bean's id to
     * decide whether to restore the previously selected program.
     */
    public String channelId;
    /**
     * Created in initWidget when setPresenter has not already supplied one; destroyed and nulled
     * in onDestroy, after which requestActivityList returns early.
     */
    public RftWithOutLiveWrapper.Presenter presenter;
    //pager
    public List<String> pageTitles = new ArrayList<>();
    /**
     * After initPlayerPager, index 0 always holds the replay list fragment, and
     * updateVodListStatus depends on that position; the chat fragment follows only when the theme
     * allows chat.
     */
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Created once and reused; it wraps the same pageFragments list the pager shows.
     */
    public VodPagerAdapter pagerAdapter;
    //是否从后台返回
    public boolean resumePlayback = false;

    //program列表
    public List<ProgramBean> programs = new ArrayList<>();

    /**
     * Stays null until the first page of programs arrives, and that null check decides whether
     * initPlayerPager builds the pager or only refreshes it.
     */
    public RftProgramVodListFragment vodListFragment;
    /**
     * The very first program request asks for 20 items. handleChoiceListResult clears this flag on
     * any result, empty or not, so later requests use the inherited pageSize.
     */
    public boolean firstPage = true;

    /**
     * Makes ChatRoomLauncher.notifyPlayStarted fire at most once per activity instance, on the
     * first prepared playback.
     */
    public boolean playStarted;

    /**
     * Taken from the "rftBean" extra and given the chat settings from the intent. It supplies
     * share data and is stored app-wide when playback moves to the floating window.
     */
    public RTFLiveBean liveBean;
    /**
     * The replay item last chosen through ChangeVodProgramEvent. updateVodListStatus,
     * playVodProgram's summary text and showSummaryPopup all read it.
     */
    public VodProgramBean currentVodProgram;
    /**
     * Adapter behind the card carousel. It is handed the same programs list as allProgramAdapter
     * whenever a page arrives.
     */
    public RftProgramAdapter programAdapter;
    /**
     * Created lazily and reused across requests; each call to requestProgramList overwrites only
     * the channel, page number and page size.
     */
    public ProgramListParams programListParams;
    /**
     * Page count from the latest program result. Both the card carousel's prefetch and the popup's
     * "no more" footer compare it with pageNum.
     */
    public int totalPages;
    /**
     * Recreated on every showSummaryPopup call; the arrow's ClickableSpan reaches it through
     * getDescPopup so the tap dismisses the current instance.
     */
    public PopupWindow descPopup;
    public String summary;
    //全部节目列表
    public AllProgramAdapter allProgramAdapter;
    /**
     * List inside the all-programs popup. It is re-inflated each time initAllProgramPopup runs,
     * while allProgramAdapter keeps its data across rebuilds.
     */
    public LRecyclerView allProgramList;
    /**
     * Full-screen focusable popup with outside touches disabled, so it closes only through its own
     * close button.
     */
    public PopupWindow allProgramPopup;
    /**
     * Cover from the "programCover" extra. onResume puts it back as the audio cover in audio mode.
     */
    public String programCover;
    //当前节目对象
    public ProgramBean currentProgram;
    //活动列表
    public PopupWindow activityPopup;

    /**
     * Rebuilt together with activityPopup on every requestActivityList call while the popup is not showing.
     */
    public LRecyclerView activityList;
    /**
     * Created once and reused across popup rebuilds, so the activity items survive each
     * re-inflation of the popup.
     */
    public ActivityAdapter activityAdapter;
    /**
     * Cancel view in the activity popup; tapping it dismisses the popup, and the dismiss listener
     * then restores the window alpha.
     */
    public TextView chartCancelView;

    /**
     * One instance is created in handleStartTime and broadcast with its flag false. Later
     * fallbacks flip the flag to true and re-post the same object, and the pager re-posts it on
     * every tab change.
     */
    public RftStartTimeEvent startTimeEvent;

    public boolean unusedFlag;


    /**
     * A null result changes nothing. A non-empty list replaces the adapter's data and shows the
     * activity entry, while an empty list hides the entry.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult data) {
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                activityAdapter.setData(true, data.getList());
                //活动列表控件显隐
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The supplied presenter must be an RftWithOutLivePresenter, because it is cast to that class
     * before it is stored.
     */
    @Override
    public void setPresenter(RftWithOutLiveWrapper.Presenter mPresenter) {
        this.presenter = (RftWithOutLivePresenter) mPresenter;
    }

    /**
     * Page 1 replaces the programs list and later pages append to it. Only on page 1 is a program
     * chosen for playback: the saved position is restored when the app-wide bean belongs to this
     * channel and the position is in range, otherwise item 0 is used. For example, a saved
     * position of 5 with only 3 programs falls back to item 0.
     */
    @Override
    public void handleChoiceListResult(ChoiceListResult rtfProgramResult) {
        // Cleared before the result is checked, so even an empty first response makes later
        // requests use the normal page size.
        firstPage = false;
        if (rtfProgramResult != null && rtfProgramResult.getList().size() > 0) {
            mRlNoContent.setVisibility(View.GONE);
            if (rtfProgramResult.getPageNum() == 1) {
                programs.clear();
                programs.addAll(rtfProgramResult.getList());
            } else {
                programs.addAll(rtfProgramResult.getList());
            }
            // Synchronised from the response rather than trusted from the local increment, so the
            // "no more" check below uses the page the server actually returned.
            pageNum = rtfProgramResult.getPageNum();
            //设置节目列表
            totalPages = rtfProgramResult.getPages();
            // A true first argument on page 1 tells the adapter to reset; since programs already
            // holds every loaded page, both adapters receive the full accumulated list.
            allProgramAdapter.setData(rtfProgramResult.getPageNum() == 1, programs);
            programAdapter.setList(programs);

            //设置pager内容
            if (rtfProgramResult.getPageNum() == 1) {
                //恢复正在播放的节目，如果有正在播放的节目则优先显示正在播放的节目
                if (CoreApplication.instance().getRtfLiveBean() != null && channelId.equals(CoreApplication.instance().getRtfLiveBean().getId())) {
                    // Stored by the card click listener through setRftOutLiveSelectPos, so
                    // reopening the same channel resumes the previously chosen program.
                    int selectPos = CoreApplication.instance().getRftOutLiveSelectPos();
                    if (selectPos < programs.size()) {
                        programs.get(selectPos).setSelect(true);
                        playProgram(programs.get(selectPos));
                        initPlayerPager(programs.get(selectPos));
                    } else { //其它则默认当前直播间的第0项节目列表
                        programs.get(0).setSelect(true);
                        playProgram(programs.get(0));
                        initPlayerPager(programs.get(0));
                    }
                } else {//其它则默认当前直播间的第0项节目列表
                    programs.get(0).setSelect(true);
                    playProgram(programs.get(0));
                    initPlayerPager(programs.get(0));
                }
            }
            //全部节目列表没有更多数据时显示"没有更多"
            allProgramList.setNoMore(pageNum >= rtfProgramResult.getPages());
            // Records the view with code 22 when rftType is 1 and 23 otherwise; this runs for
            // every non-empty page, not only the first.
            NewsPropertiesUtils.refreshVisitCount(new NewsItemBean(channelId, rftType == 1 ? 22 : 23));
        } else {
            // A null or empty result shows the no-content area with the empty layout's type 9.
            mRlNoContent.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    /**
     * The class name of the failing logic tells the errors apart. Failures in fetching the chat
     * user sign or the chat address are not shown to the user; they mark the start-time event as
     * started and re-broadcast it, like the other chat fallbacks. All other errors are shown as a
     * toast, and a failed program-list request also puts the empty layout into type 1.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        if (logicName.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())
                || logicName.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else {
            ToastHelper.show(msg);
            if(TextUtils.equals(RequestAllProgramListLogic.class.getName(),logicName)){
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * Stores the returned user id, token and accid in inherited fields. For chatType 1 the accid
     * also becomes the chat account. For chatType 3 the encrypted URL is decrypted with the device
     * id, and the result must be of the form host:port (for example, port part "9000" gives
     * socketPort 9000) before connectSocket is called.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveBean) {
        if (newsLiveBean != null) {
            userId = newsLiveBean.getData().getUserId();
            userToken = newsLiveBean.getData().getToken();
            accid = newsLiveBean.getData().getAccid();
            if (chatType == 1) {
                nimAccount = newsLiveBean.getData().getAccid();
            } else if (chatType == 3) {
                //获取聊天室地址逻辑
                if (TextUtils.isEmpty(newsLiveBean.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    String decrypt = ArticleUrlCrypto.decrypt(DeviceUtil.getDeviceId(), newsLiveBean.getData().getUrl(), ArticleUrlCrypto.KEY, "string");
                    // Only a value with exactly two parts is accepted, so a value with no colon or
                    // with more than one colon takes the fallback branch below.
                    String socketAddr[] = decrypt.split(":");
                    if (socketAddr.length == 2) {
                        socketHost = socketAddr[0];
                        try {
                            // The catch covers a non-numeric port and also any exception thrown
                            // from connectSocket; both end in the same started broadcast.
                            socketPort = Integer.parseInt(socketAddr[1]);
                            socketEnabled = true;
                            connectSocket();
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
    }

    /**
     * Result of requestRTFProgramInfo from initWidget. It overwrites the share URL and the title
     * the share button uses, and is ignored when either side is null.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult) {
        if (liveBean != null && rtfLiveInfoResult != null) {
            liveBean.setShareUrl(rtfLiveInfoResult.getShareUrl());
            liveBean.setChannelName(rtfLiveInfoResult.getProgramName());
        }
    }

    /**
     * The keep-screen-on flag is added here together with returning the layout, so it stays on the
     * window for this activity's whole lifetime.
     */
    @Override
    public int getContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_new_rft_detail;
    }

    /**
     * Order matters here. The presenter must exist before any request is made. initAllProgramPopup
     * must create allProgramAdapter before initListener and before handleChoiceListResult use it.
     * programAdapter must exist before initListener registers its click listener. The intent must
     * carry "rftBean", because its setters are called without a null check.
     */
    @Override
    public void initWidget() {
        if (presenter == null) {
            presenter = new RftWithOutLivePresenter(this.context, this);
        }
        // Removes any existing floating player window so that only this screen's player is active.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.destroy();
        }
        CoreApplication.instance().removeMsg();
        VideoPlayerHelper.releaseAll();
        initAllProgramPopup();
        channelId = getIntent().getStringExtra("channelId");
        programCover = getIntent().getStringExtra("programCover");
        rftType = getIntent().getIntExtra("RTFType", 1);
        chatType = getIntent().getIntExtra("chatType", 1);
        chatRoomType = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        liveBean = getIntent().getParcelableExtra("rftBean");
        liveBean.setChatRoomType(chatRoomType);
        liveBean.setChatType(chatType);
        liveBean.setRoomId(roomId);
        String programId = getIntent().getStringExtra("programId");
        // When a program id is passed in, extra program info is fetched; its result updates
        // liveBean's share data in handleRTFLiveInfo.
        if (!TextUtils.isEmpty(programId)) {
            presenter.requestRTFProgramInfo(programId);
        }
        programAdapter = new RftProgramAdapter();
        if (rftType == 2) {
            videoPlayer.setAudio(true);
        }
        // Sizes both the player and its cover image to a 16:9 ratio.
        ImageLoader.getInstance().setSizeByRatio(context, videoPlayer, 1, "16:9", 0.0F);
        ImageLoader.getInstance().setImageSizeByRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(this::onEmptyRetryClick);
        back.setOnClickListener(this::onBackClick);
        // Starts loading the first program page. Its result arrives asynchronously through
        // handleChoiceListResult, after the listeners below are in place.
        requestProgramList();
        initListener();
        allProgramCardRecycleView.setSlideOnFling(true);
        allProgramCardRecycleView.setAdapter(programAdapter);
        allProgramCardRecycleView.setOverScrollEnabled(false);
        videoPlayer.setShowSmall(rftType == 1);
        // Maps player state changes onto the replay list's playing indicator for the current
        // replay item. Prepare and resume mark it as playing, and stop clears it.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                updateVodListStatus(false);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoPlayerHelper.releaseAll();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                updateVodListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                updateVodListStatus(false);
            }

            // The first prepared playback also tells ChatRoomLauncher about this channel; the
            // playStarted flag keeps that notification to a single call.
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                updateVodListStatus(true);
                if (!isPlayStarted(RftWithOutLiveActivity.this)) {
                    setPlayStarted(RftWithOutLiveActivity.this, true);
                    ChatRoomLauncher.notifyPlayStarted(RftWithOutLiveActivity.this, getChannelId(RftWithOutLiveActivity.this));
                }
            }
        });
        //活动列表
        requestActivityList();
    }

    /**
     * Must run after programAdapter and allProgramAdapter exist, since it registers listeners on
     * both; initWidget calls it after they are created.
     */
    public final void initListener() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing works only when a live bean is present. Bean type 1 selects share type
                // 22 and any other type selects 23.
                if (getLiveBean(RftWithOutLiveActivity.this) != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(getLiveBean(RftWithOutLiveActivity.this).getShareUrl());
                    shareInfo.setShareTitle(getLiveBean(RftWithOutLiveActivity.this).getChannelName());
                    if (getLiveBean(RftWithOutLiveActivity.this).getType() == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = getLiveBean(RftWithOutLiveActivity.this).getId();
                    ShareManager.getInstance().showShare(getHostActivity(RftWithOutLiveActivity.this), shareInfo, false, true);
                }
            }
        });
        //精彩片段点击点击事件
        programAdapter.setOnProgramClickListener(new RftProgramAdapter.ProgramClickListener() {
            // Saves the clicked position app-wide before anything else, so handleChoiceListResult
            // can restore it later. Clicking the card that is already selected does nothing more.
            @Override
            public void onProgramClick(ProgramBean program, int position) {
                CoreApplication.instance().setRftOutLiveSelectPos(position);
                if (programAdapter.getList().get(position).isSelect()) {
                } else {
                    // selectProgram marks the selection in programs. The loop below then clears
                    // the flag on every card in the adapter's own list before the clicked card is
                    // marked.
                    selectProgram(position);
                    final ProgramBean selected = programAdapter.getList().get(position);
                    if (2 == rftType) {
                        // Audio channels (rftType 2) post count code 26 and others post 27, both
                        // with 0 as the last argument.
                        EventBus.getDefault().post(new AddCountEvent(program.getId(), 26, 0));
                    } else {
                        EventBus.getDefault().post(new AddCountEvent(program.getId(), 27, 0));
                    }
                    for (int i = 0; i < programAdapter.getItemCount(); i++) {
                        programAdapter.getList().get(i).setSelect(false);
                    }
                    // RecyclerView rejects notifyDataSetChanged while it is computing a layout, so
                    // in that case the selection and the refresh are posted to run after the
                    // current pass.
                    if (allProgramCardRecycleView.isComputingLayout()) {
                        allProgramCardRecycleView.post(new Runnable() {
                            @Override
                            public void run() {
                                selected.setSelect(true);
                                programAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        selected.setSelect(true);
                        programAdapter.notifyDataSetChanged();
                    }
                    // All players are released before the new program is prepared, and the replay
                    // list and chat are then refreshed for it.
                    VideoPlayerHelper.releaseAll();
                    playProgram(selected);
                    refreshVodFragment(selected);
                }
            }
        });
        //全部精彩节目列表点击列表
        allProgramAdapter.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void itemClick(int itemPosition, Object object, View view) {
                // Same flow as a card click, but the flags are reset through the popup adapter's
                // list. The saved position is not updated here, and a click on the item that is
                // already selected still replays it.
                selectProgram(itemPosition);
                final ProgramBean program = allProgramAdapter.getDataList().get(itemPosition);
                if (2 == rftType) {
                    EventBus.getDefault().post(new AddCountEvent(program.getId(), 26, 0));
                } else {
                    EventBus.getDefault().post(new AddCountEvent(program.getId(), 27, 0));
                }
                for (int i = 0; i < allProgramAdapter.getItemCount(); i++) {
                    allProgramAdapter.getDataList().get(i).setSelect(false);
                }
                allProgramAdapter.getDataList().get(itemPosition).setSelect(true);
                allProgramAdapter.notifyDataSetChanged();
                VideoPlayerHelper.releaseAll();
                playProgram(program);
                refreshVodFragment(program);
            }
        });
        // Prefetches the next page as the carousel nears its end. With 20 cards, reaching position
        // 17 gives 17 + 3 = 20 ≥ 20, which requests page pageNum + 1 if the server reported more
        // pages.
        allProgramCardRecycleView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float currentPositionOffset, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
                // 滑动到倒数第3张卡片附近时加载下一页
                if (adapterPosition + 3 >= programAdapter.getItemCount() && totalPages > pageNum) {
                    pageNum++;
                    requestProgramList();
                }
            }
        });
    }

    /**
     * Static accessors and forwarders like this let the anonymous listeners reach the activity's
     * fields and methods through an explicit activity argument.
     */
    public static RTFLiveBean getLiveBean(RftWithOutLiveActivity activity) {
        return activity.liveBean;
    }

    public static void forwardVodListStatus(RftWithOutLiveActivity activity, boolean show) {
        activity.updateVodListStatus(show);
    }

    /**
     * Acts only when the first page is the replay list fragment and a replay item has been chosen;
     * it then flags that item's id as playing or stopped.
     */
    public final void updateVodListStatus(boolean show) {
        if (pageFragments != null && pageFragments.size() > 0 && pageFragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment listFragment = (RftProgramVodListFragment) pageFragments.get(0);
            if (listFragment != null && currentVodProgram != null) {
                listFragment.setVideoListStatus(currentVodProgram.getId(), show);
            }
        }
    }

    /**
     * Leaves exactly one program selected; a position outside the list clears the selection on
     * every program.
     */
    public final void selectProgram(int position) {
        for (int i = 0; i < programs.size(); i++) {
            if (position == i) {
                programs.get(i).setSelect(true);
            } else {
                programs.get(i).setSelect(false);
            }
        }
    }

    /**
     * Retries the program request with the current page number and page size.
     */
    private void onEmptyRetryClick(View v) {
        requestProgramList();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }

    /**
     * Reuses the same parameter object and sends the inherited pageNum. The page size is 20 on the
     * first request and the inherited pageSize afterwards.
     */
    public final void requestProgramList() {
        if (programListParams == null) {
            programListParams = new ProgramListParams();
        }
        programListParams.setChannelId(channelId);
        programListParams.setPageNum(pageNum);
        programListParams.setPageSize(firstPage ? 20 : pageSize);
        presenter.requestProgramList(programListParams);
    }

    /**
     * Rebuilds the activity popup unless it is showing, and then asks for one page of up to 60 activities, stamped with
     * the current time. It returns early when the presenter is gone, for example after onDestroy.
     */
    public final void requestActivityList() {
        if (presenter == null) {
            return;
        }
        if (activityPopup == null || !activityPopup.isShowing()) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        presenter.requestActivityResult(params);
    }

    /**
     * Inflates a new list and a new popup on every call and replaces activityPopup. The adapter is
     * created only once, so data already loaded is kept. Paging and pull-to-refresh are both
     * disabled because a single page is requested.
     */
    public final void initActivityPopup() {
        final View activityView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityList = activityView.findViewById(R.id.irc_activity);
        chartCancelView = activityView.findViewById(R.id.tv_chart_cancel);
        chartCancelView.setOnClickListener(this::dismissActivityPopup);
        activityList.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(context);
        }
        activityAdapter.setItemStyle(2);
        activityList.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);
        // The popup is focusable, and outside touches are disabled, so it closes only through the
        // cancel view or an item click.
        activityPopup = new PopupWindow(activityView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        // showActivityPopup dims the window to half alpha, and this listener sets it back to fully
        // opaque whenever the popup closes.
        activityPopup.setOnDismissListener(this::restoreWindowAlpha);
        activityAdapter.setOnItemClickListener(this::onActivityItemClick);
    }

    private void dismissActivityPopup(View v) {
        activityPopup.dismiss();
    }

    private void restoreWindowAlpha() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * When RedirectNavigator handles the activity URL, the method returns at once and the popup
     * stays open. Otherwise the vote detail screen opens with the activity's id and type, and the
     * popup is dismissed.
     */
    private void onActivityItemClick(int itemPosition, Object object, View view) {
        if (object instanceof RftActivityListResult) {
            RftActivityListResult result = (RftActivityListResult) object;
            String activityUrl = result.getActivityUrl();
            if (RedirectNavigator.handleClientUrl(context, activityUrl)) {
                return;
            }
            ARouter.getInstance()
                    .build("/news/voteDetail")
                    .withString("contentId", result.getActivityId())
                    .withInt("contentType", result.getActivityType())
                    .navigation();
            activityPopup.dismiss();

        }
    }

    /**
     * Runs in initWidget and again on every "more programs" tap, so the list view and popup are
     * rebuilt each time while allProgramAdapter persists. Loading more from this list advances the
     * same pageNum the carousel uses.
     */
    public final void initAllProgramPopup() {
        final View allProgramView = LayoutInflater.from(context).inflate(R.layout.item_pop_all_program, null, false);
        allProgramList = allProgramView.findViewById(R.id.rv_all_program);
        ImageView allProgramClose = allProgramView.findViewById(R.id.iv_close);
        allProgramClose.setOnClickListener(this::onAllProgramClose);
        allProgramList.setLayoutManager(new LinearLayoutManager(context));
        if (allProgramAdapter == null) {
            allProgramAdapter = new AllProgramAdapter(context);
        }
        allProgramList.setAdapter(new LRecyclerViewAdapter(allProgramAdapter));
        allProgramList.setRefreshProgressStyle(23);
        allProgramList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        allProgramList.setLoadingMoreProgressStyle(23);
        allProgramList.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        allProgramList.setOnLoadMoreListener(this::onLoadMorePrograms);
        // Set from the current page state so that a rebuilt popup keeps showing "no more" once
        // every page has been loaded.
        allProgramList.setNoMore(pageNum >= totalPages);
        allProgramList.setPullRefreshEnabled(false);
        // Created at full screen height; the "more programs" handler then shrinks it on Android N
        // and later to fit below the player.
        allProgramPopup = new PopupWindow(allProgramView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        allProgramPopup.setOutsideTouchable(false);
        allProgramPopup.setTouchable(true);
        allProgramPopup.setAnimationStyle(R.style.dialog_style);
    }

    /**
     * Shares the pageNum counter with the carousel's prefetch; handleChoiceListResult then appends
     * the new page to programs.
     */
    private void onLoadMorePrograms() {
        pageNum++;
        requestProgramList();
    }

    /**
     * Called from playProgram for every program change. The start-time event is created and
     * broadcast with a false flag only once. With chatRoomType 1 and chatType 1 or 3, a user sign
     * is requested; every other combination is marked as started at once.
     */
    public final void handleStartTime() {
        chatStarted = true;
        if (startTimeEvent == null) {
            startTimeEvent = new RftStartTimeEvent(false);
            EventBus.getDefault().post(startTimeEvent);
        }
        if (chatRoomType == 1) {
            if (chatType == 3) {
                requestUserSign();
            } else if (chatType == 1) {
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
     * Forwards every chat message to event-bus subscribers, and reloads the activity list when the
     * message's extension carries an activity type above 0.
     */
    @Override
    public void onChatMessageReceived(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
        if (xyMsgBean.getDetail().getExtend().getActivityType() > 0) {
            requestActivityList();
        }
    }

    /**
     * Any change in chat status reloads the activity list, which rebuilds its popup.
     */
    @Override
    public void onChatStatusChanged(XYMsgBean xyMsgBean) {
        requestActivityList();
    }

    @Override
    public void onChatMessageEvent(XYMsgBean xyMsgBean) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(xyMsgBean));
    }

    /**
     * The first call builds the tabs: the replay list first, then the chat tab unless the theme
     * hides the chat room. Later calls only refresh the replay list and the chat for the new
     * program. handleChoiceListResult calls playProgram before this method, so startTimeEvent
     * already exists when the page listener re-posts it.
     */
    public final void initPlayerPager(final ProgramBean selected) {
        if (vodListFragment == null) {
            pageTitles.add("精彩节目");
            vodListFragment = RftProgramVodListFragment.newInstance(selected.getId(),
                    CoreApplication.instance().getContentId(), rftType);
            vodListFragment.setFromNewRft(true);
            currentProgram = selected;
            pageFragments.add(vodListFragment);
            if (!AppThemeInstance.getInstance().hideChatRoom(activity)) {
                pageTitles.add("聊天室");
                pageFragments.add(createChatFragment(selected));
            }
            if (pagerAdapter == null) {
                pagerAdapter = new VodPagerAdapter(getSupportFragmentManager(), pageFragments);
            }
            viewPager.setAdapter(pagerAdapter);
            // The list page is added now, not at the pager's first layout (which the programmes
            // may come before), so it has its view when its empty state is sized below.
            pagerAdapter.startUpdate(viewPager);
            pagerAdapter.instantiateItem(viewPager, 0);
            pagerAdapter.finishUpdate(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    EventBus.getDefault().post(startTimeEvent);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            initTabIndicator();
            // The new replay list fragment starts in its empty state until it loads the program's
            // items.
            vodListFragment.setEmptyViewState(true);
        } else if (vodListFragment != null) {
            vodListFragment.reFresh(selected.getId(), rftType);
            currentProgram = selected;
            EventBus.getDefault().post(new RftChatRefreshEvent(selected.getChannelId(), selected.getId(), rftType));
        }
    }

    /**
     * Tab count and titles come from pageTitles. A tab click moves the ViewPager, and
     * ViewPagerHelper keeps the indicator in step with swipes.
     */
    public final void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomTabPageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView titleView = new TypefaceTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(getNavigatorContext(RftWithOutLiveActivity.this), R.color.theme_black));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor());
                titleView.setTextSize(16.0f);
                titleView.setText(pageTitles.get(index));
                titleView.setOnClickListener(clickView -> selectPage(index, clickView));
                return titleView;
            }

            private void selectPage(int index, View clickView) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public static Context getNavigatorContext(RftWithOutLiveActivity activity) {
        return activity.context;
    }

    public static Context getHostContext(RftWithOutLiveActivity activity) {
        return activity.context;
    }

    public static Activity getHostActivity(RftWithOutLiveActivity activity) {
        return activity.activity;
    }

    public static String getChannelId(RftWithOutLiveActivity activity) {
        return activity.channelId;
    }

    /**
     * Hands the full programs list back to the carousel before closing, since the popup may have
     * loaded more pages or changed the selection.
     */
    private void onAllProgramClose(View v) {
        programAdapter.setList(programs);
        programAdapter.notifyDataSetChanged();
        allProgramPopup.dismiss();
    }

    public final void showAllProgram(boolean showEmpty) {}

    public final void focusVideoPlayer(boolean checked) {}

    /**
     * Takes effect only when the carousel uses a DiscreteScrollLayoutManager; with any other
     * layout manager it does nothing.
     */
    public final void setCardScrollable(boolean b) {
        if (allProgramCardRecycleView.getLayoutManager() != null && allProgramCardRecycleView.getLayoutManager() instanceof DiscreteScrollLayoutManager) {
            ((DiscreteScrollLayoutManager) allProgramCardRecycleView.getLayoutManager()).setScrollEnabled(b);
        }
    }

    /**
     * Adopts the program's room id and chat settings before handleStartTime, so chat setup targets
     * the new program. It prepares only the cover, title, tag and controls; the playable URL comes
     * later through playVodProgram, and the start button stays hidden until then.
     */
    public final void playProgram(ProgramBean selected) {
        roomId = selected.getRoomId();
        chatRoomType = selected.getChatRoomType();
        chatType = selected.getChatType();
        handleStartTime();
        mRlDescription.setVisibility(View.GONE);
        if (rftType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.resetAudioCover();
            videoPlayer.setAudioCover(selected.getCover_s(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.setVideoCover(selected.getCover_s(), R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setPlayButtonPosition(1);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(selected.getProgramName());
        // onEvent compares this tag with a replay item's id to decide between setting up new media
        // and just pressing start.
        videoPlayer.setPlayTag(selected.getId());
        // Replaces the player's fullscreen handler with one that opens fullscreen through the host
        // context.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(getHostContext(RftWithOutLiveActivity.this), false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    /**
     * Does nothing until the pager exists. After that it reloads the replay list, records the
     * program and tells the chat to switch.
     */
    public final void refreshVodFragment(ProgramBean program) {
        if (vodListFragment != null) {
            vodListFragment.reFresh(program.getId(), rftType);
            currentProgram = program;
            EventBus.getDefault().post(new RftChatRefreshEvent(program.getChannelId(), program.getId(), rftType));
        }
    }

    public static PopupWindow getDescPopup(RftWithOutLiveActivity activity) {
        return activity.descPopup;
    }

    /**
     * Returns the value it stores, so it can be used inline.
     */
    public static boolean setPlayStarted(RftWithOutLiveActivity act, boolean started) {
        act.playStarted = started;
        return started;
    }

    public static boolean isPlayStarted(RftWithOutLiveActivity act) {
        return act.playStarted;
    }

    /**
     * The first back press leaves fullscreen if the player is in it. Otherwise every player is
     * released before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (VideoPlayerHelper.backFromFullscreen(this)) {
            return;
        }
        VideoPlayerHelper.releaseAll();
        super.onBackPressed();
    }

    /**
     * Players are released and event-bus delivery stops before teardown. The presenter is
     * destroyed and nulled afterwards, so later requestActivityList calls return early.
     */
    @Override
    public void onDestroy() {
        VideoPlayerHelper.releaseAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    /**
     * A null event or an event without a replay item hides the thumbnail and stops. A new item,
     * one whose id differs from the player's tag, gets its cover and starts playback. The item
     * that is already loaded only has its start button clicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (event == null || event.getVodProgramBean() == null) {
            videoPlayer.getIvPlayThumb().setVisibility(View.GONE);
            return;
        } else {
            videoPlayer.getIvPlayThumb().setVisibility(View.VISIBLE);
        }
        currentVodProgram = event.getVodProgramBean();
        videoPlayer.setVodInfo(true, currentVodProgram);
        if (TextUtils.isEmpty(videoPlayer.getPlayTag())
                || !videoPlayer.getPlayTag().equals(currentVodProgram.getId())) {
            if (rftType == 2) {
                videoPlayer.resetAudioCover();
                videoPlayer.setAudioCover(currentVodProgram.getCoverImg(), R.drawable.vc_default_image_16_9);
            } else
                videoPlayer.setVideoCover(currentVodProgram.getCoverImg(), R.drawable.vc_default_image_16_9);
            playVodProgram(currentVodProgram);
        } else {
            videoPlayer.getStartButton().performClick();
        }
    }

    /**
     * After a login the user sign is requested again so chat uses the new identity. For chatType 3
     * the socket is disconnected first, and handleGetUserSig reconnects it with the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (chatRoomType == 1) {
            if (chatType == 3) {
                disconnectSocket();
                requestUserSign();
            } else if (chatType == 1) {
                requestUserSign();
            }
        }
    }

    /**
     * Loads the URL lazily, shows the summary, counts the play and starts playback. The seek
     * position comes from the shared video manager's current position. The summary text reads
     * currentVodProgram, which onEvent assigns before calling this method. The expand arrow
     * appears only when the first line of the summary is ellipsized.
     */
    public final void playVodProgram(VodProgramBean vodProgram) {
        videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        videoPlayer.setUpLazy(vodProgram.getPlayUrl(), true, null, null, null);
        mTvDescription.setText(String.format("%s%s", getString(R.string.string_summary), currentVodProgram.getSummary()));
        videoPlayer.setPlayTag(vodProgram.getId());
        if (TextUtils.isEmpty(vodProgram.getSummary())) {
            mRlDescription.setVisibility(View.GONE);
        } else {
            mRlDescription.setVisibility(View.VISIBLE);
            mIvGrayDown.setVisibility(mTvDescription.getLayout().getEllipsisCount(0) > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        addPlayCount(vodProgram.getId());
        videoPlayer.setSeekOnStart(CoreApplication.getGsInstance().getCurrentPosition());
        videoPlayer.startPlayLogic();
        videoPlayer.setTitle(vodProgram.getTitle());
        // The small-window button works only with a network connection. It pauses playback, stores
        // the live bean app-wide, and opens a 224×126 dp floating player at the current position.
        // The window sits at x = screen width − 224 dp and y = screen height − 226 dp; at density
        // 3 on a 1080-px-wide screen, x = 1080 − 672 = 408. The activity then finishes.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(videoPlayer.getContext())) {
                    videoPlayer.getGSYVideoManager().pause();
                    CoreApplication.instance().setRtfLiveBean(getLiveBean(RftWithOutLiveActivity.this));
                    FloatPlayerView view = new FloatPlayerView(AppContext.get());
                    view.bindVideo(vodProgram.getPlayUrl(), vodProgram.getId(), 1003, vodProgram.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
                    FloatWindowManager.with(AppContext.get()).setView(view).setWidth(DensityUtils.dp2px(224.0F)).setHeight(DensityUtils.dp2px(126.0F)).setX(DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(224.0F)).setY(DensityUtils.getScreenHeight(AppContext.get()) - DensityUtils.dp2px(226.0F)).setMoveType(2).setDesktopShow(false).build();
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });
    }

    /**
     * Broadcast requests to refresh activities reload the list and rebuild its popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivityList();
    }

    /**
     * Re-posts a chat refresh for currentProgram, which is assigned when the pager is built and
     * whenever the replay list refreshes for a program.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        EventBus.getDefault().post(new RftChatRefreshEvent(currentProgram.getChannelId(), currentProgram.getId(), rftType));
    }

    /**
     * Reports one play of the given replay item through the presenter.
     */
    public final void addPlayCount(String vodId) {
        AddPlayCountParams countParams = new AddPlayCountParams();
        countParams.setVodId(vodId);
        presenter.addPlayCount(countParams);
    }

    /**
     * The text ends in two spaces, which an arrow ImageSpan covers. For example, "简介：abc  " has
     * length 8, so the image spans 6 to 8. A ClickableSpan over the same range lets a tap on the
     * arrow dismiss the popup.
     */
    public final void showSummaryPopup() {
        summary = currentVodProgram.getSummary();
        final View view = LayoutInflater.from(context).inflate(R.layout.item_pop_rtf, null, false);
        view.measure(0, 0);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(TextUtils.isEmpty(summary) ? "暂无简介" : "简介：" + summary + "  ");
        SpannableString spannableString = new SpannableString(textView.getText());
        Drawable drawable = getResources().getDrawable(R.drawable.ic_gray_up_row);
        // The drawable is drawn from a left offset of 3 px to its intrinsic width, which leaves a
        // small gap before the arrow.
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, textView.getText().length() - 2, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        descPopup.setClippingEnabled(false);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (getDescPopup(RftWithOutLiveActivity.this).isShowing()) {
                    getDescPopup(RftWithOutLiveActivity.this).dismiss();
                }
            }
        };
        int spanStart = spannableString.getSpanStart(imageSpan);
        int spanEnd = spannableString.getSpanEnd(imageSpan);
        // Any ClickableSpan already in the image's range is removed first, so only one tap handler
        // remains on the arrow.
        ClickableSpan[] spans = spannableString.getSpans(spanStart, spanEnd, ClickableSpan.class);
        if (spans.length != 0) {
            for (ClickableSpan span : spans) {
                spannableString.removeSpan(span);
            }
        }
        spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 keeps the tapped span from being tinted.
        textView.setHighlightColor(0);
        textView.setText(spannableString);
        descPopup.setOutsideTouchable(true);
        descPopup.setTouchable(true);
        descPopup.setAnimationStyle(R.style.dialog_style);
        // On Android N and later the popup height is the status bar height plus the pixels below
        // the player. For example, a 2000-px screen, a player ending at 700 px and a 60-px status
        // bar give 1360 px. The popup is then anchored directly below the player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            videoPlayer.getGlobalVisibleRect(rect);
            int h = videoPlayer.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            descPopup.setHeight(DensityUtils.getStatusBarHeight(AppContext.get()) + h);
            descPopup.showAsDropDown(videoPlayer, 0, 0);
        } else {
            descPopup.showAsDropDown(videoPlayer, 0, 0);
        }
    }

    /**
     * onStart can run several times in one lifetime, so the activity registers only when it is not
     * already registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Remembers whether the player was playing, then pauses it. In audio mode, on builds
     * configured for floating or background audio, the same URL, cover and channel name are handed
     * to a ListAudioPlayer on the top activity. That player is started and shown in a floating
     * window after a delay, but only when the top activity is a BaseActivity.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                resumePlayback = true;
            }
            videoPlayer.onVideoPause();
            if (resumePlayback && rftType == 2) {
                if (AppFlavorConfig.isFloatAudioFlavor()||AppFlavorConfig.isBackgroundAudioFlavor()) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity instanceof BaseActivity) {
                        String path = videoPlayer.getPlayUrl();
                        ListAudioPlayer audioPlayer = new ListAudioPlayer(topActivity);
                        ArrayList<NewsItemBean> data = new ArrayList<>();
                        NewsItemBean articleItemBean = new NewsItemBean();
                        articleItemBean.setContentType(5);
                        NewsArticleBean newsArticleBean = new NewsArticleBean();
                        newsArticleBean.setMCoverImg_s(videoPlayer.getmCoverOriginUrl());
                        newsArticleBean.setMoVideoPath(path);
                        newsArticleBean.setTitle(liveBean.getChannelName());
                        articleItemBean.setArticleBean(newsArticleBean);
                        data.add(articleItemBean);
                        audioPlayer.setUp(data, true, 0);
                        audioPlayer.setPlayInfo(PlayerType.audio, channelId);
                        audioPlayer.getStartButton().performClick();
                        VideoPlayerHelper.getInstance().setAudioPlayer(audioPlayer);
                        ((BaseActivity) topActivity).showFloatWindowDelay();
                    }
                }

            }
        }
    }

    /**
     * Closes any floating window, resumes playback only when onPause found it playing, and in
     * audio mode puts back the cover passed in the intent.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) activity).closeFloatWindow();
        if (videoPlayer != null) {
            if (resumePlayback) {
                resumePlayback = false;
                videoPlayer.onVideoResume();
            }
            if (rftType == 2) {
                videoPlayer.resetAudioCover();
                videoPlayer.setAudioCover(programCover, R.drawable.vc_default_image_16_9);
                videoPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    public static void selectProgramAt(RftWithOutLiveActivity activity, int position) {
        activity.selectProgram(position);
    }

    public static int getRftType(RftWithOutLiveActivity activity) {
        return activity.rftType;
    }

    public static void forwardPlayProgram(RftWithOutLiveActivity activity, ProgramBean bean) {
        activity.playProgram(bean);
    }

    public static void forwardRefreshVodFragment(RftWithOutLiveActivity activity, ProgramBean bean) {
        activity.refreshVodFragment(bean);
    }

    public static RftStartTimeEvent getStartTimeEvent(RftWithOutLiveActivity activity) {
        return activity.startTimeEvent;
    }

    public static List getPageTitles(RftWithOutLiveActivity activity) {
        return activity.pageTitles;
    }

    public static int getPageNum(RftWithOutLiveActivity activity) {
        return activity.pageNum;
    }

    public static int getTotalPages(RftWithOutLiveActivity activity) {
        return activity.totalPages;
    }

    /**
     * Returns the page number from before the increment; for example, pageNum 2 returns 2 and
     * leaves 3.
     */
    public static int incrementPageNum(RftWithOutLiveActivity activity) {
        return activity.pageNum++;
    }

    public static void forwardRequestPrograms(RftWithOutLiveActivity activity) {
        activity.requestProgramList();
    }

    public static RftProgramAdapter getProgramAdapter(RftWithOutLiveActivity activity) {
        return activity.programAdapter;
    }

    public static AllProgramAdapter getAllProgramAdapter(RftWithOutLiveActivity activity) {
        return activity.allProgramAdapter;
    }

    /**
     * One handler for all bound clicks, told apart by view id. The "more programs" tap rebuilds
     * the popup, sizes it below the player on Android N and later, and reloads it with every
     * loaded program. The close icon finishes the activity, and the activity entry opens the
     * activity popup sized by its item count.
     */
    @OnClick({R.id.iv_gray_down, 11621, R.id.tv_more_program, R.id.iv_close, R.id.tv_activity, R.id.tv_show_all_program})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_gray_down) {
            showSummaryPopup();
        } else if (id == R.id.tv_show_all_program) {
            showAllProgram(true);
            mAppBarLayout.setExpanded(true, true);
        } else if (id == R.id.tv_more_program) {
            initAllProgramPopup();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                videoPlayer.getGlobalVisibleRect(rect);
                int h = videoPlayer.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                allProgramPopup.setHeight(DensityUtils.getStatusBarHeight(AppContext.get()) + h);
                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            } else {
                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            }
            allProgramAdapter.setData(true, programs);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_activity) {
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * Dims the window to half alpha until the popup closes. One to three activities give a popup a
     * third of the screen high, while zero or more than three give half; on a 2400-px screen, 2
     * items give 800 px and 5 items give 1200 px.
     */
    public final void showActivityPopup(int count) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        int popHeight;
        //活动个数为1到3个时弹框高度取屏幕高度的1/3，否则取1/2
        if (count <= 3 && count != 0) {
            popHeight = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            popHeight = ScreenUtils.getScreenHeight(context) / 2;
        }
        activityPopup.setHeight(popHeight);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the chat tab through NavigationHelper, passing the program's channel id, its id and
     * rftType under the keys the chat route reads.
     */
    public final Fragment createChatFragment(ProgramBean selected) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", selected.getChannelId());
        bundle.putString("programId", selected.getId());
        bundle.putInt("RTFType", rftType);
        return NavigationHelper.getFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * Sends "1" as the type for a logged-in user and "0" for a guest, along with the avatar, user
     * name and chatType. Guests also send the device id as their user id.
     */
    public final void requestUserSign() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserManager.getInstance().hasUserId() ? "1" : "0");
        params.setHeadImg(UserManager.getInstance().getOrCreateUserInfo().getHeadimg());
        params.setChannelType(chatType);
        params.setUserName(UserManager.getInstance().getOrCreateUserInfo().getUsername());
        if (!UserManager.getInstance().hasUserId()) {
            params.setMyUserId(DeviceUtil.getDeviceId());
        }
        presenter.getUserSig(params);
    }

}
