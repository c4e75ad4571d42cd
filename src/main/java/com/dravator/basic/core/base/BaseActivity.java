/*
 * Base class for screens that runs a fixed setup order in onCreate: window style, status bar color
 * and light or dark theme, optional content inflation, EventBus registration, view binding,
 * presenter creation by reflection, then the subclass's initView2. It shows a floating window a
 * short delay after each resume and keeps the screen on while that window exists, then removes
 * both on pause. It also posts a RefreshEvent when the app returns to the foreground after more
 * than 30 seconds, using a static timestamp that all instances share. Helpers cover fragment
 * switching, the soft keyboard, runtime permissions and back handling, with no-op hooks for
 * subclasses to override.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import utils.AppContext;
import utils.BackgroundDrawables;
import util.ClickUtils;
import bh.DarkModeHelper;
import bh.ConfigManager;
import bh.Logger;
import bh.SearchHistoryStore;

import tracking.TopicTrackingState;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import app.support.StatusBarUtils;

import ig.BackInterceptHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import floatwindow.FloatWindowManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rh.RefreshEvent;

public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt
        implements Application.ActivityLifecycleCallbacks {
    public Context context;
    public Unbinder unbinder;
    public T presenter;
    /**
     * Paging defaults for subclasses: the first page is 1, with 10 items per page.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public Activity activity;
    public Fragment currentFragment;
    /**
     * Wall-clock milliseconds captured at the very start of onCreate, before the superclass runs.
     */
    public long enterTime;
    public FloatWindowManager floatWindowHelper;

    /**
     * The inflated content root. It is set only when isContentViewManual is false, and it is the
     * view that the delayed float-window post is queued on. With manual content,
     * showFloatWindowDelay therefore returns early and never schedules the float window.
     */
    public View floatView;
    /**
     * Static, so it is shared by all BaseActivity instances. It holds the time the last-listed
     * activity stopped, and 0 means no background period has been recorded. onDestroy of any
     * instance resets it to 0.
     */
    public static long lastPauseTime = 0;

    /**
     * Holds the activity only weakly, so a post still queued on floatView does not keep a
     * destroyed activity reachable. If the activity has already been collected, run does nothing.
     */
    public static class FloatWindowRunnable implements Runnable {
        public final WeakReference<BaseActivity<?>> activityRef;

        public FloatWindowRunnable(BaseActivity<?> activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            BaseActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.attachFloatWindow();
            }
        }
    }

    /**
     * There is one instance per activity, so closeFloatWindow can cancel exactly the callback that
     * showFloatWindowDelay posted.
     */
    public final Runnable floatWindowRunnable = new FloatWindowRunnable(this);

    public void setWindowStyle() {
    }

    public abstract int getContentView();

    public abstract void initView2();

    public String getStatusBarColor() {
        return null;
    }

    public final void noOpHook() {
    }

    //反射执行presenter的构造函数,注意防混淆
    @Keep
    private void startPresenter() {
        // Finds the presenter constructor for the concrete subclass and calls it with (context,
        // this), so context must already be assigned. If no constructor is found, presenter stays
        // null and the error is logged. If construction or start throws, the exception is only
        // printed. Subclasses should therefore null-check presenter.
        try {
            Constructor<T> constructor;
            constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                Logger.error("BaseActivity reflect constructor error");
                return;
            }
            presenter = constructor.newInstance(context, this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public boolean isTransparentStatusBar() {
        return ConfigManager.getInstance().isTransparentStatusBar();
    }

    /**
     * Called from FloatWindowRunnable after the 100 ms delay. The float view is attached first, so
     * that keepScreenOnWhenReady can find it.
     */
    public void attachFloatWindow() {
        floatWindowHelper.attachToActivity(this);
        keepScreenOnWhenReady();
    }

    public final void releaseScreenOn() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void keepScreenOn() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Adds the keep-screen-on flag only when the float helper actually holds a float view;
     * releaseScreenOn in onPause clears the flag again.
     */
    public final void keepScreenOnWhenReady() {
        View target = floatWindowHelper.getFloatView();
        if (target == null) {
            return;
        }

        keepScreenOn();
    }

    public boolean isFloatWindowEnabled() {
        return true;
    }

    public boolean isContentViewManual() {
        return false;
    }

    /**
     * Keeps fragments alive and toggles their visibility. An already added fragment is shown, a
     * new one is added to containerViewId, and in both cases the previous currentFragment is
     * hidden. commitAllowingStateLoss lets this run after state has been saved without throwing,
     * though the change may not survive restoration. Nothing happens if the fragment is null or
     * the activity is finishing.
     */
    public void showFragment(int containerViewId, Fragment fragment) {
        try {
            if (null != fragment && !isFinishing()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (fragment.isAdded()) {
                    if (null != currentFragment) {
                        transaction.hide(currentFragment).show(fragment);
                    } else {
                        transaction.show(fragment);
                    }
                } else {
                    if (null != currentFragment) {
                        transaction.hide(currentFragment).add(containerViewId, fragment);
                    } else {
                        transaction.add(containerViewId, fragment);
                    }
                }
                currentFragment = fragment;
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void hideTitleBar(boolean hide) {

    }

    /**
     * Unlike showFragment, replace removes the fragments already in the container. currentFragment
     * is updated before the commit.
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        try {
            if (null != fragment && !isFinishing()) {
                currentFragment = fragment;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(containerViewId, fragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void applyTransparentStatusBar() {
        ConfigManager.getInstance().applyTransparentStatusBar(getWindow());
    }

    public void applyTransparentStatusBar(Window window) {
        ConfigManager.getInstance().applyTransparentStatusBar(window);
    }

    /**
     * With no focused view there is nothing to target, so showing falls back to a forced toggle
     * and hiding does nothing.
     */
    public void toggleInputMethod(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {//显示输入法
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//保持输入法在屏幕上
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);//显示输入法
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法
            }
        }
    }

    // 适老化版本放大字体
    @Override
    public void attachBaseContext(Context newBase) {
        // The configuration is overridden only above Android N. Font scale becomes 1.1 when the
        // KEY_AGING_VERSION flag is true, so 14sp text renders at about 15.4sp; otherwise it stays
        // 1.0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration overrideConfiguration = newBase.getResources().getConfiguration();
            overrideConfiguration.fontScale = SearchHistoryStore.getBoolean(this, "KEY_AGING_VERSION", false) ? 1.1f : 1.0f;
            Context context = newBase.createConfigurationContext(overrideConfiguration);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * 设置是否能够使用eventBus，默认true
     */
    public boolean isEventBus() {
        return true;
    }

    /**
     * 页面名称（统计用），默认无
     */
    public String getPageName() {
        return null;
    }

    /**
     * 是否是根页面 / 主页面，默认否
     */
    public boolean isRootPage() {
        return false;
    }

    public boolean isMainPage() {
        return false;
    }

    /**
     * 是否能够按下返回键
     */
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A registered back interceptor gets the first chance. The default back action runs only
        // when that interceptor does not consume the event and isBackPressed allows it.
        if (!BackInterceptHelper.handleBackPressed(this)) {
            if (isBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setWindowStyle runs before super.onCreate and before setContentView, so window features
        // or flags set there take effect.
        enterTime = System.currentTimeMillis();
        setWindowStyle();
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

        BaseApplication.instance().addActivity(this);//activity添加到list里面
        // 如果是全屏，不可见
        if (isFullScreen()) {
            StatusBarUtils.setFullScreen(this);
        } else {
            // The status bar color comes from getStatusBarColor parsed by BackgroundDrawables, or
            // a default resource color when that is empty. The icon style is then chosen from the
            // resulting color's lightness, so icons stay readable.
            if (TextUtils.isEmpty(getStatusBarColor())) {
                StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
            } else {
                int color = BackgroundDrawables.parseColor(getStatusBarColor());
                StatusBarUtils.setColor(this, color);
            }
            if (BackgroundDrawables.isLightColor(StatusBarUtils.getStatusBarColor(this))) {
                StatusBarUtils.setLightStatusBar(this);
            } else {
                StatusBarUtils.setDarkStatusBar(this);
            }
        }
        // 深色模式
        if (DarkModeHelper.getInstance().isDarkMode()) {
            StatusBarUtils.applyDarkTheme(this);
        } else {
            StatusBarUtils.applyLightTheme(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (isTransparentStatusBar()) {
            applyTransparentStatusBar();
        }


        // Subclasses that return true from isContentViewManual must call setContentView
        // themselves, and floatView then stays null.
        if (!isContentViewManual()) {
            floatView = LayoutInflater.from(context).inflate(getContentView(), null);
            setContentView(floatView);
        }

        // Created before initView2 so subclasses can use it, and before the first onResume posts
        // the float window.
        floatWindowHelper = new FloatWindowManager();
        //eventBus
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binding must follow setContentView so that the annotated views exist. The presenter is
        // built next, which makes initView2 the first hook that can use both the views and the
        // presenter.
        unbinder = ButterKnife.bind(this);
        startPresenter();

        initView2();
    }

    @Override
    public void onDestroy() {
        // Teardown unregisters EventBus, cancels the float window, unbinds views, resets shared
        // topic and click state, removes the activity from the application list, clears the shared
        // pause time and destroys the presenter. The unbind call relies on onCreate having reached
        // ButterKnife.bind.
        super.onDestroy();

        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        closeFloatWindow();

        unbinder.unbind();
        TopicTrackingState.currentTopic = "";//设置回默认
        ClickUtils.clear();

        BaseApplication.instance().removeActivity(this);
        lastPauseTime = 0;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public void closeFloatWindow() {
        if (floatView != null) {
            floatView.removeCallbacks(floatWindowRunnable);
        }

        if (floatWindowHelper != null) {
            floatWindowHelper.removeFloatView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When float windows are enabled, every pause clears the keep-screen-on flag and removes
        // the float view; showFloatWindowDelay restores both on the next resume.
        if (isFloatWindowEnabled()) {
            releaseScreenOn();
            closeFloatWindow();
        }
    }

    /**
     * 是否需要在onResume中刷新，默认false
     */
    public boolean isNeedRefreshOnResume() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        showFloatWindowDelay();
        // Only the activity that getActivityLast returns does the refresh bookkeeping. With
        // isNeedRefreshOnResume, a refresh is posted on the first resume (lastPauseTime 0) or
        // after a gap over 30000 ms. Otherwise a refresh is posted only after a recorded stop
        // followed by such a gap. Example: a stop at 100000 and a resume at 135000 give 35000 >
        // 30000, so a RefreshEvent is posted and lastPauseTime becomes 135000. A resume at 120000
        // instead gives 20000, and nothing is posted.
        if (BaseApplication.instance().getActivityLast() == this) {
            // 离开超过30秒后回到前台时发送刷新事件
            if (isNeedRefreshOnResume()) {
                if (lastPauseTime == 0 || System.currentTimeMillis() - lastPauseTime > 30000) {
                    lastPauseTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new RefreshEvent());
                }
            } else {
                if (lastPauseTime != 0) {
                    if (System.currentTimeMillis() - lastPauseTime > 30000) {
                        lastPauseTime = System.currentTimeMillis();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                }
            }

        }
    }

    public void showFloatWindowDelay() {
        if (floatView == null) {
            return;
        }

        if (!isFloatWindowEnabled()) {
            return;
        }
        // The 100 ms post on floatView defers attachment until the view is in its window.
        // closeFloatWindow removes the post if the activity pauses first.
        floatView.postDelayed(floatWindowRunnable, 100);
    }

    /**
     * 默认非全屏，如果需要全屏的单独设置
     *
     * @return 是否全屏
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the background start time only when this is the activity that getActivityLast
        // returns; onResume measures the 30-second gap from it.
        if (BaseApplication.instance().getActivityLast() == this) {
            lastPauseTime = System.currentTimeMillis();
        }
    }

    public void updateShareData(ShareInfo shareBaseBean) {

    }

    public void showShareButton(boolean isShowShare) {

    }

    public void showStopBackDialog(String positive, String nagative, String enterSetting) {

    }

    public void checkPermission(String... permissions) {
        List<String> needPermissions = new ArrayList<>();
        Collections.addAll(needPermissions, permissions);
        checkPermission(needPermissions);
    }

    /**
     * A null or empty list returns without calling either callback. Below Android M, onGranted
     * runs directly. Otherwise only the currently denied permissions are requested, with code
     * 1001, and if none are denied onGranted runs at once.
     */
    public void checkPermission(List<String> needPermissions) {
        if (needPermissions == null || needPermissions.isEmpty()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGranted();
            return;
        }

        List<String> permissions = new ArrayList<>();
        for (String permission : needPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                permissions.add(permission);
            }
        }

        if (permissions.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1001);
            }
        } else {
            onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not compared, so every permission result this activity receives is routed
        // to onGranted or onDenied. An empty grantResults array, which Android delivers when the
        // request is interrupted, calls neither.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            List<String> permissionsDenied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permission = permissions[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsDenied.add(permission);
                }
            }
            if (permissionsDenied.isEmpty()) {
                onGranted();
            } else {
                onDenied(permissionsDenied);
            }
        }
    }

    public void onGranted() {

    }

    public void onDenied(List<String> permissionsDenied) {

    }

    /**
     * Null or empty input returns false. Otherwise it returns true only if none of the permissions
     * is denied, checked against the application context.
     */
    public boolean hasPermission(String... permissions) {
        if (permissions == null || permissions.length <= 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A main-thread subscriber declared on the base, so every subclass registered in onCreate has
     * one. It ignores all events unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void onMessageEvent(Object object) {
    }

    public boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task and compares its class with this
        // activity's class. If that class name cannot be loaded, the result is false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String topClassName = runningTaskInfos.get(0).topActivity.getClassName();
        //判断栈顶的名字是否和该类一样
        Class<?> topClass = null;
        try {
            topClass = Class.forName(topClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (topClass != null) {
            return topClass.hashCode() == getClass().hashCode();
        }
        return false;
    }
}
