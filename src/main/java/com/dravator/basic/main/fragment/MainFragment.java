/*
 * Hosts the content of one bottom tab: its configuration is picked from the app theme by the
 * FOOT_INDEX argument, and setupFootContent turns the tab's tool type into a list of child
 * fragments that a ViewPager shows through NewsPagerAdapter, with an optional MagicIndicator title
 * strip taken from the title bar. News tabs have no fixed pages; they ask the presenter for
 * channels, and handleChannelResult rebuilds the parallel lists channelBeans, channelTitles,
 * fragments and channelInfos through applyChannelList or applySingleChannel. Page changes go
 * through pageChangeListener, which opens link-type channels elsewhere and then jumps back,
 * toggles the short-video fullscreen layout and reports channel views. initData must run before
 * onLazyLoadResume, because every later step reads footBean, appTheme and footIndex. Event-bus
 * events and the channel-editing screen's result feed back into the same channel lists.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bh.CommentDialogHelper;
import utils.BackgroundDrawables;
import bh.DarkModeHelper;
import bh.Logger;
import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.client.ClientUtils;

import app.user.UserManager;

import di.OutLinkFragment;

import auth.redirect.RedirectNavigator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.support.ChannelFragmentFactory;
import app.support.LoginHelper;
import app.support.NavigationHelper;
import app.support.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lj.AppFlavorConfig;
import helper.ChannelUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import floatwindow.FloatWindowManager;

import news.reporter.NewsPagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import app.permission.ActivityResultHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rn.ChannelInfo;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.torvilix.LJServiceListFragment;

import app.link.DeepLinkRouter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Routed fragment that also serves as the presenter's view, so channel results and errors come
 * back through handleChannelResult and handleError.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {
    /**
     * Argument key for the bottom-tab index; when the fragment has no arguments at all, initData
     * uses 0.
     */
    public static final String FOOT_INDEX = "FOOT_INDEX";
    /**
     * Theme snapshot read once in initData; its footList is indexed by footIndex in several
     * places, so a footIndex outside the list fails there.
     */
    public AppTheme appTheme;
    @BindView(R2.id.customTitleBar)
    public CustomTitleBar customTitleBar;
    /**
     * Position of this tab in the theme's footList. Index 0 gets special treatment in channel
     * filtering, title colours, indicator choice and channel-list events.
     */
    public int footIndex;
    @BindView(R2.id.ll_empty_layout)
    public EmptyLayout emptyLayout;
    /**
     * Never null after initData: an out-of-range footIndex yields a new bean whose only set field
     * is toolType "news".
     */
    public FootListBean footBean;
    /**
     * Stays null until setupFootContent takes one of the title bar's indicators, and stays null
     * for tool types that never do, which is why the binding and styling code checks it. Its tag
     * holds a Boolean: true for the content strip (channelShow 1), false for the top-middle
     * indicator. The title styling reads it as the bold flag and skips all colouring when no tag
     * is set.
     */
    public MagicIndicator magicIndicator;
    /**
     * Alias to reselect on the next applyChannelList. Being empty is how that method detects a
     * first open, and it is set back to null once a matching channel is found.
     */
    public String selectedAlias;
    /**
     * Created lazily by getNavigatorAdapter and shared by every CommonNavigator this fragment
     * builds, including the one made when fullscreen mode ends.
     */
    public CommonNavigatorAdapter navigatorAdapter;
    public NewsPagerAdapter pagerAdapter;
    /**
     * Set through setPresenter or created on demand by requestChannels. onDestroy destroys it and
     * sets it to null.
     */
    public MainNewsFragmentWrapper.Presenter presenter;
    public int pendingIndex;               //频道数据返回后要选中的位置
    /**
     * Page list handed to pagerAdapter. For channel lists, entry i lines up with channelTitles,
     * channelBeans and channelInfos entry i, and much of the code indexes one list by a position
     * taken from another.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentPosition; //当前页面的位置
    /**
     * Last non-empty channel result from the presenter; null until the first one arrives.
     * onChannelListChangeEvent changes its list in place instead of replacing it.
     */
    public ChannelListResult channelListResult;

    /**
     * True while the short-video fullscreen channel is selected. It lets handleFullscreenToggle
     * run the exit path once, when the pager leaves that page.
     */
    public boolean fullscreenActive;
    /**
     * Read by postRestorePosition 500 ms after a link channel is opened, so the pager goes back to
     * the page the user came from.
     */
    public int savedPosition; //跳转前的页面位置

    @BindView(R2.id.vp_main)
    public ViewPager viewPager;
    public ArrayList<String> channelTitles = new ArrayList<>();   //保存顶部的频道标签
    public List<ChannelBean> channelBeans = new ArrayList<>();
    public List<ChannelInfo> channelInfos = new ArrayList<>();

    /**
     * For the bbs tab in the bbs flavor, selection only shows or hides the publish button.
     * Otherwise it runs link-channel and fullscreen handling. currentPosition is updated after
     * those handlers on purpose: handleChannelClick copies the still-old value into savedPosition.
     * For example, moving from page 1 to a link channel at page 3 saves 1, and the pager returns
     * to page 1 afterwards.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // AppTheme.ToolType.valueOf throws IllegalArgumentException if footBean's toolType
            // string is not a constant name.
            if (AppFlavorConfig.isBbs() && AppTheme.ToolType.valueOf(footBean.getToolType()) == AppTheme.ToolType.bbs) {
                updatePublishVisibility(position);
            } else {
                handleChannelClick(position);
                handleFullscreenToggle(position);
            }
            currentPosition = position;
            // Only positions that have a title are reported. Single-page tool types never fill
            // channelTitles, so their selections send no statistic.
            if (channelTitles != null && !channelTitles.isEmpty() && position < channelTitles.size()) {
                StatisticsManager.getInstance().onChannelViewed(channelTitles.get(position));
            }

        }
    };
    /**
     * Publish button. setupFootContent shows it for the bbs tab, and updatePublishVisibility then
     * toggles it per page.
     */
    @BindView(R2.id.iv_publish)
    public ImageView ivPublish;


    /**
     * Retry from the error or empty layout. isCache is false here, unlike the first load, so the
     * presenter is asked again without the cache flag. The pager is shown before the answer
     * arrives; handleChannelResult or handleError hides it again if the answer is empty or fails.
     */
    private void onEmptyLayoutClick(View v) {
        requestChannels(appTheme.getFootList().get(footIndex), false);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Back handling is delegated only for an outlink tab holding exactly one page, so a web page
     * can consume back for its own history. Returning false leaves back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(footBean.getToolType())
                && fragments.size() == 1) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof OutLinkFragment) {
                return ((OutLinkFragment) fragment).onBackPressed();
            } else if (fragment instanceof LinkChannelFragment) {
                return ((LinkChannelFragment) fragment).onBackPressed();
            }
        }
        return false;
    }

    /**
     * Must run before onLazyLoadResume. For example, footIndex 5 with four foot entries falls into
     * the else branch and gets a bare news bean.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            footIndex = 0;
        } else {
            footIndex = getArguments().getInt(FOOT_INDEX);
        }
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (footIndex >= 0 && footIndex < appTheme.getFootList().size()) {
            footBean = appTheme.getFootList().get(footIndex);
        } else {
            footBean = new FootListBean();
            footBean.setToolType(AppTheme.ToolType.news.name());
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread. The null check on customTitleBar covers events that arrive
     * before view binding has filled it.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null && customTitleBar != null) {
            customTitleBar.updateLoginState(footIndex);
        }
    }

    /**
     * Ignored until bindMagicIndicator has given the indicator a navigator, because
     * updateLocationChannel casts and uses that navigator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeChannel(ChangeChannel changeChannel) {
        if (changeChannel != null) {
            ChannelBean channelBean = changeChannel.getChannelBean();
            if (channelBean == null || magicIndicator == null || magicIndicator.getNavigator() == null) {
                return;
            }
            updateLocationChannel(channelBean);
        }
    }

    /**
     * A channel picked in the channel list (SelectChannelActivity): the home page jumps to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent event) {
        onChannelListChangeEvent(new ChannelListChangeEvent(null, event.getChannel(), false));
    }

    /**
     * Order matters: setupViewPager reaches setupFootContent, which can call requestChannels and
     * change the empty layout's state and read the title bar's indicators. Both views therefore
     * have to be set up before it.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        initEmptyLayout();
        initTitleBar();
        initListeners();
        setupViewPager();
    }

    /**
     * Starts in state 4, and a click on the layout retries the channel request through
     * onEmptyLayoutClick.
     */
    public void initEmptyLayout() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));
    }

    public void initTitleBar() {
        customTitleBar.bindTheme(appTheme, footIndex, type -> onTitleBarClick(type));
    }

    /**
     * The load*Types methods replace channelTitles with a string-array resource. For fixed-tab
     * tool types the number of titles decides how many pages setupFootContent creates.
     */
    public final void loadPoliticsTypes() {
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
    }

    public final void loadWemediaTypes() {
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_wemedia_type)));
    }

    public final void loadStraitCircleTypes() {
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_strait_circle)));
    }


    public final void loadRftTypes() {
        channelTitles.clear();
        channelTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_rft_type)));
    }


    /**
     * The adapter is created once and reused on later resumes. setupFootContent fills fragments
     * right away for fixed tool types, but for news tabs it only starts a channel request, so the
     * list can be empty here and be filled later by handleChannelResult. The offscreen limit keeps
     * up to 10 pages on each side of the current one alive. The indicator is bound last because
     * setupFootContent is what picks magicIndicator.
     */
    public void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        }
        setupFootContent(footIndex);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatisticItems(channelInfos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOffscreenPageLimit(10);
        bindMagicIndicator();
    }

    /**
     * Uses the bean at the pager's current item, so it relies on channelBeans lining up with pager
     * pages. With an empty list it returns false. Example: on footIndex 0 with theme mode 2 it
     * returns true; with theme mode 0 or -1 the result depends on the fullscreen alias and
     * isTopNavLight.
     */
    public boolean shouldUseLightTheme() {
        if (channelBeans.isEmpty()) return false;
        boolean isShortVideoFullscreen = TextUtils.equals(channelBeans.get(viewPager.getCurrentItem()).getAlias(), "smallvideo_fullscreen");
        int themeMode = AppThemeInstance.getInstance().getThemeMode();
        return isShortVideoFullscreen ||
                (AppThemeInstance.getInstance().isTopNavLight() && footIndex == 0) ||
                (footIndex == 0 && themeMode != 0 && themeMode != -1);
    }

    /**
     * A new CommonNavigator is built on each call, but they all share the cached adapter. The
     * posted runnable runs after the current message, once the new navigator is set and bound, and
     * marks the pager's current item as selected before refreshing the titles.
     */
    public void bindMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(getNavigatorAdapter());
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.onPageSelected(viewPager.getCurrentItem());
                    navigator.getAdapter().notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Rebuilds every per-page list from a channel list. A channel with isFixed 1 is inserted at
     * the end of the fixed block, so fixed channels come first and keep their order. For example,
     * A(0), B(1), C(0), D(1) becomes B, D, A, C: B goes in at 0, then D at 1.
     */
    public void applyChannelList(List<ChannelBean> list) {
        channelBeans.clear();
        channelTitles.clear();
        fragments.clear();
        channelInfos.clear();
        List<ChannelBean> showChannelList = new ArrayList<>();

        //按配置隐藏直播频道
        boolean hideLiveChannel = AppThemeInstance.getInstance().isHideLiveChannel(context);
        // beginPosition counts fixed channels placed so far, which is the insertion point for the
        // next one. Live channels with alias zhibo and source type live are dropped only when the
        // config hides them and the live flavor is on.
        int beginPosition = 0;
        //为了保证置顶频道位置，对频道进行过滤，按照置顶频道在前，
        // 非置顶频道在后的的顺序用重新排列
        for (ChannelBean channelInfo : list) {
            if (channelInfo == null) continue;
            if (hideLiveChannel && AppFlavorConfig.isLive() && TextUtils.equals(channelInfo.getAlias(), "zhibo")
                    && TextUtils.equals(channelInfo.getSourceType(), "live")) {
                continue;
            }
            if (channelInfo.getIsFixed() == 1) {
                showChannelList.add(beginPosition, channelInfo);
                beginPosition++;
            } else {
                showChannelList.add(channelInfo);
            }
        }
        // Computed before the loop below, because the loop may set selectedAlias from the default
        // alias.
        boolean isFirstOpen = TextUtils.isEmpty(selectedAlias);
        String aliasDefault = ChannelUtil.getDefaultAlias();
        for (int i = 0; i < showChannelList.size(); i++) {
            ChannelBean channelInfo = showChannelList.get(i);
            if (channelInfo == null) continue;
            // On the first tab only default-subscribed or fixed channels become pages. The stored
            // index is the position in showChannelList, and the default-alias channel gets 0
            // instead. On a first open that channel also becomes the one to select.
            if (footIndex == 0) {
                if (channelInfo.getIsDefaultSub() != 1 && channelInfo.getIsFixed() != 1) {
                    continue;
                }
                channelInfo.setIndex(i);
                if (TextUtils.equals(channelInfo.getAlias(), aliasDefault)) {
                    channelInfo.setIndex(0);
                    if (isFirstOpen) {
                        selectedAlias = channelInfo.getAlias();
                    }
                }
            }
            channelBeans.add(channelInfo);

            // The first matching alias sets pendingIndex to its position among the pages, and
            // selectedAlias is cleared so later channels cannot match again.
            if (!TextUtils.isEmpty(selectedAlias) && selectedAlias.equals(channelInfo.getAlias()) &&
                    (channelInfo.getIsDefaultSub() == 1 || channelInfo.getIsFixed() == 1)) {
                pendingIndex = channelBeans.size() - 1;
                selectedAlias = null;
            }
        }
        // When a first open preselects any channel other than the first, the first bean's index is
        // set to -1.
        if (isFirstOpen && pendingIndex > 0) {
            channelBeans.get(0).setIndex(-1);
        }
        int count = channelBeans.size();
        // Titles, fragments and statistic records are appended in the same order, so page i, title
        // i, bean i and info i all describe one channel.
        for (int i = 0; i < count; i++) {
            ChannelBean subList = channelBeans.get(i);
            if (subList == null) continue;
            channelTitles.add(subList.getName());
            fragments.add(ChannelFragmentFactory.createChannelFragment(context, subList));
            channelInfos.add(new ChannelInfo(footBean.getToolType(), subList.getName(), subList.getId()));
        }
        // On a first open the pager's internal current item is written through reflection before
        // the adapter gets the new fragments, so it starts on pendingIndex instead of page 0.
        if (isFirstOpen) {
            //第一次打开,强制设置当前item
            forceCurrentItem(pendingIndex);
        }
        pagerAdapter.setFragments(fragments);
        // A first open also updates currentPosition, refreshes the titles and marks the
        // navigator's selection by hand. Later rebuilds only jump without animation.
        if (isFirstOpen) {
            setPageIndex(pendingIndex);
            getNavigatorAdapter().notifyDataSetChanged();
            if (pendingIndex != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(pendingIndex);
            }
        } else {
            viewPager.setCurrentItem(pendingIndex, false);
        }
        // Reset so that a stale index cannot carry over into the next rebuild.
        pendingIndex = 0;
    }

    /**
     * Used for pull-down channel navigation, where only one page is shown and its name is put into
     * the title bar's pull text. Nothing happens if that text view is missing or already shows
     * this channel's name. A channel with an empty source type leaves the page list empty.
     */
    public final void applySingleChannel(List<ChannelBean> list, int index) {
        if (customTitleBar.getPullChannelTV() != null) {
            if (customTitleBar.getPullChannelTV().getText().toString().equals(
                    list.get(index).getName())) {
                return;
            }
            channelInfos.clear();
            fragments.clear();
            customTitleBar.getPullChannelTV().setText(list.get(index).getName());
            ChannelBean channelInfo = list.get(index);
            if (!TextUtils.isEmpty(channelInfo.getSourceType())) {
                Fragment fragment = ChannelFragmentFactory.createChannelFragment(context, channelInfo);
                channelInfos.add(new ChannelInfo(footBean.getToolType(), channelInfo.getName(), channelInfo.getId()));
                fragments.add(fragment);
            }
            pagerAdapter.setFragments(fragments);
        }
    }

    /**
     * Before any page exists, the position is kept in pendingIndex and forced into the pager.
     * Otherwise the pager switches at once.
     */
    public void setCurrentPosition(int currentPosition) {
        if (fragments.size() == 0) {
            pendingIndex = currentPosition;
            forceCurrentItem(pendingIndex);
        } else {
            setPageIndex(currentPosition);
        }
    }

    /**
     * currentPosition is updated even when viewPager is null, so statistics and saved positions
     * still follow the request.
     */
    public void setPageIndex(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        currentPosition = index;

    }

    /**
     * 通过反射强制设置 ViewPager 的当前item
     */
    public final void forceCurrentItem(int position) {
        try {
            Class<?> c = viewPager.getClass();
            Field f = c.getDeclaredField("mCurItem");
            f.setAccessible(true);
            f.setInt(viewPager, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Out-of-range positions are ignored. Link channels are recognised by channel type 5 or source
     * type "link", and the URL checks are tried in order, so a URL matching several markers takes
     * the first branch. A link URL that matches none of them leaves its page selected like a
     * normal channel. Every opening branch saves the previous page first.
     */
    public void handleChannelClick(int position) {
        if (channelBeans == null || channelBeans.isEmpty() || position < 0 || position >= channelBeans.size()) {
            return;
        }
        ChannelBean channelInfo = channelBeans.get(position);
        if ("torvilix".equals(channelInfo.getAlias())) {
            savedPosition = currentPosition;
            NavigationHelper.openTorvilix(context, channelInfo);
            postRestorePosition();
        } else if (channelInfo.getChannelType() == 5 || "link".equals(channelInfo.getSourceType())) {

            // Links with an empty URL do nothing, and the pager stays on the link channel.
            String linkUrl = channelInfo.getLinkUrl();
            if (TextUtils.isEmpty(linkUrl)) return;

            // For this marker the jump back is not posted here; openUrl posts it from its
            // navigation arrival callbacks.
            if (linkUrl.contains("xhOpenNewWindow=1")) {
                savedPosition = currentPosition;
                openUrl(linkUrl);
            } else if (linkUrl.startsWith("innerModule:")) {
                // URLs starting with innerModule: go to DeepLinkRouter, and the jump back is
                // scheduled right away, whatever the outcome.
                savedPosition = currentPosition;
                DeepLinkRouter.Companion.handleInnerModule(context, linkUrl);
                postRestorePosition();
            } else if (linkUrl.contains("_xhOutLink=xh")) {
                // If DeepLinkRouter reports that it could not open the link, openUrl's web route
                // is tried, and its arrival callback restores the page.
                savedPosition = currentPosition;
                if (!DeepLinkRouter.Companion.handleOutLink(context, linkUrl)) {
                    openUrl(linkUrl);
                } else {
                    postRestorePosition();
                }
            }
        }
    }

    /**
     * Client-scheme URLs are offered to RedirectNavigator first; a true return means it took the
     * URL. Otherwise the web-page route opens the URL with getHtmlTitle set. In both paths the
     * earlier page is restored only when navigation reaches onArrival.
     */
    public final void openUrl(final String url) {
        if (RedirectNavigator.handleClientUrlWithNav(context, url, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                postRestorePosition(); // 跳转成功时恢复位置
            }
        })) {
            return;
        }
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", url)).withBoolean("getHtmlTitle", true).navigation(activity, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                postRestorePosition();
            }
        });

    }

    /**
     * The delay gives the newly opened screen time to appear before the pager moves back.
     * savedPosition is read when the runnable runs, so a later save made before then takes effect.
     */
    public final void postRestorePosition() {
        // 延迟恢复跳转前的页面位置
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(savedPosition, false);
            }
        }, 500);
    }

    /**
     * Three cases. Entering the fullscreen alias turns the mode on; leaving it while active turns
     * the mode off once; any other move calls resetFullscreenState, which does nothing here.
     * Example: moving from the fullscreen page 2 to page 3 runs exitFullscreenMode and clears the
     * flag.
     */
    public void handleFullscreenToggle(int position) {
        if (position < 0 || position >= channelBeans.size()) return;
        if (TextUtils.equals(channelBeans.get(position).getAlias(), "smallvideo_fullscreen")) {
            fullscreenActive = true;
            enterFullscreenMode();
        } else if (fullscreenActive) {
            fullscreenActive = false;
            exitFullscreenMode();
        } else {
            resetFullscreenState();
        }
    }

    /**
     * Posts the select event, collapses the title bar's top height and makes it transparent. The
     * layout change is posted to the pager's queue, and removing the BELOW rule lets the pager
     * extend under the title bar before the activity enters fullscreen.
     */
    public void enterFullscreenMode() {
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(true));
        customTitleBar.setTopHeight(0);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        customTitleBar.setBackgroundColor(Color.TRANSPARENT);
        magicIndicator.getNavigator().notifyDataSetChanged();

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.BELOW);
                viewPager.setLayoutParams(layoutParams);
                StatusBarUtils.enterFullscreen(activity);
            }
        });
    }

    /**
     * Reverses enterFullscreenMode. A fresh navigator with the shared adapter replaces the current
     * one, and the BELOW rule against custom_title_bar is restored in a posted runnable before the
     * activity leaves fullscreen.
     */
    public void exitFullscreenMode() {
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(false));
        customTitleBar.setTopHeight(49);
        customTitleBar.ivAddChannel.setColorFilter(Color.TRANSPARENT);
        CommonNavigator commonNavigatorFull = new CommonNavigator(context);
        commonNavigatorFull.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(commonNavigatorFull);

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.customTitleBar);
                viewPager.setLayoutParams(layoutParams);
                StatusBarUtils.exitFullscreen(activity);
            }
        });
    }


    public void resetFullscreenState() {
    }

    /**
     * Removes all current child pages in one transaction. commitAllowingStateLoss lets this run
     * even after state was saved, where commit would throw. The fragments list keeps its
     * references.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent nightModeEvent) {
        if (fragments != null && !fragments.isEmpty()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }


    }

    /**
     * Clears the page lists and the presenter. requestChannels creates a new presenter if the
     * fragment is used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        channelInfos.clear();
        fragments.clear();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Hides the pager and switches the empty layout to state 1, so the user can tap to retry
     * through onEmptyLayoutClick.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Jumps without animation and also tells the navigator about the selection directly.
     */
    public void selectChannel(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(position);
            }
        }
    }

    /**
     * Looks through the server list for the first entry whose alias passes StringUtils.equals against
     * "local_eerduosi". Its position in that list is used to index channelTitles, and both are
     * renamed to the incoming channel's name. The navigator cast assumes bindMagicIndicator
     * installed a CommonNavigator.
     */
    public void updateLocationChannel(ChannelBean channelBean) {
        List<ChannelBean> list = channelListResult.getList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                ChannelBean item = list.get(i);
                if (StringUtils.equals("local_eerduosi", item.getAlias())) {
                    if (channelTitles != null && channelTitles.size() > i) {
                        channelTitles.set(i, channelBean.getName());
                        item.setName(channelBean.getName());
                        break;
                    }
                }
            }
            channelListResult.setList(list);
            CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
            navigator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public void initListeners() {
    }

    /**
     * Called from the change-channel screen's result. It acts only on the news tab at footIndex 0.
     * With isChangeChannel set, it refills the stored result's list in place, caches it with local
     * sorting, then rebuilds pages and the navigator; applyChannelList then reselects the alias
     * stored just above. Otherwise it only jumps to the selected channel, found with indexOf,
     * which relies on ChannelBean equality.
     */
    public void onChannelListChangeEvent(ChannelListChangeEvent channelListChangeEvent) {
        String toolType = appTheme.getFootList().get(footIndex).getToolType();
        if (channelListChangeEvent != null && AppTheme.ToolType.news.name().equals(toolType) && footIndex == 0) {
            if (channelListChangeEvent.getSelectChannel() != null) {
                selectedAlias = channelListChangeEvent.getSelectChannel().getAlias();
            }
            if (channelListChangeEvent.isChangeChannel) {
                List<ChannelBean> showChannelList = channelListChangeEvent.getChannelList();
                if (showChannelList != null && !showChannelList.isEmpty()) {
                    List<ChannelBean> list = channelListResult.getList();
                    list.clear();
                    list.addAll(showChannelList);
                    //缓存一份频道数据
                    ChannelListParams params = new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId());
                    params.setUseLocalSort(true);
                    presenter.cacheChannelResult(params, channelListResult);
                    applyChannelList(showChannelList);
                    bindMagicIndicator();
                }
            } else {
                if (channelListChangeEvent.getSelectChannel() != null) {
                    int index = channelBeans.indexOf(channelListChangeEvent.getSelectChannel());
                    if (index >= 0) {
                        selectChannel(index);
                    }
                }
            }
        }
    }

    public void onTitleBarClick(String type) {
        // The switch below uses the ordinal of the ToolType named by type, so reordering the
        // enum's constants changes which branch runs. An unknown name makes valueOf throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(type)) return;
        // 按 ToolType 的序号区分点击类型
        switch (AppTheme.ToolType.valueOf(type).ordinal()) {
            case 3:
                ARouter.getInstance().build("/me/meActivity").navigation();
                return;
            case 18:
                NavigationHelper.openSearch(context);
                return;
            // Users without a user id are sent to login instead of the target screen.
            case 4:
                if (UserManager.getInstance().hasUserId()) {
                    ARouter.getInstance().build("/me/burstActivity").navigation();
                } else {
                    NavigationHelper.openLogin(activity);
                }
                return;
            // The bbs flavor opens a fixed web page; other flavors use NavigationHelper's default
            // page.
            case 5:
                if (AppFlavorConfig.isBbs()) {
                    ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", "http://epaper.example/")).withBoolean("getHtmlTitle", true).navigation();
                } else {
                    NavigationHelper.openDefaultPage();
                }
                return;
            // Opens the outLinkCode of the first top-nav entry with this tool type as a web page.
            // Nothing opens if no entry matches.
            case 29:
                for (NavListBean subList : appTheme.getFootList().get(footIndex).getTopNav().getNavList()) {
                    if (TextUtils.equals(subList.getToolType(), type)) {
                        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", subList.getOutLinkCode())).withBoolean("getHtmlTitle", true).navigation();
                        return;
                    }
                }
                return;
            case 24:
                LoginHelper.Companion.login(this);
                return;
            case 26:
                if (TextUtils.isEmpty("")) return;
                for (NavListBean subList : appTheme.getFootList().get(footIndex).getTopNav().getNavList()) {
                    if (TextUtils.equals(subList.getToolType(), type)) {
                        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", subList.getName())).withBoolean("getHtmlTitle", true).navigation();
                        return;
                    }
                }
                return;
            // Passes the current page plus one, so page 0 is sent as 1, along with whether this is
            // the first tab.
            case 6:
                NavigationHelper.openChannelChange(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1, footIndex == 0);
                return;
            // Does nothing until a channel result has been stored.
            case 7:
                if (channelListResult != null && channelListResult.getList() != null) {
                    ARouter.getInstance().build("/main/selectChannelActivity").withParcelableArrayList("channel", (ArrayList<? extends Parcelable>) channelListResult.getList()).navigation();
                }
                return;
            case 1:
            case 16:
                break;
            default:
                return;
        }
        // Ordinals 1 and 16 fall through to the channel editor. The current alias is stored first
        // so applyChannelList can reselect it after editing. The screen is started with an
        // explicit Intent built from the route's destination so its result can come back through
        // ActivityResultHelper.
        if (channelListResult != null && !channelListResult.getList().isEmpty()) {
            selectedAlias = viewPager.getCurrentItem() < channelBeans.size()
                    ? channelBeans.get(viewPager.getCurrentItem()).getAlias()
                    : channelListResult.getList().get(viewPager.getCurrentItem()).getAlias();
            Bundle bundle = new Bundle();
            bundle.putInt("selectIndex", viewPager.getCurrentItem());
            bundle.putParcelableArrayList("channelList", new ArrayList<>(channelListResult.getList()));
            bundle.putString("channelId", footBean.getChannelId());
            RouteMeta routeMeta = NavigationHelper.getRouteMeta("/news/changeChannel");

            Intent intent = new Intent(context, routeMeta.getDestination());
            intent.putExtras(bundle);
            ActivityResultHelper.launch(this, intent, new Function1<ActivityResult, Unit>() {
                @Override
                public Unit invoke(ActivityResult activityResult) {
                    // -1 is Activity.RESULT_OK. The event is read from ChannelUtil and then
                    // cleared, so a later result cannot apply it a second time.
                    if (activityResult.getResultCode() == -1) {
                        onChannelListChangeEvent(ChannelUtil.getChannelListChangeEvent());
                        ChannelUtil.setChannelListChangeEvent(null);
                    }
                    return null;
                }
            });
        } else {
            Logger.log(TAG, "customTitleBarClick() type:logo  mChanneList is null");
        }
    }

    /**
     * A null or empty result shows empty state 9 and hides the pager. Otherwise the result is
     * stored before the pages are rebuilt, because later clicks and events read it.
     */
    @Override
    public void handleChannelResult(ChannelListResult resultMsg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (resultMsg == null || resultMsg.getList() == null || resultMsg.getList().size() <= 0) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            // Pull-type navigation under channelShow 2 shows only the first channel; every other
            // case builds the full channel list.
            this.channelListResult = resultMsg;
            //内页导航为下拉时只给第一个频道赋值
            if (footBean.getChannelShow() == 2
                    && findChannelType(footBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull) {
                applySingleChannel(resultMsg.getList(), 0);
            } else {
                applyChannelList(resultMsg.getList());
            }
        }
    }

    /**
     * First load for a channel tab; it asks for cached data.
     */
    public final void loadFootChannelsCached(FootListBean FootListBean) {
        requestChannels(FootListBean, true);
    }

    /**
     * Puts the empty layout into state 2 while loading. The parent id is the tab's channel id, and
     * useLocalSort is always set. The presenter is created on demand with this fragment as its
     * view.
     */
    public final void requestChannels(FootListBean FootListBean, boolean isCache) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(FootListBean.getChannelId());
        params.setUseCache(isCache);
        params.setUseLocalSort(true);
        presenter.requestChannelResult(params);
    }

    /**
     * Lazily creates the one adapter that all navigators share.
     */
    public CommonNavigatorAdapter getNavigatorAdapter() {
        if (navigatorAdapter != null) {
            return navigatorAdapter;
        } else {
            navigatorAdapter = createNavigatorAdapter();
            return navigatorAdapter;
        }

    }

    /**
     * getCount reads channelTitles on every call, so title changes show up after
     * notifyDataSetChanged. Each title is a Main2ChannelTitleView centred in a ConstraintLayout,
     * which also leaves room for an optional dot at its top-right corner.
     */
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                // load custom layout
                final ConstraintLayout container = new ConstraintLayout(context);
                final Main2ChannelTitleView channelTitleView = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams channelLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                channelLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                channelLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                channelLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                channelLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                container.addView(channelTitleView, channelLayoutParams);

                pagerTitleView.setContentView(container);
                // control title view
                boolean themBackgroundLight = shouldUseLightTheme();

                // Theme style on the first tab picks the title decoration: 1 gives dividers
                // between titles, -1 a dot, -2 an image marker. No style applies on other tabs.
                boolean needRadian = (footIndex == 0 && AppThemeInstance.getInstance().getThemeStyle() == 1);
                boolean needRadian2 = (footIndex == 0 && AppThemeInstance.getInstance().getThemeStyle() == -1);
                boolean needChange = (footIndex == 0 && AppThemeInstance.getInstance().getThemeStyle() == -2);

                final boolean isCircle = needRadian;
                // All colouring depends on magicIndicator carrying a tag. Without one, the title
                // keeps its own default colours and no divider or dot is added.
                if (magicIndicator != null && magicIndicator.getTag() != null) {
                    int themColor = AppThemeInstance.getInstance().getThemeColor();
                    final boolean iSBold = (boolean) magicIndicator.getTag();
                    if (!needRadian2 && !needChange) {
                        // Light backgrounds use white for the selected title and translucent white
                        // for the others.
                        if (themBackgroundLight) {
                            channelTitleView.setNormalColor(getResources().getColor(R.color.white_p80));
                            channelTitleView.setSelectedColor(getResources().getColor(R.color.white));
                        } else {
                            // Bold titles come from the content strip. Night mode uses fixed
                            // greys; otherwise the selected colour is the theme colour, and the
                            // normal colour comes from a resource when dividers are used or from
                            // the theme's channel-nav config when they are not.
                            if (iSBold) {
                                if (DarkModeHelper.getInstance().isNightMode()) {
                                    channelTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                                    channelTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                                } else {
                                    if (isCircle) {
                                        channelTitleView.setNormalColor(getResources().getColor(R.color.theme_first_text_color));
                                        channelTitleView.setSelectedColor(themColor);
                                    } else {
                                        channelTitleView.setNormalColor(BackgroundDrawables.parseColor(
                                                appTheme.getStyle().getChannelNav().getDefaultColor()));
                                        channelTitleView.setSelectedColor(themColor);
                                    }
                                }
                            } else {
                                // The default colour is a fixed grey in dark style; otherwise it
                                // comes from the style section for the tab's tool type, with the
                                // top-nav colour as fallback.
                                String defaulColor = "";
                                if (AppThemeInstance.getInstance().isDarkStyle()) {
                                    defaulColor = "#474747";
                                } else {
                                    if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                                        defaulColor = appTheme.getStyle().getRft().getTabDefaultColor();
                                    } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                                        defaulColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                                    } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                                        defaulColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                                    } else {
                                        defaulColor = appTheme.getStyle().getTopNav().getDefaultColor();
                                    }
                                }
                                // The normal colour is translucent white on a light first tab,
                                // else the parsed default. The selected colour is white on a light
                                // first tab or when the indicator is not colourful, black in the
                                // politics flavor, and the theme colour otherwise.
                                channelTitleView.setNormalColor(AppThemeInstance.getInstance().isTopNavLight() && footIndex == 0 ? ContextCompat.getColor(context, R.color.white_p80) : BackgroundDrawables.parseColor(defaulColor));
                                channelTitleView.setSelectedColor(AppThemeInstance.getInstance().isTopNavLight() && footIndex == 0 || !AppThemeInstance.getInstance().isColorfulIndicator() ? ContextCompat.getColor(context, R.color.white) : AppFlavorConfig.isPoliticsIndicator() ? Color.BLACK : themColor);
                            }
                        }
                    } else {
                        // For styles -2 and -1 a small marker gets the circle id and is pinned to
                        // the title's top-right, which gets the channelNameTv id so the
                        // constraints resolve. It starts invisible; the listener below shows it on
                        // selection and hides it on deselection. The ids repeat in every title,
                        // but each lookup searches only its own container.
                        if (needChange) {
                            ImageView imageView = new ImageView(context);
                            imageView.setImageResource(R.drawable.ic_channel_indicator_radian);
                            imageView.setId(R.id.circle);
                            imageView.setVisibility(View.INVISIBLE);
                            ConstraintLayout.LayoutParams imageParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            imageParams.rightToRight = R.id.channelNameTv;
                            imageParams.topToTop = R.id.channelNameTv;
                            imageParams.rightMargin = SizeUtils.dp2px(2);
                            channelTitleView.setId(R.id.channelNameTv);
                            container.addView(imageView, imageParams);
                        } else {
                            View circleView = new View(context);
                            if (AppThemeInstance.getInstance().getIndicatorStyle() == 0) {
                                circleView.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue);
                            } else {
                                circleView.setBackgroundResource(R.drawable.shape_channel_indicator_point_red);
                            }

                            circleView.setId(R.id.circle);
                            circleView.setVisibility(View.INVISIBLE);
                            ConstraintLayout.LayoutParams circleParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                            circleParams.rightToRight = R.id.channelNameTv;
                            circleParams.topToTop = R.id.channelNameTv;
                            circleParams.rightMargin = SizeUtils.dp2px(2);
                            channelTitleView.setId(R.id.channelNameTv);
                            container.addView(circleView, circleParams);
                        }
                        channelTitleView.setNormalColor(getResources().getColor(R.color.color_80));
                        channelTitleView.setSelectedColor(getResources().getColor(needChange ? R.color.color_theme_blue : R.color.color_34));

                    }

                    // With dividers, every title except the last gets a right-side drawable with
                    // 11 dp padding, and the last gets 11 dp of right padding instead. The Integer
                    // comparison amounts to index == size - 1; with three titles, only index 2
                    // counts as last.
                    if (isCircle) {
                        boolean isLast = Integer.valueOf(index).equals(channelTitles.size() - 1);

                        if (!isLast) {
                            Drawable drawable;
                            if (themBackgroundLight) {
                                drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_white_10_1);
                            } else {
                                drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                            }
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                channelTitleView.setCompoundDrawablePadding((int) CommentDialogHelper.dp2px(context, 11));
                                channelTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                        channelTitleView.setPadding((int) CommentDialogHelper.dp2px(context, 11), 0, isLast ? (int) CommentDialogHelper.dp2px(context, 11) : 0, 0);
                    }
                    // Empty here; subclasses can override it to restyle each title after the
                    // colours are set.
                    styleChannelTitle(channelTitleView, index);
                }

                // 更新定位城市市州图标
                if (channelBeans != null && channelBeans.size() > 0 && "local_eerduosi".equals(channelBeans.get(index).getAlias())) {
                    // Only reached when channelBeans holds the entry at index; non-channel tabs
                    // leave channelBeans empty and skip this.
                    channelTitleView.setDrawableRight(R.drawable.ic_qiqu_location);
                }
                channelTitleView.setText(channelTitles.get(index));
                channelTitleView.setNeedBold(isChannelTextBold());

                // Tapping a title switches pages without animation.
                channelTitleView.setOnClickListener(v -> selectPage(index, v));
                boolean hideCircleLeft = needRadian2;
                boolean hideCircleRight = needChange;
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // The four callbacks pass the strip's progress to the title view. onDeselected also hides
                    // the marker and onSelected shows it, but only when the title has one.
                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        channelTitleView.onEnter(index, totalCount, leavePercent, leftToRight);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        channelTitleView.onDeselected(index, totalCount);
                        if (hideCircleLeft || hideCircleRight) {
                            View circleView = container.findViewById(R.id.circle);
                            if (circleView != null) circleView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        channelTitleView.onSelected(index, totalCount);
                        if (hideCircleLeft || hideCircleRight) {
                            View circleView = container.findViewById(R.id.circle);
                            if (circleView != null) circleView.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        channelTitleView.onLeave(index, totalCount, enterPercent, leftToRight);
                    }
                });
                return pagerTitleView;
            }

            private void selectPage(int position, View v) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator();
            }
        };
    }

    /**
     * Always true here; subclasses can override it to use regular title text.
     */
    public boolean isChannelTextBold() {
        return true;
    }

    public void styleChannelTitle(Main2ChannelTitleView channelTitleView, int index) {

    }

    /**
     * Returns no underline when there is a single title, on a light first tab, or on a first tab
     * with theme style 1, -1 or -2, which draw their own markers. Otherwise the underline is white
     * on light backgrounds, else the theme colour when it is colourful or on the first tab, and
     * white on other tabs.
     */
    public IPagerIndicator createIndicator() {
        if (channelTitles.size() != 1 && !(footIndex == 0 && AppThemeInstance.getInstance().isTopNavLight())
                && !(footIndex == 0 && (AppThemeInstance.getInstance().getThemeStyle() == 1 || AppThemeInstance.getInstance().getThemeStyle() == -1 || AppThemeInstance.getInstance().getThemeStyle() == -2))) {
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);

            if (magicIndicator != null && magicIndicator.getTag() != null) {
                if (shouldUseLightTheme()) {
                    linePagerIndicator.setColors(getResources().getColor(R.color.white));
                } else {
                    linePagerIndicator.setColors(AppThemeInstance.getInstance().isColorfulIndicator() ? AppThemeInstance.getInstance().getThemeColor() : footIndex == 0 ? AppThemeInstance.getInstance().getThemeColor() : Color.WHITE);
                }
            }
            return linePagerIndicator;
        }
        return null;
    }

    /**
     * The last nav entry whose tool type is channel decides the result. It returns null when no
     * entry qualifies. Unknown tool-type or channel-type strings make valueOf throw.
     */
    public final NavListBean.ChannelType findChannelType(List<NavListBean> navListBeans) {
        String channelType = null;
        if (navListBeans != null && !navListBeans.isEmpty()) {
            for (NavListBean subList : navListBeans) {
                if (subList != null && !TextUtils.isEmpty(subList.getToolType())) {
                    AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(subList.getToolType());
                    if (toolType == AppTheme.ToolType.channel)
                        channelType = (subList.getChannelType());
                }
            }
        }
        if (!TextUtils.isEmpty(channelType))
            return NavListBean.ChannelType.valueOf(channelType);
        else
            return null;
    }

    /**
     * Clears the page lists and fills them for the tab's tool type. Most types add one page; some
     * build several from a title array, and channel-based news tabs only start a request that
     * fills the pages later. The parameter is used only to choose the content strip.
     */
    public void setupFootContent(int i) {
        fragments.clear();
        channelInfos.clear();
        switch (AppTheme.ToolType.valueOf(this.footBean.getToolType())) {
            case news:
                // channelShow 1 uses the title bar's content strip, tagged true for bold titles,
                // and loads channels from cache first.
                if (this.footBean.getChannelShow() == 1) {
                    customTitleBar.showMagicIndicatorContent(i);
                    magicIndicator = customTitleBar.getMagicIndicatorContent();
                    magicIndicator.setTag(true);
                    loadFootChannelsCached(footBean);
                } else if (footBean.getChannelShow() == 2) {
                    NavListBean.ChannelType channelType = findChannelType(footBean.getTopNav().getNavList());
                    if (channelType != null) {
                        if (channelType == NavListBean.ChannelType.level) {
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            loadFootChannelsCached(footBean);
                        } else if (channelType == NavListBean.ChannelType.pull) {
                            loadFootChannelsCached(footBean);
                        } else if (channelType == NavListBean.ChannelType.title) {
                            Bundle bundle = new Bundle();
                            ChannelBean channelInfo = new ChannelBean();
                            channelInfo.setId(footBean.getChannelId());
                            channelInfo.setJsonPath(null);
                            channelInfo.setAlias(null);
                            bundle.putParcelable("channel", channelInfo);
                            Fragment fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation());
                            this.channelInfos.add(new ChannelInfo(this.footBean.getToolType(), this.footBean.getName(), channelInfo.getId()));
                            this.fragments.add(fragment);
                        }
                    } else {
                        Fragment fragment = TestFragment.newInstance(footBean.getName(), null);
                        channelInfos.add(new ChannelInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }

                } else if (this.footBean.getChannelShow() == 0) {
                    // channelShow 0 shows one news page for the tab's channel, without titles or
                    // indicator.
                    Bundle bundle = new Bundle();
                    ChannelBean channelInfo = new ChannelBean();
                    channelInfo.setId(footBean.getChannelId());
                    channelInfo.setJsonPath(null);
                    channelInfo.setAlias(null);
                    bundle.putParcelable("channel", channelInfo);
                    Fragment fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation());
                    this.channelInfos.add(new ChannelInfo(this.footBean.getToolType(), this.footBean.getName(), channelInfo.getId()));
                    this.fragments.add(fragment);
                }

                break;
            case epaper:
                // Single-page tool types record a ChannelInfo that carries only the tool type.
                Fragment fragment = ((Fragment) ARouter.getInstance().build("/main/paperFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case personal:
                // The personal page depends on the flavor, then on whether the first template
                // entry is personalCover2.
                if (AppFlavorConfig.isStyleHz()) {
                    fragment = (Fragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation();
                } else {
                    List<String> tpls = footBean.getTplAndTop();
                    boolean cover2 = tpls != null && !tpls.isEmpty() && TextUtils.equals(tpls.get(0), "personalCover2");
                    fragment = cover2 ? ((Fragment) ARouter.getInstance().build("/me/meStyle2Fragment").navigation()) :
                            ((Fragment) ARouter.getInstance().build("/me/meFragment").navigation());
                }
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case scene:
                fragment = ((Fragment) ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case rft:
                // Wemedia type 3 picks an rft route by flavor, 4 uses a bundle fragment, and 5
                // builds one page per title.
                if (footBean.getWemediaType() == 3) {
                    String rftUrl = null;
                    if (AppFlavorConfig.isGovernment()) {
                        rftUrl = "/rft/rftAYWFragment";
                    } else if (AppFlavorConfig.isRftEeds() || AppFlavorConfig.isSj()) {
                        rftUrl = "/rft/rftEEDSFragment";
                    } else {
                        rftUrl = "/rft/rftFragment";
                    }
                    fragment = ((Fragment) ARouter.getInstance().build(rftUrl).withInt("type", 1).navigation());
                    this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                    this.fragments.add(fragment);
                } else if (footBean.getWemediaType() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    fragment = ChannelFragmentFactory.createBundleFragment(bundle);
                    this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                    this.fragments.add(fragment);
                } else if (footBean.getWemediaType() == 5) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTypes();
                    // j is one-based, so it is both the route's type argument and one more than
                    // the title index. With three titles the pages are type 1, the bundle
                    // fragment, then type 3.
                    for (int j = 1; j <= channelTitles.size(); j++) {
                        String rftUrl;
                        if (AppFlavorConfig.isRftEeds() || AppFlavorConfig.isRftDefault()) {
                            rftUrl = "/rft/rftEEDSFragment";
                        } else {
                            rftUrl = "/rft/rftFragment";
                        }
                        if (j == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            fragment = ChannelFragmentFactory.createBundleFragment(bundle);
                        } else {
                            fragment = (Fragment) ARouter.getInstance().build(rftUrl).withInt("type", j).navigation();
                        }

                        channelInfos.add(new ChannelInfo(footBean.getToolType(), channelTitles.get(j - 1), null));
                        fragments.add(fragment);
                    }
                } else {
                    // Any other wemedia type gets a placeholder page named after the tab.
                    fragment = TestFragment.newInstance(footBean.getName(), null);
                    this.fragments.add(fragment);
                }
                break;
            case serve:
                // The tab name defaults to the foot entry's name; the last navCenter nav entry
                // overrides it. The first matching condition picks the service route, with the
                // hidden-live check tried before the flavor checks.
                String tabName = footBean.getName();
                if (footBean.getTopNav() != null) {
                    List<NavListBean> navListBeans = footBean.getTopNav().getNavList();
                    if (navListBeans != null && !navListBeans.isEmpty()) {
                        for (NavListBean subList : navListBeans) {
                            if (subList != null && TextUtils.equals(AppTheme.ToolType.navCenter.name(), subList.getToolType())) {
                                tabName = subList.getName();
                            }
                        }
                    }
                }
                if (AppThemeInstance.getInstance().isHideLiveChannel(activity)) {
                    fragment = ((Fragment) ARouter.getInstance().build("/main/serviceListFragment").withString("tabName", tabName).navigation());
                } else if (AppFlavorConfig.isSj()) {
                    fragment = ((Fragment) ARouter.getInstance().build("/main/SjServiceFragment").withString("tabName", tabName).navigation());
                } else if (AppFlavorConfig.isGovernment()) {
                    fragment = ((Fragment) ARouter.getInstance().build("/main/GovernmentServiceFragment").withString("tabName", tabName).navigation());
                } else if (AppFlavorConfig.isLj()) {
                    fragment = (LJServiceListFragment) ARouter.getInstance().build("/main/LJServiceListFragment").withString("tabName", tabName).navigation();
                } else {
                    fragment = ((Fragment) ARouter.getInstance().build("/main/serviceListFragment").withString("tabName", tabName).navigation());
                }
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case politic:
                fragment = ((Fragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case paipai:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 210);
                fragment = ((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", bundle).navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            // Adds no page, so the pager stays empty for this tool type.
            case showlive:
                break;
            case lighthouse:
                fragment = ((Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation(context));
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case wemedia:
                // The isGuiYang flavor hides the whole title bar and shows one page. Otherwise
                // wemedia type 1 builds one subscription page per title, with a zero-based type
                // argument.
                if (AppFlavorConfig.isGuiYang()) {
                    customTitleBar.setVisibility(View.GONE);

                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/GuiYangPlusFragment").navigation();
                    channelInfos.add(new ChannelInfo(footBean.getToolType()));
                    fragments.add(fragment);
                } else {
                    if (footBean.getWemediaType() == 1) {
                        magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                        magicIndicator.setTag(false);
                        loadWemediaTypes();
                        for (int j = 0; j < channelTitles.size(); j++) {
                            fragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").withInt("type", j).navigation();
                            channelInfos.add(new ChannelInfo(footBean.getToolType()));
                            fragments.add(fragment);
                        }
                    } else {
                        ChannelBean channelBean = new ChannelBean();
                        channelBean.setId(footBean.getChannelId());
                        channelBean.setJsonPath(null);
                        channelBean.setAlias(null);
                        fragment = (Fragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                                .withParcelable("channel", channelBean)
                                .navigation();
                        channelInfos.add(new ChannelInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }
                }

                break;
            case topic:
                fragment = ((Fragment) ARouter.getInstance().build("/news/topicFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case video:
                fragment = ((Fragment) ARouter.getInstance().build("/news/videoFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case burst:
                fragment = ((Fragment) ARouter.getInstance().build("/me/burstFragment").navigation());
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(fragment);
                break;
            case bbs:
                // In the bbs flavor, page 0 is the side page, page 1 the question page and any
                // further title the follow page. The publish button asks for login when there is
                // no user id.
                if (AppFlavorConfig.isBbs()) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadStraitCircleTypes();
                    ivPublish.setVisibility(View.VISIBLE);
                    ivPublish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserManager.getInstance().hasUserId()){
                                ARouter.getInstance().build("/topics/CreateDynamicsActivity")
                                        .withString("PLATE_CODE", "shenbian")
                                        .navigation();
                            }else {
                                NavigationHelper.openLogin(activity);
                            }
                        }
                    });
                    for (int j = 0; j < channelTitles.size(); j++) {
                        String routeUrl;
                        if (j == 0) {
                            routeUrl = "/topics/SideFragment";
                        } else if (j == 1) {
                            routeUrl = "/topics/QuestionAskFragment";
                        }else {
                            routeUrl = "/topics/FollowFragment";
                        }
                        fragment = (Fragment) ARouter.getInstance().build(routeUrl).navigation();
                        channelInfos.add(new ChannelInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }
                } else {
                    // Outside the bbs flavor, subscribe style 0 picks the first topic layout and
                    // any other value the second.
                    int type = AppThemeInstance.getInstance().getSubscribeStyle();
                    if (type == 0) {
                        fragment = (Fragment) ARouter.getInstance().build("/topics/InteractionTopicFragment").navigation();
                        channelInfos.add(new ChannelInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    } else {
                        fragment = (Fragment) ARouter.getInstance().build("/topics/InteractionTopicStyle2Fragment").navigation();
                        channelInfos.add(new ChannelInfo(footBean.getToolType()));
                        fragments.add(fragment);
                    }
                }

                break;
            case qmp:
                // The channel is sent with a fixed alias and the tab's channel id.
                ChannelBean channelInfo = new ChannelBean();
                channelInfo.setId(footBean.getChannelId());
                channelInfo.setAlias("xinhua_priralor");
                Fragment newsFragment = ChannelFragmentFactory.createNewsFragment(context, channelInfo);
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(newsFragment);
                break;
            case outlink:
                // Hides the title bar's constraint layout so the link page fills the tab.
                customTitleBar.constrainLayout.setVisibility(View.GONE);
                String linkUrl = footBean.getOutLinkCode();
                Fragment linkFragment;
                // Client URLs go to OutLinkFragment unchanged. Other URLs get hgWebShareTitle set
                // to the tab name, joined with '&' if the URL already has a '?' and with '?'
                // otherwise.
                if (ClientUtils.isClientUrl(linkUrl)) {
                    linkFragment = OutLinkFragment.newInstance(linkUrl);
                } else {
                    String param = linkUrl.contains("?") ? "&" : "?";
                    linkUrl = String.format("%s%shgWebShareTitle=%s", linkUrl, param, Uri.encode(footBean.getName()));
                    WebBean webBean = new WebBean(14, footBean.getName(), linkUrl);
                    linkFragment = LinkChannelFragment.newInstance(webBean, true);
                }


                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(linkFragment);
                break;
            case community:
                Fragment communityFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").withBoolean("community_type", true).navigation(context);
                this.channelInfos.add(new ChannelInfo(this.footBean.getToolType()));
                this.fragments.add(communityFragment);
                break;
            default:
                fragment = TestFragment.newInstance(footBean.getName(), null);
                channelInfos.add(new ChannelInfo(footBean.getToolType()));
                fragments.add(fragment);
                break;
        }
    }


    /**
     * Delegates to the adapter, which decides which page counts as current.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter.getCurrentFragment();
    }

    /**
     * Returns the live list, so callers see later rebuilds and clears.
     */
    public List<Fragment> getFragmentList() {
        return fragments;
    }


    /**
     * Pauses video when the tab is hidden, unless the floating window is showing, so floating
     * playback continues.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && !FloatWindowManager.isShowing()) {
            VideoPlayerManager.pausePlayback();
        }

    }


    /**
     * The publish button is shown only when the page title equals entry 0 or entry 2 of
     * main_strait_circle, the same array that produced the bbs titles. For example, the page at
     * position 1 hides it. Positions without a title leave it as it is.
     */
    public void updatePublishVisibility(int position) {
        if (channelTitles == null || channelTitles.isEmpty() || position >= channelTitles.size()) {
            return;
        }
        String channelTitle = channelTitles.get(position);
        // 定义需要显示 ivPublish 的标题数组
        String[] targetTitles = {
                context.getResources().getStringArray(R.array.main_strait_circle)[0],
                context.getResources().getStringArray(R.array.main_strait_circle)[2]
        };
        // 检查当前标题是否在需要显示的数组中
        boolean shouldShow = false;
        for (String title : targetTitles) {
            if (TextUtils.equals(channelTitle, title)) {
                shouldShow = true;
                break;
            }
        }
        // 根据条件设置 ivPublish 的可见性
        if (shouldShow) {
            ivPublish.setVisibility(View.VISIBLE);
        } else {
            ivPublish.setVisibility(View.GONE);
        }
    }

}
