/*
 * Shows live channels as a swipeable cover carousel with a matching horizontal channel strip,
 * names the programme now on air from today's schedule, and lists featured on-demand programmes in
 * a two-column grid below. onLazyLoadResume and onRefresh request both the live list and the
 * on-demand page through the presenter, which answers through the handle methods.
 * handleLiveListResult builds the carousel and strip from one list, picks a channel and asks for
 * its schedule; handleEPGResult fills epgList, and scheduleProgramUpdate shows and plays the
 * current slot, then arms a Timer for the next slot's start. Selecting a carousel page tears down
 * the single inline player and starts a new one in that page, while the lifecycle methods pause,
 * resume and release it.
 */
package app.rft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import utils.AppContext;
import util.ClickUtils;
import utils.DensityUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftAywBinding;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.OnPageChangeListener;

import app.permission.BaseListFragment;
import app.api.CacheStore;
import app.rtf.handler.RtfListViewUpdater;
import app.support.NavigationHelper;
import app.support.ShareManager;
import app.support.NetworkUtils;
import listadapter.ChannelAdapter;
import rftadapter.ProgramGridAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import app.support.DateUtils;
import lj.AppFlavorConfig;
import live.LivePlayHelper;
import floatwindow.FloatWindowManager;
import ui.VideoPlayerManager;
import banner.CarouselAdapter;
import util.ImageLoader;
import statistics.StatisticsManager;
import display.DisplayUtils;
import ralreno.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the list view contract so the presenter can deliver live, schedule, on-demand and
 * choice results here. recyclerView, refreshLayout, adapter, emptyLoad, pageNum, isRefresh,
 * context and activity are not declared in this class, so they come from the base list fragment.
 */
@Route(path = "/rft/rftAYWFragment")
public class RtfAywFragment extends BaseListFragment<FragmentRftAywBinding> implements
         RtfListWrapper.View {
    /**
     * Drives most branches below: 2 turns on player notifications, audio mode and audio covers,
     * and its own count event, while 1 is the only value that can show the small floating-window
     * button.
     */
    @Autowired
    public int type;

    /**
     * Used only for the statistics start and stop reports; when null, nothing is reported.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Six dp of spacing between grid cells, converted to pixels for the current screen
        // density.
        return new SpaceItemDecoration((int) DisplayUtils.dp2px(context, 6.0F));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Holds ProgramBean items, which onItemClick relies on when it casts adapter.getItem.
        return new ProgramGridAdapter(context);
    }


    /**
     * Created lazily by requestLiveList or replaced through setPresenter; requestVodList and
     * requestEpg use it without a null check.
     */
    public RtfListWrapper.Presenter presenter;
    /**
     * The one inline player; playInItem releases the previous one before building a new one, and
     * page changes null it out.
     */
    public XYTVPlayer player;
    /**
     * Set in onPause when playback should come back, and cleared in onResume once playback is
     * restarted.
     */
    public boolean resumeWasPlaying;

    /**
     * The channel the inline player was built for, also handed to the floating window;
     * handleEPGResult and showCurrentProgram use locals of the same name that shadow it.
     */
    public RTFLiveBean currentLive;

    /**
     * Today's schedule for the selected channel. scheduleProgramUpdate takes the first matching
     * entry in list order, so that order decides which slot counts as current.
     */
    public List<EPGBean> epgList = new ArrayList<>();

    public String getVideoPlayerTag() {
        // Class name plus identity hash, so the shared video manager's play tag can tell whether
        // the running video belongs to this instance. onRefresh and onDestroy compare against it,
        // and onResume sets it.
        return getClass().getSimpleName() + hashCode();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Read from the arguments first. The ARouter inject call after it then fills the
        // @Autowired fields, including channel. The loading view stays up until a result or an
        // error replaces it.
        type = getArguments().getInt("type");
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The current programme name and the programme guide label both open the detail of the
        // selected channel.
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCurrentChannel();
            }
        });

        viewBinding.tvProgramGuides.setOnClickListener(v -> {
            openCurrentChannel();
        });
    }

    @Override
    public boolean onBackPressed() {
        // The shared video manager gets the first chance at back; only if it declines does the
        // fragment's default handling run.
        if (VideoPlayerManager.handleBack(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Builds a fresh player inside the carousel page at position. If that page view is not laid
     * out yet, it returns without playing, which is why callers go through delayPlay. With a null
     * program it plays the channel stream plainly; otherwise LivePlayHelper plays that programme.
     */
    private void playInItem(RecyclerView rv, int position, EPGBean program) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (context == null || linearLayoutManager == null) {
            return;
        }
        View currentView = linearLayoutManager.findViewByPosition(position);
        if (currentView == null) {
            return;
        }
        ViewGroup container = currentView.findViewById(R.id.video_player_container);
        // Releasing first keeps at most one inline player alive at a time.
        if (player != null) {
            player.release();
        }
        player = new XYTVPlayer(context);
        player.setNotify(type == 2);
        // When playback ends, it leaves fullscreen before releasing the shared manager, so the
        // player is not released while still fullscreen.
        player.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                VideoPlayerManager.release();
            }
        });

        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });

        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        player.getBackButton().setVisibility(View.INVISIBLE);
        container.addView(player);
        // The carousel and the channel strip are filled from the same list in
        // handleLiveListResult, so a carousel position indexes the same channel in channelAdapter.
        currentLive = channelAdapter.getItem(position);
        player.setShowSmall((AppFlavorConfig.isSmallWindowEnabled() && type == 1));
        player.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network, inline playback is released, the channel is stored on the
                // application, and the float player resumes from the inline player's position. The
                // window is 224 by 126 dp, placed at the right edge with its top 226 dp above the
                // bottom, leaving 100 dp below it. Example: on a 1080 px wide screen at density 3,
                // the width is 672 px and x is 408 px.
                if (NetworkUtils.isNetworkAvailable(player.getContext())) {
                    VideoPlayerManager.release();
                    CoreApplication.instance().setRtfLiveBean(currentLive);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getAppContext());
                    floatPlayerView.startPlay(currentLive.getUrl(),
                            currentLive.getId(),
                            1001,
                            currentLive.getTitle(),
                            player.getGSYVideoManager().getCurrentPosition(),
                            true);
                    FloatWindowManager.with(AppContext.getAppContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils.dp2px(224.0F))
                            .setHeight(DensityUtils.dp2px(126.0F))
                            .setX(DensityUtils.getScreenWidth(AppContext.getAppContext()) - DensityUtils.dp2px(224.0F))
                            .setY(DensityUtils.getScreenHeight(AppContext.getAppContext()) - DensityUtils.dp2px(226.0F))
                            .setMoveType(2)
                            .setDraggable(false)
                            .show();

                    FloatWindowManager.getInstance().refresh();
                }
            }
        });
        // A null program comes from page selection, which plays the bare live stream;
        // showCurrentProgram passes the slot now on air.
        if (program == null) {
            setupPlayer(player, currentLive.getIsBroadcastImg(), currentLive.getCoverImg(), currentLive.getUrl());
        } else {
            LivePlayHelper.INSTANCE.play(type, true, player, currentLive, program, false);
        }
    }

    public ChannelAdapter channelAdapter;
    public RecyclerView carouselRecycler;

    /**
     * Tapping a strip item only moves the carousel; the carousel's page listener then updates the
     * selection, the player and the schedule.
     */
    private void selectChannelPage(BaseQuickAdapter adapter, View view, int position) {
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
    }

    public LinearSnapHelper snapHelper;

    /**
     * Requests on-demand pages of 20 with the base class's pageNum; the answer arrives in
     * handleChoiceListResult.
     */
    public final void requestVodList() {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageNum);
        params.setPageSize(20);
        params.setType(type);
        presenter.requestVodNoCategoryList(params);
    }

    /**
     * Replaces the carousel adapter and page listener on every live list result. The listener
     * captures liveList, so positions always index the list from the latest call.
     */
    public final void setupCarousel(List<RTFLiveBean> liveList) {
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16);
        viewBinding.carousel.setAdapter(new CarouselAdapter<RTFLiveBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_item_rtf_cover;
            }


            @Override
            public void bindView(View view, RTFLiveBean bean) {
                ImageView imageView = view.findViewById(R.id.iv_img);
                ImageView ivShare = view.findViewById(R.id.iv_share);
                ImageLoader.with(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(bean.getCoverImg())
                        .into(imageView);

                ivShare.setOnClickListener(v -> {
                    share(bean, v);
                });
            }

            private void share(RTFLiveBean bean, View v) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
                ShareManager.getInstance().share(getActivity(), shareInfo, false, true);
            }
        }, liveList);

        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and
            // playInItem needs it to find a page view by position.
            View target = viewPager2.getChildAt(0);
            if (target instanceof RecyclerView) {
                carouselRecycler = (RecyclerView) target;
            }
        }
        viewBinding.carousel.setOnPageChangeListener(new OnPageChangeListener() {

            private void scrollChannelTo(int position) {
                viewBinding.channelRecyclerview.smoothScrollToPosition(position);
            }


            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The strip scroll runs 500 ms later, after the rest of this handler has finished.
                viewBinding.channelRecyclerview.postDelayed(() -> {
                    scrollChannelTo(position);
                }, 500);
                // The selection is saved through CacheStore, which handleLiveListResult reads
                // back.
                channelAdapter.setSelectedId(liveList.get(position).getId());
                CacheStore cacheStore = new CacheStore(context);
                cacheStore.saveChannelId(channelAdapter.getSelectedId());
                viewBinding.tvCurrentProgramName.setText(liveList.get(position).getChannelName());
                // Returning here also skips the schedule request at the end, so without the inner
                // RecyclerView a page change only updates the selection and the name.
                if (carouselRecycler == null) return;
                int childCount = carouselRecycler.getChildCount();
                // Drops the old player, then empties the player container of every attached page,
                // so no page keeps a stale player view.
                if (player != null) {
                    player.release();
                    player = null;
                }
                for (int i = 0; i < childCount; i++) {
                    View childAt = carouselRecycler.getChildAt(i);
                    if (childAt != null) {
                        ViewGroup videoPlayerContainer = childAt.findViewById(R.id.video_player_container);
                        videoPlayerContainer.removeAllViews();
                    }
                }

                // Also stops whatever the shared manager is playing and tells its listener
                // playback completed.
                VideoPlayerManager.getInstance().releaseMediaPlayer();
                if (VideoPlayerManager.getInstance().listener() != null) {
                    VideoPlayerManager.getInstance().listener().onCompletion();
                }
                // Only channels with a URL autoplay; the 200 ms delay in delayPlay gives the new
                // page time to lay out.
                if (!TextUtils.isEmpty(liveList.get(position).getUrl())) {
                    delayPlay(carouselRecycler, position, null);
                }
                requestEpg(channelAdapter.getSelectedId());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    /**
     * Configures a player for a live stream without preparing it; setUpLazy defers loading until
     * start. For type 2 the player runs in audio mode only when isBroadcastImg is 0, with an audio
     * cover, and other types always use video mode with a normal cover.
     */
    public final void setupPlayer(XYTVPlayer player, int isBroadcastImg, String coverImg, String url) {
        if (type == 2) {
            player.setAudio(isBroadcastImg == 0);
            player.loadAudioCover(coverImg, R.drawable.vc_default_image_16_9);
        } else {
            player.setAudio(false);
            player.loadCover(coverImg, R.drawable.vc_default_image_16_9);
        }
        player.setLive(true);
        player.setShowSmall((AppFlavorConfig.isSmallWindowEnabled() && type == 1));
        player.initLiveView();
        player.setPlayButtonPosition(1);
        player.setUpLazy(url, false, null, null, "");
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.prepareRotation();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                VideoPlayerManager.release();
            }
        });
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        // Starts automatically only while the fragment is resumed and visible to the user.
        // Otherwise it waits for a tap or for onResume.
        if (isResumed() && getUserVisibleHint()) {
            player.getStartButton().performClick();
        }
    }

    public final void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        // Asks for today's schedule, with the date taken from the device clock as yyyy-MM-dd.
        params.setDateTime(DateUtils.formatTime(System.currentTimeMillis(),
                "yyyy-MM-dd"));
        presenter.requestEPG(params);
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        // Cleared before the status check, so a non-200 answer leaves an empty schedule and arms
        // no new timer.
        epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            epgList.addAll(result.getList());
            RTFLiveBean currentLive = null;
            ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (viewPager2 != null) {
                int currentIndex = viewPager2.getCurrentItem();
                // Takes the channel from the page now shown in the carousel, not from the player's
                // field.
                currentLive = channelAdapter.getItem(currentIndex);
            }

            // A recording channel with no schedule gets 24 synthetic hourly slots on the returned
            // date, each titled with the highlight string and identified by its start millis.
            // Example: i = 13 gives a slot from 13:00:00 to 13:59:59.
            if ((null == epgList || epgList.isEmpty()) && null != currentLive && currentLive.isOpenRecord()) {
                epgList = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(app.support.DateUtils.parseDate(result.getDateTime(), "yyyy-MM-dd"));
                for (int i = 0; i < 24; i++) {
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long startTime = calendar.getTimeInMillis();
                    EPGBean epgBean = new EPGBean();
                    epgBean.setId(String.valueOf(startTime));
                    epgBean.setTitle(context.getString(R.string.highlight));
                    epgBean.setChannelId(currentLive.getId());
                    epgBean.setStartTime(startTime);
                    epgBean.setIsBroadcastImg(currentLive.getIsBroadcastImg());
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    epgBean.setEndTime(calendar.getTimeInMillis());
                    epgList.add(epgBean);
                }
            }
            // Runs even when the list is empty, in which case no slot is shown and no timer is
            // set.
            scheduleProgramUpdate();
        }

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        // The classification and program results are handled by RtfListViewUpdater, which receives
        // this fragment to update its views.
        RtfListViewUpdater.handleVodClassification(this, result);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfListViewUpdater.handleVodProgramList(this, result);
    }


    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        RtfListViewUpdater.handleVodProgramBase(this, result);
    }


    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        RtfListViewUpdater.handleLiveProgram(this, result);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // A refresh replaces the grid and a load-more appends to it. An empty refresh hides the
        // featured section and may show the empty state, while an empty load-more changes nothing.
        finishRefreshLayout();
        emptyLoad.hide();
        List<ProgramBean> list = result.getList();
        if (list != null && list.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else if (isRefresh) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
            showEmpty(getString(R.string.error_nodata));
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        List<RTFLiveBean> list = result.getList();
        List<String> channelIds = new ArrayList<>();

        // The carousel is rebuilt before the emptiness check, so it is reset even when the list is
        // empty.
        setupCarousel(list);
        if (list != null && !list.isEmpty()) {
            viewBinding.rlChannelContainer.setVisibility(View.VISIBLE);
            // The strip adapter, snap helper and centring layout manager are set up only once and
            // reused on later refreshes; the snap helper settles scrolling on one channel.
            if (channelAdapter == null) {
                channelAdapter = new ChannelAdapter();
                channelAdapter.setOnItemClickListener((adapter, view, position) -> selectChannelPage(adapter, view, position));
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(viewBinding.channelRecyclerview);
                viewBinding.channelRecyclerview.setLayoutManager(new CenterLayoutManger(context, LinearLayoutManager.HORIZONTAL, false));
                viewBinding.channelRecyclerview.setAdapter(channelAdapter);
            }
            channelAdapter.setData(list);
            for (RTFLiveBean bean : list) {
                channelIds.add(bean.getId());
            }
            CacheStore cacheStore = new CacheStore(context);
            String cacheChannelId = cacheStore.getSavedChannelId();
            // A saved channel id is honoured only when channelIds contains it; otherwise the first
            // channel is selected. In both cases the selected channel's schedule is then
            // requested.
            if (!TextUtils.isEmpty(cacheChannelId) && channelIds.contains(cacheChannelId)) {
                channelAdapter.setSelectedId(cacheChannelId);
                ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(channelIds.indexOf(cacheChannelId));
                }
            } else {
                channelAdapter.setSelectedId(list.get(0).getId());
            }
            requestEpg(channelAdapter.getSelectedId());
        } else {
            // With no channels, the strip is cleared and hidden, and the empty state appears only
            // if the grid is empty too.
            if (channelAdapter != null) {
                channelAdapter.setData(null);
            }
            viewBinding.rlChannelContainer.setVisibility(View.GONE);
            showEmpty(getString(R.string.error_nodata));
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        refreshLayout.finishRefresh();
        showEmpty(msg);
        // logicName is compared with the live list logic's class name; when that request fails, the
        // inline player is released.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(logicName)) {
            if (player != null) {
                player.release();
            }
        }
    }


    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Reacts only when this fragment, and its parent if there is one, is visible to the user.
        // It then scrolls the grid to the top and starts a refresh after 100 ms.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment.getUserVisibleHint()) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(100);
                }
            } else {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    public final void showEmpty(String msg) {
        // Shown only when both the grid and the channel strip are empty, so a failure of one
        // request does not hide the other's content.
        if ((adapter == null || adapter.getItemCount() <= 0) && (channelAdapter == null || channelAdapter.getItemCount() <= 0)) {
            emptyLoad.showNoData(R.drawable.ic_no_data, msg);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();

        // The live list goes first because requestLiveList creates the presenter that
        // requestVodList uses.
        requestLiveList();
        requestVodList();
    }

    public final void openCurrentChannel() {
        // Ignores fast repeated taps. It looks up the selected id among the strip's channels and
        // opens that channel's detail, doing nothing when no channel is selected.
        if (ClickUtils.isFastClick() || channelAdapter == null) {
            return;
        }
        String channelId = channelAdapter.getSelectedId();
        if (!TextUtils.isEmpty(channelId)) {
            for (RTFLiveBean channel : channelAdapter.getChannels()) {
                if (TextUtils.equals(channel.getId(), channelId)) {
                    RFTFragment.skipChannelDetail(channel, type);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        ProgramBean item = (ProgramBean) adapter.getItem(position);
        // Programmes marked as living open the live detail screen with chat settings. Others open
        // the route AppFlavorConfig gives for this type, with the programme's cover, name and
        // share data.
        if (1 == item.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", item.getChannelId());
            bundle.putString("roomId", item.getRoomId());
            bundle.putInt("chatRoomType", item.getChatRoomType());
            bundle.putInt("chatType", item.getChatType());
            bundle.putInt("RTFType", type);
            NavigationHelper.navigate("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", item.getChannelId());
            bundle.putString("programId", item.getId());
            bundle.putString("programCover", item.getCover());
            bundle.putInt("RTFType", type);
            bundle.putString("programName", item.getProgramName());
            bundle.putString("share_url", item.getShareUrl());
            bundle.putString("roomId", item.getRoomId());
            bundle.putInt("chatRoomType", item.getChatRoomType());
            bundle.putInt("chatType", item.getChatType());
            NavigationHelper.navigate(AppFlavorConfig.getRouteByType(type), bundle);
        }

        // Every tap posts a count event for the item: code 27 when type is 2, and 26 otherwise.
        if (2 == type) {
            EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more only fetches the next on-demand page; the channels stay as they are.
        requestVodList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoPlayerManager = VideoPlayerManager.instance();
        // Stops shared playback only when it is running and tagged as this instance, so another
        // screen's video keeps playing.
        if (videoPlayerManager.isPlaying() && videoPlayerManager.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.release();
        }
        requestLiveList();
        requestVodList();
    }

    public final void requestLiveList() {
        if (presenter == null) {
            // First use creates the presenter, so this must run before requestVodList or
            // requestEpg.
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestLiveList(params);
    }

    public final void delayPlay(RecyclerView rv, int position, EPGBean programBean) {
        // Waits 200 ms so the target page is laid out before playInItem looks it up.
        rv.postDelayed(() -> {
            playInItem(rv, position, programBean);
        }, 200);
    }

    public Timer timer;

    /**
     * Finds the slot on air and the next one. The first entry starting after now becomes next,
     * with nothing current; the first entry that has started and has not ended becomes current,
     * with the entry after it as next. Example: slots 09:00-09:59:59 and 10:00-10:59:59 at 10:30
     * give current 1 and next 2. With next out of range, no timer is armed.
     */
    public final void scheduleProgramUpdate() {
        long current = System.currentTimeMillis();
        int currentIndex = -1;
        int nextIndex = -1;
        for (int index = 0; index < epgList.size(); index++) {
            if (epgList.get(index).getStartTime() > current) {
                nextIndex = index;
                break;
            } else if (epgList.get(index).getEndTime() >= current) {
                currentIndex = index;
                nextIndex = currentIndex + 1;
                break;
            }
        }
        if (currentIndex > -1) {
            showCurrentProgram(epgList.get(currentIndex));
        }

        if (nextIndex < epgList.size() && nextIndex >= 0 && epgList.get(nextIndex) != null) {
            long duration = epgList.get(nextIndex).getStartTime() - current;
            // When next has already started, it looks further on for the first future start and
            // schedules refreshTask on a new Timer at that time.
            if (duration <= 0) {
                for (int index = nextIndex + 1; index < epgList.size(); index++) {
                    if (epgList.get(index).getStartTime() - current > 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        refreshTask = new TimerTask() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(RtfAywFragment.this::refreshProgram);
                            }
                        };
                        timer.schedule(refreshTask, epgList.get(index).getStartTime() - current);
                        break;
                    }
                }
            } else {
                if (timer != null) {
                    // A cancelled Timer or TimerTask cannot be scheduled again, so both are
                    // rebuilt before scheduling.
                    timer.cancel();
                    refreshTask.cancel();
                }
                timer = new Timer();
                // This replacement task refreshes unconditionally, unlike the initial refreshTask,
                // which skips refreshing while a visible, resumed fragment has its player paused.
                refreshTask = new TimerTask() {
                    private void checkAndRefresh() {
                        refreshProgram();
                    }

                    @Override
                    public void run() {
                        // Timer runs tasks on its own thread, so the refresh is posted to the UI
                        // thread, where views may be touched.
                        activity.runOnUiThread(this::checkAndRefresh);
                    }
                };

                timer.schedule(refreshTask, duration);


            }
        }
    }

    public TimerTask refreshTask = new TimerTask() {
        private void checkAndRefresh() {
            // Skips the refresh only when the fragment is resumed and visible and the player
            // exists and is paused; every other case refreshes.
            if (!isResumed() || !isVisible() || !getUserVisibleHint()
                    || player == null || player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                refreshProgram();
            }
        }

        @Override
        public void run() {
            activity.runOnUiThread(this::checkAndRefresh);
        }
    };

    public final void refreshProgram() {
        // Re-running the scan shows the slot now on air and arms the timer for the next boundary,
        // so each slot change schedules the following one.
        scheduleProgramUpdate();
    }

    /**
     * Plays the given slot on the channel of the carousel page now shown. A playing player
     * switches to it through LivePlayHelper, and a missing player is built after a delay. An
     * existing player that is not playing makes the method return before the name is updated;
     * otherwise the header then shows the slot title.
     */
    public void showCurrentProgram(EPGBean programBean) {
        if (null == channelAdapter) {
            return;
        }
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            int currentIndex = viewPager2.getCurrentItem();
            RTFLiveBean currentLive = channelAdapter.getItem(currentIndex);
            if (player != null) {
                if (player.isInPlayingState()) {
                    LivePlayHelper.INSTANCE.play(type, true, player, currentLive, programBean, false);
                } else {
                    return;
                }
            } else {
                delayPlay(carouselRecycler, currentIndex, programBean);
            }
            if (programBean.isShield() || currentLive.isOpenRecord()) {
                viewBinding.tvCurrentProgramName.setText(programBean.getTitle());
            } else {
                viewBinding.tvCurrentProgramName.setText(
                        programBean.getTitle()
                );
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers whether playback should come back: either the inline player is playing and not
        // paused, or the floating window is playing this same channel. Either way, the inline
        // player is then paused.
        reportStop();
        if (player != null) {
            boolean playing = player.isInPlayingState() && player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE;
            boolean floatPlaying = FloatWindowManager.isFloatWindowShowing()
                    && currentLive != null
                    && CoreApplication.instance().getRtfLiveBean() != null
                    && TextUtils.equals(currentLive.getId(), CoreApplication.instance().getRtfLiveBean().getId())
                    && com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying();
            if (playing || floatPlaying) {
                resumeWasPlaying = true;
            }
            player.onVideoPause();
        }
    }

    public final void reportStop() {
        if (null != channel) {
            StatisticsManager.getInstance().report(false, channel.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportStart();
        // Restarts only when no floating window is showing, or for type 2. Otherwise the flag
        // stays set and a later resume tries again. Setting the play tag lets onRefresh and
        // onDestroy recognise this playback.
        if (null != player && resumeWasPlaying) {
            if ((!FloatWindowManager.isFloatWindowShowing()) || type == 2) {
                resumeWasPlaying = false;
                if (player.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    player.setPlayTag(getVideoPlayerTag());
                    player.getStartButton().performClick();
                }
            }

            if (type == 2) {
                player.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    public final void reportStart() {
        if (null != channel) {
            StatisticsManager.getInstance().report(true, channel.getName());
        }
    }

    @Override
    public void onDestroy() {
        // The notification is cleared only for type 2, the only type that turns notifications on.
        if (type == 2) {
            if (player != null) {
                player.clearNotify();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        // Cancels the timer and the pending task so no schedule refresh runs against destroyed
        // views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }

        // Releases the shared manager only when its current tag belongs to this instance.
        if (VideoPlayerManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.release();
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // Lets the presenter register itself, replacing any one requestLiveList created.
        this.presenter = presenter;
    }

}
