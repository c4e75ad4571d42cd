/*
 * The application's base class. onCreate publishes the instance that instance() returns, registers
 * the ActivityLifecycleManager that tells which activity is current and on top, starts ARouter,
 * builds the shared HTTP client and gives pull-to-refresh lists their default header. ARouter finds
 * its route tables by scanning the APK's dex files, which a build without its register plugin
 * cannot rely on, so the tables are named here and handed to ARouter's own route-map cache before
 * init reads it. The activity list keeps the screens that add themselves, in the order they were
 * added. isRoundImg is the app-wide choice of rounded list pictures (off unless setRoundImg turns it
 * on).
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alibaba.android.arouter.utils.Consts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.config.AppBuildConfig;
import lifecycle.ActivityLifecycleManager;
import network.HttpClientManager;

public class BaseApplication extends Application {

    /**
     * The route tables (IRouteRoot, IProviderGroup and IInterceptorGroup classes) that ARouter loads.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static BaseApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private ActivityLifecycleManager activityLifecycleManager;
    private boolean roundImg;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityLifecycleManager = new ActivityLifecycleManager();
        registerActivityLifecycleCallbacks(activityLifecycleManager);
        Utils.init(this);
        initRouter();
        HttpClientManager.getInstance();
        // a list with no header or footer of its own gets one (the layout ends a refresh and loads more only through one)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new SmartRefreshHeaderView(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private void initRouter() {
        if (AppBuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    public ActivityLifecycleManager getActivityLifecycleManager() {
        return activityLifecycleManager;
    }

    /** Whether list pictures are drawn with rounded corners. */
    public boolean isRoundImg() {
        return roundImg;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean isContains(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    public Activity getActivityLast() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
