/*
 * Shows the settings screen and keeps its toggles in step with stored flags. initView reads the
 * flags from SearchHistoryStore, sets each toggle and only then registers this activity as their
 * listener. onCheckedChanged writes each change back and runs its side effect: push on or off,
 * night theme, stopping players, or a server call for recommendations. Logout goes through
 * logoutPresenter, which initView2 must create before any click. Both its success callback and
 * its error callback for the logout request clear cookies and the cached user, then finish.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import player.PlaybackProgressStore;
import bh.SearchHistoryStore;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import dialog.LoadingDialogUtils;

import util.CacheMonitor;
import theme.NightThemeApplier;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.support.NavigationHelper;

import app.user.UserManager;

import app.api2.ApiService2;

import fi.MiniProgramLauncher;

import io.reactivex.Observer;

import lj.AppFlavorConfig;
import common.ChannelTypeMapper;
import lifecycle.LifecycleBinder;

import network.HttpClientManager;

import floatwindow.FloatWindowManager;

import org.greenrobot.eventbus.EventBus;

import ui.VideoPlayerManager;

@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener, ModifyUserInfoWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.btn_push_switch)
    public MyToggleButton btn_push_switch;
    @BindView(R2.id.btn_wifi_switch)
    public MyToggleButton btn_wifi_switch;
    @BindView(R2.id.btn_small_video_switch)
    public MyToggleButton btn_small_video_switch;
    @BindView(R2.id.btn_night_switch)
    public MyToggleButton btn_night_switch;
    @BindView(R2.id.btn_recommend_switch)
    public MyToggleButton btn_recommend_switch;
    @BindView(R2.id.rl_recommend_switch)
    public RelativeLayout rl_recommend_switch;
    @BindView(R2.id.rl_small_video_switch)
    public RelativeLayout rl_small_video_switch;
    @BindView(R2.id.btn_logout)
    public Button btn_logout;
    @BindView(R2.id.tv_clean_cache)
    public TextView tvCleanCache;


    /**
     * Holds the inverse of the push toggle: a stored "PUSH_SWITCH" of true means push is off, so
     * the toggle is set to !pushDisabled and onCheckedChanged stores !checked.
     */
    public boolean pushDisabled;
    /**
     * Mirrors "WIFI_SWITCH" directly, with no inversion.
     */
    public boolean wifiOnly;
    /**
     * Negation of "SMALL_VIDEO_SWITCH". Trace: stored false gives true here, so the toggle starts
     * checked; unchecking it stores !false = true.
     */
    public boolean smallVideoDisabled;
    /**
     * Created in initView2 and used only to send the logout request.
     */
    public ModifyUserInfoPresenter logoutPresenter;

    @Override
    public String getStatusBarColor() {
        // Integer.toHexString prints the ARGB int in lowercase without padding, so an opaque color
        // gives eight digits with the alpha first.
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Must exist before the logout button can be clicked, since onViewClicked calls
        // logoutPresenter without a null check.
        logoutPresenter = new ModifyUserInfoPresenter(context, this);
        initToolbar();
        initView();

    }

    /**
     * removeSessionCookie then removeAllCookie drops both session and persistent WebView cookies.
     * setAcceptCookie(true) leaves the WebView able to store new cookies after logout.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        // 在调用下面的方法清除Cookies之前一定要调用CookieSyncManager.createInstance(Context)方法
        CookieSyncManager.createInstance(this.context);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }

    public final void initView() {
        // Rows are hidden or shown by build flavor and channel before any toggle state is applied.
        if (AppFlavorConfig.isRecommendSwitchHidden()) {
            rl_recommend_switch.setVisibility(View.GONE);
        }

        if (ChannelTypeMapper.isSmallVideoEnabled()) {
            rl_small_video_switch.setVisibility(View.VISIBLE);
        }
        // Only the "on" layer color of the five toggles follows the app theme: blue for the blue
        // theme, red otherwise.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        pushDisabled = SearchHistoryStore.getBoolean(this, "PUSH_SWITCH");
        wifiOnly = SearchHistoryStore.getBoolean(SettingActivity.this, "WIFI_SWITCH");
        smallVideoDisabled = !SearchHistoryStore.getBoolean(SettingActivity.this, "SMALL_VIDEO_SWITCH");

        btn_push_switch.setChecked(!pushDisabled);
        if (wifiOnly) {
            btn_wifi_switch.setChecked(true);
        } else {
            btn_wifi_switch.setChecked(false);
        }
        // The night row's visibility comes from the theme, while its checked state comes from
        // CacheMonitor rather than SearchHistoryStore.
        findViewById(R.id.rl_night_switch).setVisibility(AppThemeInstance.getInstance().isNightSwitchHidden() ? View.GONE : View.VISIBLE);
        btn_night_switch.setChecked(CacheMonitor.isNightMode(getApplicationContext()));
        // Recommendation defaults to on when the key has never been written.
        btn_recommend_switch.setChecked(SearchHistoryStore.getBooleanOrDefault(this, "RECOMMEND_SWITCH", true));
        // Listeners are registered only after every initial setChecked call, so setting the
        // starting state is not routed through onCheckedChanged's writes.
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(smallVideoDisabled);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend_switch.setOnCheckedChangeListener(this);

        // The label shows the size PlaybackProgressStore reports and is refreshed again after a
        // clean.
        tvCleanCache.setText(PlaybackProgressStore.getCacheSize(this));
        // Logout appears only when the flavor allows it and a user id exists. The cast needs the
        // button background to be a GradientDrawable, or it throws ClassCastException.
        if (AppFlavorConfig.isLogoutEnabled() && UserManager.getInstance().hasUserId()) {
            btn_logout.setVisibility(View.VISIBLE);
            final GradientDrawable drawable = (GradientDrawable) btn_logout.getBackground();
            drawable.setColor(AppThemeInstance.getInstance().getThemeColor());
        }
    }

    @Override
    public void onCheckedChanged(MyToggleButton myToggleButton, boolean checked) {
        if (myToggleButton.getId() == R.id.btn_push_switch) {
            // Stored inverted, matching how initView reads pushDisabled.
            SearchHistoryStore.putBoolean(this, "PUSH_SWITCH", !checked);
            if (checked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (myToggleButton.getId() == R.id.btn_wifi_switch) {
            SearchHistoryStore.putBoolean(SettingActivity.this, "WIFI_SWITCH", checked);
        } else if (myToggleButton.getId() == R.id.btn_night_switch) {
            // The theme is applied first and then persisted, so CacheMonitor reflects the new mode
            // on the next initView.
            NightThemeApplier.apply(this, checked);
            CacheMonitor.setNightMode(this, checked);
        } else if (myToggleButton.getId() == R.id.btn_small_video_switch) {
            // Turning small video off releases all players and dismisses the float window before
            // the flag is stored.
            if (!checked) {
                VideoPlayerManager.releaseAll();
                FloatWindowManager.dismiss();
            }
            SearchHistoryStore.putBoolean(SettingActivity.this, "SMALL_VIDEO_SWITCH", !checked);
        } else if (myToggleButton.getId() == R.id.btn_recommend_switch) {
            // The local flag is written before the request, and the request sends 1 or 0. The
            // response is discarded; on error the local flag and toggle go back to the old value.
            SearchHistoryStore.putBoolean(SettingActivity.this, "RECOMMEND_SWITCH", checked);
            HttpClientManager.getInstance().createService(ApiService2.class)
                    .switchRecommend("https://app.news.example/", new RecommendSwitchParam(checked ? 1 : 0).getMapNotNull())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(LifecycleBinder.bind(context))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            SearchHistoryStore.putBoolean(SettingActivity.this, "RECOMMEND_SWITCH", !checked);
                            btn_recommend_switch.setChecked(!checked);
                            ToastHelper.show("设置失败，请稍后重试");
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(BaseResponse jsonObject) {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds this activity to the application's list once; isContains checks by class, so a
        // second resume does not add it again.
        if (!BaseApplication.instance().isContains(SettingActivity.class)) {
            BaseApplication.instance().addActivity(this);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.rl_clean_cache, R2.id.rl_about_us, R2.id.rl_broadcast_setting, R2.id.btn_logout})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.rl_clean_cache) {
            // The cache is cleared first, so the label refresh below reads the size left after
            // cleaning.
            PlaybackProgressStore.clearCache(this);
            //清除缓存后提示清理完成
            ToastHelper.show("清理完成");
            tvCleanCache.setText(PlaybackProgressStore.getCacheSize(this));
        } else if (i == R.id.rl_about_us) {
            NavigationHelper.navigate("/me/AboutUsActivity");
        } else if (i == R.id.rl_broadcast_setting) {
            NavigationHelper.navigate("/me/BroadcastSettingActivity");
        } else if (i == R.id.btn_logout) {
            // The loading dialog stays up until handleLoginOutResult or the matching handleError
            // dismisses it.
            LoadingDialogUtils.show(this, "正在退出", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {


                }
            });
            logoutPresenter.requestLoginOut();
            // The mini-program launcher is reset as soon as logout is requested, whatever the
            // server answers.
            MiniProgramLauncher.getInstance().reset();
        }
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        
    }

    @Override
    public void handleLoginOutResult(CommonResponse commonResponse) {
        LoadingDialogUtils.dismiss();
        clearCookies(activity); //清除WebView保存的Session
        UserManager.getInstance().updateUserInfo(null);

        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NavigationHelper.onLogout(activity);
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams params) {

    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Only an error whose logicName is LoginOutLogic's class name is handled, and it runs the
        // same local logout as success. The user is logged out locally even when the server call
        // fails; other errors are ignored.
        if (TextUtils.equals(LoginOutLogic.class.getName(), logicName)) {
            LoadingDialogUtils.dismiss();
            clearCookies(activity); //清除WebView保存的Session
            UserManager.getInstance().updateUserInfo(null);

            EventBus.getDefault().post(new LoginSuccessEvent(null));
            NavigationHelper.onLogout(activity);
            finish();
        }
    }
}
