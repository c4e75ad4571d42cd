/*
 * Runs the app's home screen: a ViewPager of tab fragments built from the theme's foot list, with
 * a MagicIndicator bottom bar whose tab clicks go through FootTabSelectListener. Startup is a
 * chain: initView2 calls loadSiteInfo, which builds the pager through initView. initView schedules
 * window setup after 800 ms, which starts push and then two further 100 ms steps for SDKs,
 * permissions, the WebView pool and the IM SDK. Site-info results pick the theme, recreating the
 * activity when the type changes, and then drive ads, popup and float news, and the update check
 * through the presenter. EventBus subscribers turn integral, count, login, night-mode and
 * short-video events into presenter calls or bottom-bar changes, and intents carrying push JSON or
 * scheme URIs are routed to the matching page or service.
 */
package com.dravator.basic.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import utils.AppContext;
import bh.AppInitializer;
import bh.CommentDialogHelper;
import bh.ConfigManager;
import bh.DarkModeHelper;
import bh.Logger;
import bh.ManifestConfig;
import bh.SearchHistoryStore;
import util.ToastHelper;
import bh.WeChatApiHolder;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.fragment.MainYiWuFragment;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.dravator.client.ClientUtils;
import com.dravator.client.utils.WebViewPool;

import app.user.UserManager;

import dk.OnlineTimer;
import dk.UpdateHttpManager;

import auth.redirect.RedirectNavigator;

import app.api.CacheStore;

import ek.BindingStreetDialog;
import ek.ElderGuideDialog;

import kotlin.jvm.functions.Function1;

import fi.MiniProgramLauncher;

import kotlin.Unit;

import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;
import app.support.StatusBarUtils;
import app.support.WebPageSchemeHandler;

import io.reactivex.Observer;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.api2.ApiService2;

import lj.AppFlavorConfig;
import util.LifecycleTransformer;
import lj.SiteInfoHelper;
import lj.SubscribeCountHelper;

import network.AppConfig;
import network.HttpClientManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import pp.PreferenceHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonMapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rh.OpenStatisticEvent;

import rn.NewsConfig;
import rn.PlayerDialog;

import statistics.StatisticsManager;
import sn.UserIdProvider;

import ui.VideoPlayerManager;

import uj.CacheHolder;
import uj.NavigatorAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import xi.MicroAppPreloader;

import app.link.DeepLinkRouter;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {

    /**
     * Static, so it survives across activity instances. initView2 consumes it once: it resets it
     * to false and reports the app open through the presenter.
     */
    public static boolean isFirstEnterApp;
    /**
     * Bottom tab bar. setupKeyboardListener hides it while the soft keyboard is up and shows it
     * again when the keyboard closes.
     */
    @BindView(R2.id.magic_indicator_main)
    public MagicIndicator magicIndicatorMain;
    @BindView(R2.id.view_pager_main)
    public NoScrollViewPager viewPagerMain;
    /**
     * Center button of the foot bar. A tag of 100 records that the keyboard listener hid it, so
     * only views that were visible before are restored.
     */
    @BindView(R2.id.view_acr)
    public ImageView viewAcr;
    @BindView(R2.id.view_acr_shadow)
    public View viewAcrShadow;

    /**
     * Extra center image used by the special-theme flavors. configureFootAcr shows it, and
     * handleShortVideo tints its background only while it is visible.
     */
    @BindView(R2.id.view_acr_eerduosi)
    public ImageView viewAcrEerDuoSi;

    /**
     * Tab definitions copied from the theme in initView and shared with the pager adapter and the
     * tab listener. A non-empty list is the condition for posting pop and float events.
     */
    public final List<FootListBean> footList = new ArrayList<>();
    /**
     * Built in initView from footList. Back handling, position restore and the tab listener look
     * up tab fragments by pager position through it.
     */
    public CacheHolder mainPagerAdapter;
    /**
     * Created in initView2. handleAddIntegral creates it again if it is still null before showing
     * an awarded integral.
     */
    public CacheStore integralHelper;
    /**
     * Assigned only at the end of configureFootAcr, and only when both viewAcr and
     * magicIndicatorMain are bound.
     */
    public NavigatorAdapter navigatorAdapter;
    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms
     * finishes the activity.
     */
    public long lastBackPressTime;
    public AppTheme appTheme;
    /**
     * Holds the activity only through a WeakReference, so the navigator adapter that keeps the
     * listener does not keep the activity reachable.
     */
    public final NavigatorAdapter.TabListener tabSelectListener = new FootTabSelectListener(this);
    /**
     * Set by the first checkAppUpdate call with a non-empty URL. Later calls then skip the dialog
     * and only refresh the app config.
     */
    public boolean updateDialogShown = false;
    /**
     * Pager positions whose channel last reported short-video fullscreen. The tab listener uses
     * them to reapply dark or light bar styling when the user switches tabs.
     */
    public final HashSet<Integer> shortVideoFullscreenPositions = new HashSet<>();

    /**
     * Posted as sticky so a subscriber that registers after the 300 ms delay still receives the
     * latest PopEvent.
     */
    public static void postPopEvent(PopDataBean popData) {
        EventBus.getDefault().postSticky(new PopEvent(popData));
    }

    /**
     * A PopEvent with null data tells subscribers that there is no popup to show.
     */
    public static void postEmptyPopEvent() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    /**
     * Posts the same sticky empty PopEvent as postEmptyPopEvent. The 300 ms wait comes from the
     * postDelayed call in handleSiteInfoResult.
     */
    public static void postEmptyPopEventDelayed() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    public static void logPushMessage(String msg) {
        Logger.log("PUSH_LOG", msg);
    }

    /**
     * These static accessors let FootTabSelectListener and the anonymous update and startup
     * callbacks reach the activity's fields.
     */
    public static List getFootList(MainActivity activity) {
        return activity.footList;
    }

    public static CacheHolder getMainPagerAdapter(MainActivity activity) {
        return activity.mainPagerAdapter;
    }

    public static AppTheme getAppThemeOf(MainActivity activity) {
        return activity.appTheme;
    }

    /**
     * getPresenterForCheck, getPresenterForUpdate, getPresenterForSetup and getPresenterForRefresh
     * all return the same presenter field. Their null result is what stops the update callbacks.
     */
    public static BasePresenter getPresenterForCheck(MainActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterForUpdate(MainActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterForSetup(MainActivity activity) {
        return activity.presenter;
    }

    public static HashSet getShortVideoPositions(MainActivity activity) {
        return activity.shortVideoFullscreenPositions;
    }

    /**
     * Each invoke wrapper calls one step of the delayed startup chain, so the anonymous Runnables
     * can run those steps in order.
     */
    public static void invokeInitPush(MainActivity activity) {
        activity.configurePush();
    }

    public static void invokeLaunchPostActions(MainActivity activity) {
        activity.scheduleDelayedInit();
    }

    public static void invokeThirdPartyInit(MainActivity activity) {
        activity.initThirdPartySdks();
    }

    public static void invokePermissionRequest(MainActivity activity) {
        activity.requestNotificationPermission();
    }

    public static void invokeWebViewPoolInit(MainActivity activity) {
        activity.warmUpWebViewPool();
    }

    public static void invokeImInit(MainActivity activity) {
        activity.initImSdk();
    }

    public static BasePresenter getPresenterForRefresh(MainActivity activity) {
        return activity.presenter;
    }

    /**
     * Creates the WeChat API with the application context and stores it in the shared holder. It
     * then registers the app through the stored instance, so later users of the holder get the
     * registered API. Called only when WECHAT_APPID is non-empty.
     */
    public final void registerWeChat(String appId) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);
        WeChatApiHolder.getInstance().setApi(wxapi);
        WeChatApiHolder.getInstance().getApi().registerApp(appId);
    }

    /**
     * Adds a pooled WebView built from the Application rather than this activity. Runs in the last
     * 100 ms startup step.
     */
    public final void warmUpWebViewPool() {
        WebViewPool.getInstance().add(getApplication());
    }

    /**
     * The two flavors that use the enlarged center button, the taller indicator and the extra
     * center image. handleShortVideo also tints tab holder 2 for them instead of viewAcr.
     */
    public final boolean isSpecialTheme() {
        return AppFlavorConfig.isEerDuoSiFlavor() || AppFlavorConfig.isStreetFlavor();
    }

    /**
     * The Hz flavor gets the smaller 37 dp transparent center button in configureFootAcr.
     */
    public final boolean isElderTheme() {
        return AppFlavorConfig.isHzFlavor();
    }

    @Override
    public void initView2() {
        // Order matters: loadSiteInfo builds the pager through initView before handlePushMessage
        // runs, so a launch intent that selects tab 0 finds the adapter already attached.
        StatusBarUtils.applyLightStatusBar(this);
        integralHelper = new CacheStore(context);
        AppInitializer.init();
        loadSiteInfo();
        // Runs once per process because the flag is static. Later activity instances, including
        // ones created by recreate, skip the open-app report.
        if (isFirstEnterApp) {
            isFirstEnterApp = false;
            BasePresenter currentPresenter = presenter;
            if (currentPresenter != null) {
                ((MainActivityPresenter) currentPresenter).setOpenApp();
            }
        }
        // Called with false here. The login handler makes the same call with true.
        BasePresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            ((MainActivityPresenter) currentPresenter).userLocalData(false);
        }
        handlePushMessage();
        // Shown while the stored flag is true. A missing key counts as true, and nothing in this
        // method clears the flag.
        if (AppFlavorConfig.isElderFlavor()) {
            if (SearchHistoryStore.getBoolean(context, "KEY_SHOW_ELDER_GUILD_DIALOG", true)) {
                new ElderGuideDialog(this).show();
            }
        }
    }

    public final void setupKeyboardListener() {
        // Hides the bottom bar while the keyboard is open. Example: viewAcr is visible and the
        // keyboard opens with height 300, so viewAcr becomes GONE and gets tag 100. When the
        // height returns to 0, the tag makes it VISIBLE again. A view that was already hidden gets
        // no tag and stays hidden.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 is the closed state. Any positive height counts as open.
                if (height == 0) {
                    // 关闭
                    if (magicIndicatorMain != null) {
                        magicIndicatorMain.setVisibility(View.VISIBLE);
                    }
                    // The tag was stored as an Integer 100, so the cast unboxes it. The null check
                    // guards views that were never tagged.
                    if (viewAcr != null && viewAcr.getTag() != null && (int) viewAcr.getTag() == 100) {
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getTag() != null && (int) viewAcrEerDuoSi.getTag() == 100) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getTag() != null && (int) viewAcrShadow.getTag() == 100) {
                        viewAcrShadow.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 键盘弹起
                    if (magicIndicatorMain != null) {
                        magicIndicatorMain.setVisibility(View.GONE);
                    }
                    if (viewAcr != null && viewAcr.getVisibility() == View.VISIBLE) {
                        viewAcr.setVisibility(View.GONE);
                        viewAcr.setTag(100);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                        viewAcrEerDuoSi.setVisibility(View.GONE);
                        viewAcrEerDuoSi.setTag(100);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getVisibility() == View.VISIBLE) {
                        viewAcrShadow.setVisibility(View.GONE);
                        viewAcrShadow.setTag(100);
                    }
                }
            }
        });
    }

    @Override
    public boolean isTransparentStatusBar() {
        // The status bar is also transparent when the ConfigManager singleton is enabled, even if
        // the base class would not make it so.
        return super.isTransparentStatusBar() || ConfigManager.getInstance().isEnabled();
    }

    /**
     * A NotifyMessage extra takes precedence. Otherwise the schemeUri extra, or the intent data
     * string when that is empty, is routed by its host. An empty host is mapped to an OpenAppBean.
     * A host equal to the package name opens only the hogeapp webpage path. The host h5 opens its
     * redirect_url.
     */
    public final void handleLaunchIntent() {
        // realCancel is read here, before setIntent(null) below, so the reset to the first tab
        // still applies after a notification is opened.
        NotifyMessage notifyMessageFromPush = getIntent().getParcelableExtra("NotifyMessage");
        boolean realCancel = getIntent().getBooleanExtra("cancellation", false);
        String schemeUri = getIntent().getStringExtra("schemeUri");
        if (TextUtils.isEmpty(schemeUri)) {
            schemeUri = getIntent().getDataString();
        }
        if (notifyMessageFromPush != null) {
            // The click is reported to both statistics paths before the target page opens.
            PlayerDialog.reportPushClick(true, notifyMessageFromPush.getId(), notifyMessageFromPush.getTitle());
            StatisticsManager.getInstance().onPushOpened(notifyMessageFromPush.getId(), notifyMessageFromPush.getTitle());
            NavigationHelper.openNotifyMessage(context, notifyMessageFromPush);

            // 清除 Intent
            setIntent(null);
        } else {
            if (!TextUtils.isEmpty(schemeUri)) {
                try {
                    Uri uri = Uri.parse(schemeUri);
                    String host = uri.getHost();
                    // With no host, the whole URI is mapped onto an OpenAppBean and opened from
                    // its fields.
                    if (TextUtils.isEmpty(host)) {
                        OpenAppBean openAppBean = JsonMapper.fromUri(uri, OpenAppBean.class);
                        NavigationHelper.openAppBean(context, openAppBean);
                    } else if (TextUtils.equals(host, AppUtils.getAppPackageName())) {
                        // A package-name host is handled only for the hogeapp scheme with the
                        // /webpage_hogeapp path. Any other scheme or path is ignored.
                        if (TextUtils.equals(uri.getScheme(), "hogeapp") && TextUtils.equals(uri.getPath(), "/webpage_hogeapp")) {
                            WebPageSchemeHandler.open(context, schemeUri);
                        }
                    } else if (TextUtils.equals(host, "h5")) {
                        // redirect_url arrives percent-encoded and is decoded as UTF-8 before the
                        // app-URL checks run.
                        String redirectUrl = uri.getQueryParameter("redirect_url");
                        redirectUrl = URLDecoder.decode(redirectUrl, "UTF-8");
                        // Only the app's own pages open from an outside link.
                        if (TextUtils.isEmpty(redirectUrl) || !ClientUtils.isAppUrl(redirectUrl)) {
                            // This return leaves the method, so the realCancel tab reset at the
                            // end is skipped for a rejected redirect.
                            return;
                        }
                        // Client URLs open directly for a logged-in user. Without a user id they
                        // go through handleClientUrl instead.
                        if (ClientUtils.isClientUrl(redirectUrl)) {
                            if (UserManager.getInstance().hasUserId()) {
                                RedirectNavigator.openUrl(this, redirectUrl);
                            } else {
                                RedirectNavigator.handleClientUrl(context, redirectUrl);
                            }
                        } else if (!DeepLinkRouter.Companion.handleLink(context, redirectUrl)) {

                            // This is the fallback when DeepLinkRouter does not claim the URL: a
                            // plain web page route with a WebBean of type 4 and an empty title.
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(4, "", redirectUrl)).navigation();
                        }
                    }
                } catch (Exception e) {
                    // A parse or decode failure is printed and dropped, and control continues to
                    // the realCancel check.
                    e.printStackTrace();
                }
            }
        }
        // The cancellation extra selects the first tab on both the indicator and the pager, so the
        // two stay in step.
        if (realCancel) {
            //把第一个(首页)设为选中状态
            magicIndicatorMain.onPageSelected(0);
            viewPagerMain.setCurrentItem(0);
        }
    }

    public final void requestAppAd(String adJsonPath) {
        // An empty path or a missing presenter makes this a no-op. The presenter handles the
        // request from there.
        if (!TextUtils.isEmpty(adJsonPath)) {
            BasePresenter currentPresenter = presenter;
            if (currentPresenter != null) {
                ((MainActivityPresenter) currentPresenter).requestAppAd(adJsonPath);
            }
        }
    }

    public final void loadSiteInfo() {
        // The callback passes each result to handleSiteInfoResult. initView runs right after the
        // request is issued rather than inside the callback, so the pager is first built from the
        // theme already held by AppThemeInstance.
        AppFlavorConfig.requestSiteInfo(this, new Function1<RequestSiteInfoResult, Unit>() {
            @Override
            public Unit invoke(RequestSiteInfoResult siteInfo) {
                handleSiteInfoResult(siteInfo);
                return null;
            }
        });
        initView();
    }

    public final void initUmengAndPush() {
        SearchKeywordRecorder.start();
        StatisticsManager.getInstance().onAppStart();
        // appFrom joins the version name and version code, for example "2.3.1" and 45 give
        // "2.3.145". An install is reported only when this differs from the stored install_flag
        // and a user id exists.
        String appFrom = CommentDialogHelper.getVersionName(context) + CommentDialogHelper.getVersionCode(context);
        PlayerDialog.setChannel(ManifestConfig.getValue("UMENG_CHANNEL"));
        if (!TextUtils.equals(SearchHistoryStore.getString(context, "install_flag"), appFrom)) {
            if (UserManager.getInstance().hasUserId()) {
                SearchKeywordRecorder.reportInstall();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(AddIntegralEvent event) {
        if ((AppFlavorConfig.isHzFlavor() && UserManager.getInstance().hasUserId())
                || UserManager.getInstance().isPhoneBound()) {
            if (event != null && presenter != null) {
                AddIntegralParam addIntegralParam = new AddIntegralParam();
                addIntegralParam.setUserId(UserManager.getInstance().getUserId());
                switch (event.getOptionType()) {
                    case 0:
                        int type = event.getType();
                        if (AppFlavorConfig.isHzFlavor()) {
                            // Under Hz, these ten content types count as video. The break after
                            // the call skips the read code below.
                            if (type == 4 || type == 7 || type == 13 || type == 14 || type == 22 || type == 23 || type == 25 || type == 24 || type == 27 || type == 26) {
                                addIntegralParam.setCode("hzVideo");
                                addIntegralParam.setContentId(event.getId());
                                presenter.addIntegral(addIntegralParam);
                                break;
                            }
                        }
                        //阅读
                        addIntegralParam.setCode("read");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 1:
                        //分享
                        addIntegralParam.setCode("share");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 2:
                        //点赞
                        addIntegralParam.setCode("praise");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 3:
                        //评论
                        addIntegralParam.setCode("comment");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 4:
                        //投票
                        addIntegralParam.setCode("vote");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 5:
                        //报名
                        addIntegralParam.setCode("entry");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 6:
                        //调查
                        addIntegralParam.setCode("survey");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    // From politics through keepOnLine, apart from register, the param carries
                    // only the user id and no content id.
                    case 7:
                        //问政
                        addIntegralParam.setCode("politics");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 8:
                        //登录
                        addIntegralParam.setCode("login");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 9:
                        //首次提问
                        addIntegralParam.setCode("fqa");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 10:
                        //连续提问
                        addIntegralParam.setCode("cqa");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 11:
                        //注册
                        addIntegralParam.setCode("register");
                        // For register, the event id replaces the user id taken from UserManager
                        // above.
                        addIntegralParam.setUserId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 12:
                        //连续登录
                        addIntegralParam.setCode("login_continuous");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 13:
                        //出示指纹
                        addIntegralParam.setCode("fingerprint");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 14:
                        //新人弹窗
                        addIntegralParam.setCode("ppup");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 15:
                        //在线积分
                        addIntegralParam.setCode("keepOnLine");
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 16:
                        //收藏
                        addIntegralParam.setCode("hzCollect");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);

                        break;
                    case 100:
                        //关注
                        addIntegralParam.setCode("follow");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);
                        break;
                    case 101:
                        //视频
                        addIntegralParam.setCode("hzVideo");
                        addIntegralParam.setContentId(event.getId());
                        presenter.addIntegral(addIntegralParam);

                        break;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        // recreate rebuilds the activity so the night-mode theme resources apply to every view.
        recreate();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void handleAddIntegral(AddIntegralResponse response) {
        if (integralHelper == null) {
            integralHelper = new CacheStore(context);
        }
        integralHelper.showIntegral(response);
        UserInfoBean userInfoBean = UserManager.getInstance().getOrCreateUserInfo();
        userInfoBean.setIntegral(userInfoBean.getIntegral() + response.getIntegral());
        UserManager.getInstance().updateUserInfo(userInfoBean);
        response.getIntegral();
        // A keepOnLine award with power 0 stops the online timer, so no further online-time awards
        // are requested.
        if (TextUtils.equals("keepOnLine", response.getCode()) && response.getPower() == 0) {
            OnlineTimer.getInstance().stop();
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        if (PopNewsLogic.class.getName().equals(logicName)) {
            if (footList.size() > 0) {
                if (code == 0) {
                    // floatView serves here only as a handler for the 300 ms delay.
                    floatView.postDelayed(() -> postEmptyPopEvent(), 300);
                } else if (code == 1) {
                    EventBus.getDefault().postSticky(new FloatEvent(null));
                }
            }

            // 检测更新
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
        }
    }

    @Override
    public void handlePopNews(PopDataBean popData) {
        if (popData == null) {
            return;
        }
        if (TextUtils.isEmpty(popData.getFloatTitle()) && TextUtils.isEmpty(popData.getFloatUrl())) {
            // 非悬浮窗
            // 检测更新
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
            if (footList.size() > 0) {
                floatView.postDelayed(() -> postPopEvent(popData), 300);
            }
        } else {
            // 悬浮窗
            if (footList.size() > 0) {
                EventBus.getDefault().postSticky(new FloatEvent(popData));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShortVideo(ShortVideoFullscreenSelectEvent event) {
        navigatorAdapter.setShortVideoFullscreen(event.isSelectShortVideoFullscreenChannel());
        // The reselect is posted so the tabs redraw after the adapter's fullscreen flag has
        // changed.
        magicIndicatorMain.post(new Runnable() {
            @Override
            public void run() {
                magicIndicatorMain.onPageSelected(viewPagerMain.getCurrentItem());
            }
        });
        if (event.isSelectShortVideoFullscreenChannel()) {
            shortVideoFullscreenPositions.add(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.color_22);
            // Special themes color tab holder 2 instead of the viewAcr background.
            if (isSpecialTheme()) {
                navigatorAdapter.getTabHolder(2).itemView.setBackgroundResource(R.color.color_22);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black);
            }
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.color_22));
                }
            }
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_22));
            StatusBarUtils.setLightIcons(this);

        } else {
            shortVideoFullscreenPositions.remove(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg);

            if (isSpecialTheme()) {
                navigatorAdapter.getTabHolder(2).itemView.setBackgroundResource(R.color.login_register_bg);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg);
            }
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable background = viewAcrEerDuoSi.getBackground();
                if (background != null) {
                    background.setTint(ContextCompat.getColor(this, R.color.white));
                }
            }
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ef));
            StatusBarUtils.setDarkIcons(this);
        }
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfo) {
        if (siteInfo == null) {
            return;
        }
        int lastType = AppThemeInstance.getInstance().getThemeType();

        int currType = AppThemeInstance.getInstance().parseThemeType(siteInfo.getExpandInfo());

        if (currType == 1 || currType == 3) {
            applyTransparentStatusBar();
            ConfigManager.getInstance().setDarkMode(currType == 1);
            ConfigManager.getInstance().setBlackMode(currType == 3);
        } else {
            ConfigManager.getInstance().setDarkMode(false);
            ConfigManager.getInstance().resetWindow(getWindow());
        }

        AppThemeInstance.getInstance().applyTheme();

        SiteInfoHelper.apply(this, siteInfo);


        // On a theme change it recreates and returns before saving the site info or requesting
        // ads, popups or floats.
        if (lastType != currType) {
            //主题设置有变化
            recreate();
            return;
        } else {
            SiteInfoHelper.save(siteInfo);
            requestAppAd(siteInfo.getAdJsonPath());
            // When a popup path exists, the update check waits for the popup result, since
            // handlePopNews and handleError call checkAppUpdate.
            if (!TextUtils.isEmpty(siteInfo.getEjectJsonPath())) {
                // 弹窗
                requestPopupNews(siteInfo.getEjectJsonPath(), false);
            } else {
                floatView.postDelayed(()-> postEmptyPopEventDelayed(), 300);

                if (!TextUtils.isEmpty(siteInfo.getVersionJsonPath())) {
                    checkAppUpdate(siteInfo.getVersionJsonPath());
                }
            }
            // With no float path, an empty sticky FloatEvent is posted so float subscribers can
            // treat the float as absent.
            if (!TextUtils.isEmpty(siteInfo.getFloatJsonPath())) {
                // 悬浮窗
                requestPopupNews(siteInfo.getFloatJsonPath(), true);
            } else {
                EventBus.getDefault().postSticky(new FloatEvent(null));
            }
            if (AppFlavorConfig.isStreetFlavor()) {
                //街道绑定引导弹窗
                showBindingStreetGuildDialog();
            }
        }


        if (viewPagerMain != null) {
            // The outer post waits for the pager's next frame, and mini-app preloading then starts
            // 3000 ms later.
            viewPagerMain.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPagerMain != null) {
                        viewPagerMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //预加载小程序
                                MicroAppPreloader.Companion.preload(getApplicationContext(), siteInfo.getMicroAppList());
                            }
                        }, 3000);
                    }

                }
            });
        }
    }

    @Override
    public void handleUserFollowList() {
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FollowListChangeEvent());
                }
            }, 100);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {
        UserManager.getInstance().updateUserInfo(userInfo);
        // Stores the fresh user info, then asks listeners to reload user UI. refreshUserInfo
        // ignores RELOAD_USER_UI, so this does not trigger another request.
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));

    }


    public final void initView() {
        CustomRefreshHeader.m = R.drawable.anim_refresh;
        // appTheme must be non-null here because its foot list is read at once. addAll appends to
        // footList rather than replacing it.
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        footList.addAll(appTheme.getFootList());
        // A static field, so the retry tip applies to every EmptyLayout.
        EmptyLayout.retryTip = AppThemeInstance.getInstance().getRetryTip();
        // configureFootAcr binds the indicator to the pager before the adapter is attached just
        // below.
        configureFootAcr();
        mainPagerAdapter = new CacheHolder(getSupportFragmentManager(), footList);
        if (viewPagerMain != null) {
            viewPagerMain.setAdapter(mainPagerAdapter);
        }
        // Window setup and the rest of the startup chain run 800 ms after this point.
        scheduleWindowInit();
        setupKeyboardListener();
    }

    /**
     * 检查并弹出绑定窗口
     */
    public final void showBindingStreetGuildDialog() {
        // The preference defaults to true when unset. The config is fetched on an IO thread,
        // delivered on the main thread and tied to the activity lifecycle. The dialog appears only
        // when enabled equals 1 and a cover image is given, and errors are ignored.
        boolean hasShow = PreferenceHelper.getBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true);
        if (hasShow) {

            HttpClientManager.getInstance()
                    .createService(ApiService2.class)
                    .getBindRankConfig("https://app.example/json/yw-template.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(LifecycleTransformer.bind(activity))
                    .subscribe(new Observer<BindRankModilarConfig>() {

                        @Override
                        public void onNext(BindRankModilarConfig bindRankModilarConfig) {
                            if (bindRankModilarConfig != null
                                    && bindRankModilarConfig.getEnabled() == 1
                                    && !TextUtils.isEmpty(bindRankModilarConfig.getCoverLayerImage())) {
                                final String coverLayerImage = bindRankModilarConfig.getCoverLayerImage();

                                BindingStreetDialog bindingStreetDialog = new BindingStreetDialog(MainActivity.this, coverLayerImage);
                                bindingStreetDialog.show();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }
                    });
        }

    }

    public final void requestPopupNews(String url, boolean isFloat) {
        // isFloat tells the presenter which kind of news to fetch. The result comes back through
        // handlePopNews, or through handleError on failure.
        PopNewsParams params = new PopNewsParams();
        params.setJsonUrl(url);
        BasePresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            ((MainActivityPresenter) currentPresenter).requestPopupsNews(params, isFloat);
        }
    }

    @Override
    public boolean isRootPage() {
        return true;
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a MainActivityPresenter.
        this.presenter = (MainActivityPresenter) presenter;
    }

    @Override
    public boolean isMainPage() {
        return true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void handleWebStyle(boolean webStyle) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share and login callbacks complete. An OK result
        // for request 57 opens ModifyInfoActivity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 57://头像
                    NavigationHelper.navigate("/me/ModifyInfoActivity");
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        if (VideoPlayerManager.handleBackPressed(this)) {
            return;
        }
        try {
            String toolType = footList.get(viewPagerMain.getCurrentItem()).getToolType();
            if (toolType.equalsIgnoreCase(AppTheme.ToolType.epaper.toString())) {
                MainFragment mainFragment = (MainFragment) mainPagerAdapter.getItem(viewPagerMain.getCurrentItem());
                Fragment f = mainFragment.getFragmentList().get(0);
                if (((ReadNewsFragment) f).onBackPressed()) {
                    return;
                }
            } else if (toolType.equalsIgnoreCase(AppTheme.ToolType.outlink.toString())) {
                if (((MainFragment) mainPagerAdapter.getFragment(viewPagerMain.getCurrentItem())).onBackPressed()) {
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastHelper.show(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
            // The audio player is released first, then every video player, before finish.
            if (player != null) {
                player.release();
            }
            VideoPlayerManager.releaseAll();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The recorder stops before super.onDestroy. Clearing the theme and its loaded flag makes
        // the next launch load the theme again.
        SearchKeywordRecorder.stop();
        super.onDestroy();
        VideoPlayerManager.clear();
        AppContext.get().stopService(new Intent(this, ALogicService.class));
        AppThemeInstance.getInstance().setLoaded(false);
        AppThemeInstance.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent event) {
        if (event != null) {
            if (event.getOptionType() == 0) {
                AddReadCountParams params = new AddReadCountParams();
                params.setId(event.getId());
                params.setType(String.valueOf(event.getType()));
                BasePresenter currentPresenter = presenter;
                if (currentPresenter != null) {
                    ((MainActivityPresenter) currentPresenter).addReadCount(params);
                }
            }

            if (event.getOptionType() == 1) {
                AddShareCountParams params = new AddShareCountParams();
                params.setId(event.getId());
                params.setType(String.valueOf(event.getType()));
                BasePresenter currentPresenter = presenter;
                if (currentPresenter != null) {
                    ((MainActivityPresenter) currentPresenter).addShareCount(params);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (presenter != null) {
                presenter.userLocalData(true);
            }
            OnlineTimer.getInstance().restart();

            ((QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation()).logout();

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that handlePushMessage and handleLaunchIntent read the new
        // intent's extras.
        setIntent(intent);
        restoreNavigationPosition(intent);
        handlePushMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume both copy the current theme color into the refresh header statics.
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.l = AppThemeInstance.getInstance().getThemeColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.l = AppThemeInstance.getInstance().getThemeColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateCountEvent(SubscribeCountHelper.UpdateCountEvent event) {
        // Skipped until configureFootAcr has created the navigator adapter.
        if (event != null && null != navigatorAdapter) {
            navigatorAdapter.updateSubscribeCount(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openStatistic(OpenStatisticEvent event) {

        BasePresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            ((MainActivityPresenter) currentPresenter).openStatistic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        // Only type 101 shares. The share info is built from the event bean's article.
        if (event == null || event.getType() != 101) {
            return;
        }
        ShareInfo shareInfo = ShareInfo.getShareInfo(event.getBean().getArticleBean());
        ShareManager.getInstance().share(activity, shareInfo, false);
    }

    public final void checkAppUpdate(String url) {
        // The first call with a URL opens the update flow and sets the flag. The dialog color is
        // color_22 in dark or black style and the theme color otherwise. Example: a second call
        // with a URL finds the flag set and takes the else branch, which only requests the app
        // config when hasUpdate is set.
        if (!TextUtils.isEmpty(url) && !updateDialogShown) {
            updateDialogShown = true;
            new com.vector.update_app.UpdateAppManager.Builder()
                    .setActivity(this)
                    .setHttpManager(new UpdateHttpManager())
                    .setUpdateUrl(url)
                    .setThemeColor((AppThemeInstance.getInstance().isDarkStyle() || AppThemeInstance.getInstance().isBlackStyle()) ?
                            ContextCompat.getColor(context, R.color.color_22) :
                            AppThemeInstance.getInstance().getThemeColor())
                    .hideDialogOnDownloading()
                    .setUpdateDialogFragmentListener(new com.vector.update_app.listener.IUpdateDialogFragmentListener() {
                        @Override
                        public void onUpdateNotifyDialogCancel(com.vector.update_app.UpdateAppBean updateResult) {
                            // A forced update returns at once, so the app config is not requested
                            // from the cancel path.
                            if (updateResult.isConstraint()) {
                                //如果是强制升级，则返回
                                return;
                            }
                            if (getPresenterForUpdate(MainActivity.this) == null) {
                                return;
                            }
                            if (getAppThemeOf(MainActivity.this).hasUpdate) {
                                ((MainActivityPresenter) getPresenterForSetup(MainActivity.this)).requestAppConfig();
                                getAppThemeOf(MainActivity.this).hasUpdate = false;
                            }
                        }
                    })
                    .build()
                    .checkNewApp(new com.vector.update_app.UpdateCallback() {
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            if (getPresenterForRefresh(MainActivity.this) == null) {
                                return;
                            }
                            if (getAppThemeOf(MainActivity.this).hasUpdate) {
                                ((MainActivityPresenter) getPresenterForCheck(MainActivity.this)).requestAppConfig();
                                getAppThemeOf(MainActivity.this).hasUpdate = false;
                            }
                        }
                    });
        } else {
            if (appTheme.hasUpdate) {
                presenter.requestAppConfig();
                appTheme.hasUpdate = false;
            }
        }
    }

    public final void scheduleDelayedInit() {
        // After 100 ms the SDKs initialize, then requestNotificationPermission queues one more 100
        // ms step.
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeThirdPartyInit(MainActivity.this);
                    invokePermissionRequest(MainActivity.this);
                }
            }, 100);
        }
    }

    public final void requestNotificationPermission() {
        // The last startup step: WebView pool, IM and statistics setup, and two AddIntegralEvents
        // for a logged-in user.
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeWebViewPoolInit(MainActivity.this);
                    invokeImInit(MainActivity.this);
                    if (UserManager.getInstance().hasUserId()) {
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
                    }
                    // The notification permission exists from API 33. The grant result is not
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        new com.tbruyelle.rxpermissions2.RxPermissions(MainActivity.this)
                                .request(Manifest.permission.POST_NOTIFICATIONS)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(granted -> {
                                    //允许，拒绝 回调
                                });
                    }
                }
            }, 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        if (UserManager.getInstance().hasUserId()) {
            if (event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
                refreshUserInfoRequest();
            }
        }
    }

    public final void restoreNavigationPosition(Intent intent) {
        // Needs the first_navigation_position key plus a bound pager and adapter. A missing
        // second_navigation reads as 0. The fragment at the first position is cast to
        // MainFragment.
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("first_navigation_position")
                    && viewPagerMain != null && mainPagerAdapter != null) {
                int firstPosition = extras.getInt("first_navigation_position");
                int secondPosition = extras.getInt("second_navigation");
                viewPagerMain.setCurrentItem(firstPosition);
                ((MainFragment) mainPagerAdapter.getFragment(firstPosition)).setCurrentPosition(secondPosition);
                StatusBarUtils.applyLightStatusBar(this);
            }
        }
    }

    public final void handlePushMessage() {
        // A PushMessage extra takes precedence, and handleLaunchIntent runs only when it is empty.
        // The JSON is parsed into a PushBean, and a bean without a custom part stops here. RTC
        // pushes go to AliRtcService with the bean serialized again, reporter connections go to
        // ReporterConnectService, and other push kinds do nothing here.
        String pushMessage = getIntent().getStringExtra("PushMessage");
        if (!TextUtils.isEmpty(pushMessage)) {
            PushBean pushBean = JsonMapper.fromJson(pushMessage, PushBean.class);
            if (pushBean != null) {
                PushCustomBean customBean = pushBean.getCustom();
                if (null == customBean) {
                    return;
                }
                String pushBeanString = JsonMapper.toJson(pushBean);
                if (customBean.isXWMRTCPush()) {
                    // Both services are looked up through ARouter, and a null lookup ends handling
                    // without opening anything.
                    AliRtcService aliRtcService = ARouter.getInstance().navigation(AliRtcService.class);
                    if (aliRtcService == null) {
                        return;
                    }
                    runOnUiThread(() -> sendAliRtcPush(aliRtcService, pushBeanString));
                } else if (customBean.isReporterConnection()) {
                    ReporterConnectService reporterConnectService = ARouter.getInstance().navigation(ReporterConnectService.class);
                    if (reporterConnectService == null) {
                        return;
                    }
                    runOnUiThread(() -> {
                        sendReporterConnectPush(reporterConnectService, customBean, pushBean);
                    });
                }
            }
        } else {
            handleLaunchIntent();
        }
    }

    public final void scheduleWindowInit() {
        // Runs 800 ms after this point on the decor view: push setup, AMap privacy consent, the
        // offscreen limit, then the 100 ms chain. Example: a limit of 1 is raised to 5, keeping up
        // to five tab pages alive on each side of the current one.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeInitPush(MainActivity.this);
                AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
                if (viewPagerMain != null) {
                    if (viewPagerMain.getOffscreenPageLimit() < 2) {
                        viewPagerMain.setOffscreenPageLimit(5);
                    }
                }
                invokeLaunchPostActions(MainActivity.this);

            }
        }, 800);
    }

    private void sendReporterConnectPush(
            ReporterConnectService reporterConnectService,
            PushCustomBean customBean,
            PushBean pushBean) {

        // Passes the custom part's id, connection id and phone with the push title, plus false as
        // the last flag.
        reporterConnectService.connect(
                activity,
                customBean.getId(),
                customBean.getConnectionId(),
                customBean.getPhone(),
                pushBean.getTitle(),
                false);
    }

    private void sendAliRtcPush(AliRtcService service, String pushBeanString) {
        service.handlePush(activity, pushBeanString);
    }

    public final void configurePush() {
        // The GeTui service is registered right after initialization. A stored PUSH_SWITCH of true
        // turns push off, and false or unset turns it on.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, com.dravator.basic.main.service.GeTuiIntentService.class);
        if (SearchHistoryStore.readBoolean(AppContext.get(), "PUSH_SWITCH")) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }
    }

    public final void configureFootAcr() {

        if (appTheme.getFootAcr() == 1) {
            if (isElderTheme()) {
                if (viewAcr != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    params.width = SizeUtils.dp2px(37.0F);
                    params.height = SizeUtils.dp2px(37.0F);
                    params.bottomMargin = SizeUtils.dp2px(6.0F);
                    viewAcr.setLayoutParams(params);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else {
                if (isSpecialTheme()) {
                    if (viewAcrEerDuoSi != null) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                    }
                    if (magicIndicatorMain != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) magicIndicatorMain.getLayoutParams();
                        params.height = SizeUtils.dp2px(45.0F);
                        magicIndicatorMain.setLayoutParams(params);
                    }
                    if (viewAcr != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                        params.width = SizeUtils.dp2px(48.0F);
                        params.height = SizeUtils.dp2px(48.0F);
                        params.bottomMargin = SizeUtils.dp2px(8.0F);
                        viewAcr.setLayoutParams(params);
                        viewAcr.setBackgroundResource(R.color.trans);
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewAcr != null) {
                        viewAcr.setVisibility(View.VISIBLE);
                    }
                    if (viewAcrShadow != null) {
                        viewAcrShadow.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (viewAcr != null) {
                viewAcr.setVisibility(View.GONE);
            }
            if (viewAcrShadow != null) {
                viewAcrShadow.setVisibility(View.GONE);
            }
        }
        if (viewAcr == null || magicIndicatorMain == null) {
            return;
        }
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full bar width.
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new NavigatorAdapter(appTheme, viewAcr, tabSelectListener);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicatorMain.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
    }

    public final void initImSdk() {
        // Configures NewsConfig from AppConfig, then the player and statistics, before
        // initUmengAndPush.
        NewsConfig.setDebugMode(false);
        NewsConfig.appId = AppConfig.appId;
        NewsConfig.appKey = AppConfig.appKey;
        NewsConfig.secretKey = AppConfig.appKey;
        NewsConfig.setLogEnabled(false);
        NewsConfig.setUserId(UserManager.getInstance().getUserId());

        PlayerDialog.init(getApplication(), "", AppConfig.appId);
        StatisticsManager.getInstance().init(getApplication());
        StatisticsManager.getInstance().setUserIdProvider(new UserIdProvider() {
            @Override
            public String getUserId() {
                String userId;
                if (AppFlavorConfig.isHzFlavor()) {
                    userId = UserManager.getInstance().getOrCreateUserInfo().getM2oId();
                } else {
                    userId = UserManager.getInstance().getUserId();
                }
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                return userId;
            }
        });
        initUmengAndPush();
    }

    public final void initThirdPartySdks() {

        UMConfigure.setLogEnabled(false);//关闭日志
        final String packageName = getPackageName() + ".fileProvider";
        UMConfigure.init(this, ManifestConfig.getValue("UMENG_APPKEY"), ManifestConfig.getValue("UMENG_CHANNEL"), 1, "");//第四个参数传入 UMConfigure.DEVICE_TYPE_PHONE，注册到分类"手机"中
        String appId = ManifestConfig.getValue("QQ_APPID");
        String appKey = ManifestConfig.getValue("QQ_APPKEY");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            Tencent.setIsPermissionGranted(true);
            PlatformConfig.setQQZone(appId, appKey);
        }
        PlatformConfig.setQQFileProvider(packageName);
        appId = ManifestConfig.getValue("WECHAT_APPID");
        appKey = ManifestConfig.getValue("WECHAT_APPKEY");
        if (!TextUtils.isEmpty(appId)) {
            registerWeChat(appId);
            if (!TextUtils.isEmpty(appKey)) {
                PlatformConfig.setWeixin(appId, appKey);
            }

        }
        PlatformConfig.setWXFileProvider(packageName);
        appKey = ManifestConfig.getValue("WEIBO_APPKEY");
        String appSecret = ManifestConfig.getValue("WEIBO_APPSECRET");
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setSinaWeibo(appKey, appSecret, ManifestConfig.getValue("WEIBO_REDIRECTURL"));

        }
        PlatformConfig.setSinaFileProvider(packageName);

    }

    public final void refreshUserInfoRequest() {
        // The result comes back through handleUserInfo.
        UserInfoParams params = new UserInfoParams();
        params.userId = UserManager.getInstance().getUserId();
        presenter.userInfo(params);
    }

    public static class FootTabSelectListener implements NavigatorAdapter.TabListener {
        public final WeakReference<MainActivity> activityRef;


        public FootTabSelectListener(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTabSelected(int position) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            List<FootListBean> footList = getFootList(activity);
            // 安全校验
            if (position < 0) {
                position = 0;
            } else if (position >= footList.size()) {
                position = footList.size() - 1;
            }
            CoreApplication.getGsInstance().setMainPageSelectPos(position);
            FootListBean bean = footList.get(position);
            StatisticsManager.getInstance().onFootTabClick(bean.getName());
            if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(bean.getToolType())) {
                String outLinkCode = bean.getOutLinkCode();
                // An outlink with xhOpenNewWindow=1 opens its own web page, with the title read
                // from the HTML, and leaves the current tab unchanged.
                if (!TextUtils.isEmpty(outLinkCode) && outLinkCode.contains("xhOpenNewWindow=1")) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "", outLinkCode)).withBoolean("getHtmlTitle", true).navigation();
                    return;
                }
            }
            // For livehood and wish tabs, this listener opens a mini program by a fixed id and
            // returns before switching pages.
            if (AppTheme.ToolType.livehood == AppTheme.ToolType.valueOf(bean.getToolType())) {
                //小程序
                MiniProgramLauncher.getInstance().open(activity, "__UNI__LIVEHOOD_APP_ID__");
                return;
            }
            if (AppTheme.ToolType.wish == AppTheme.ToolType.valueOf(bean.getToolType())) {
                //小程序
                MiniProgramLauncher.getInstance().open(activity, "__UNI__WISH_APP_ID__");
                return;
            }
            // Reselecting the current tab refreshes it instead of switching. On the Yiwu flavor,
            // selecting the first tab resets its channel.
            if (activity.viewPagerMain.getCurrentItem() == position) {
                EventBus.getDefault().post(new RefreshEvent());
            } else {
                activity.viewPagerMain.setCurrentItem(position);
                if (AppFlavorConfig.isYiWuFlavor() && position == 0) {
                    Fragment fragment = getMainPagerAdapter(activity).getFragment(position);
                    if (fragment instanceof MainYiWuFragment) {
                        ((MainYiWuFragment) fragment).resetChannelPosition();
                    }

                }
            }
            // A MainCanKaoFragment news tab sets its own status bar mode. Other tabs get the dark
            // or light status bar from DarkModeHelper.
            if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(bean.getToolType())) {
                Fragment fragment = getMainPagerAdapter(activity).getFragment(position);
                if (fragment instanceof MainCanKaoFragment) {
                    ((MainCanKaoFragment) fragment).setStatusMode();
                } else if (DarkModeHelper.getInstance().isDarkMode()) {
                    StatusBarUtils.applyDarkStatusBar(activity);
                } else {
                    StatusBarUtils.applyLightStatusBar(activity);
                }
            } else {
                if (DarkModeHelper.getInstance().isDarkMode()) {
                    StatusBarUtils.applyDarkStatusBar(activity);
                } else {
                    StatusBarUtils.applyLightStatusBar(activity);
                }
            }
            HashSet<Integer> shortVideoFullscreenPositions = getShortVideoPositions(activity);
            // Runs only after some channel has entered fullscreen. Example: with {2} recorded,
            // selecting 2 reapplies dark styling, while selecting 0 restores light styling and
            // removes nothing, since 0 was never recorded.
            if (!shortVideoFullscreenPositions.isEmpty()) {
                if (shortVideoFullscreenPositions.contains(position)) {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(true));
                } else {
                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(false));
                }
            }
        }
    }
}
