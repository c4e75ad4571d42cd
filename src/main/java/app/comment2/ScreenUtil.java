/*
 * Caches display metrics in static fields, filled by initBasic from the class's static initializer
 * through the application context. init fills the same values plus longSide and the status and
 * navigation bar heights, and the screen size getters call it lazily when their value is still 0.
 * The dp, px and sp conversions and the default dialog width all read these cached values, so they
 * reflect the metrics at the time they were last read.
 */
package app.comment2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import utils.AppContext;

public class ScreenUtil {
    public final static String TAG = "Demo.ScreenUtil";
    /**
     * Fraction of the shorter screen side used by getDialogWidth.
     */
    public static double SCALE_RATIO = 0.85;     //弹窗的显示比例

    public static int screenWidth;
    public static int screenHeight;
    public static int shortSide;    //短边
    public static int longSide;     //长边

    public static float density;     //屏幕分辨率密度
    public static float scaledDensity;   //字体缩放密度
    public static float xdpi;         //水平方向真实的dpi（像素密度）
    public static float ydpi;         //垂直方向真实的dpi
    public static int densityDpi;      //每英寸像数 120,160,240,320,480

    public static int dialogWidth;      //弹窗默认宽度
    public static int statusBarHeight;       //状态栏高度
    public static int navigationBarHeight;   //导航栏高度

    static {
        // Runs once when the class is first used; if AppContext has no context yet, everything
        // stays 0 until init is called.
        initBasic(AppContext.getContext());
    }

    /**
     * 初始化屏幕信息
     *
     * @param context
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }

        // Metrics come from the application context, so they do not reflect a particular
        // activity's window.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The shorter and longer sides do not depend on orientation: 1080 by 2400 and 2400 by 1080
        // both give 1080 and 2400.
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        longSide = screenWidth < screenHeight ? screenHeight : screenWidth;

        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;

        densityDpi = dm.densityDpi;

        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);

        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * 初始化屏幕基本信息
     *
     * @param context
     */
    public static void initBasic(Context context) {
        if (context == null) {
            return;
        }
        // Unlike init, this leaves longSide, statusBarHeight and navigationBarHeight unchanged, so
        // they stay 0 if init never runs.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;

        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;

        densityDpi = dm.densityDpi;

        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px
     *
     * @param dpValue dpV
     * @return px
     */
    public static int dpToPx(float dpValue) {
        final float scale = density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: with
        // density 3, 10.2 dp gives 31.1 and becomes 31.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机分辨率从 px 的单位 转成为 dp
     *
     * @param pxValue pxV
     * @return dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = density;
        // With density 3, 44 px gives 14.67 + 0.5 and becomes 15; a density of 0 from failed
        // initialization would make the division unusable.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机分辨率从 sp 的单位 转成为 px
     *
     * @param spValue spV
     * @return px
     */
    public static int spToPx(float spValue) {
        final float scale = scaledDensity;
        // Uses scaledDensity, so the result also follows the user's font scale, unlike dpToPx.
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 获取dialog的默认宽度
     *
     * @return
     */
    public static int getDialogWidth() {
        // For example, a short side of 1080 gives 918; the result is also kept in dialogWidth.
        dialogWidth = (int) (shortSide * SCALE_RATIO);
        return dialogWidth;
    }

    /**
     * 屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        // A value of 0 is taken to mean not yet initialized, so init runs here and also fills the
        // bar heights.
        if (screenWidth == 0) {
            init(AppContext.getContext());
        }
        return screenWidth;
    }

    /**
     * 屏幕高度
     *
     * @return
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            init(AppContext.getContext());
        }
        return screenHeight;
    }

    /**
     * 获取底部导航栏的高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; getIdentifier returns 0 when it does not
        // exist, and then 0 is returned.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取顶部状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 设置activity的系统UI标志
     * 需要SDK>=19
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setImmersive(@NonNull Activity activity, boolean enable) {
        // Applies to the activity's current window, so it needs a live activity.
        Window window = activity.getWindow();
        setImmersiveFlags(window, enable);
    }


    /**
     * 设置沉浸相关的系统UI标志（该方法需要sdk>=19）
     * isImmersive为true时添加这些标志，为false时清除这些标志
     *
     * @param window
     * @param isImmersive
     */
    @RequiresApi(19)
    public static void setImmersiveFlags(@NonNull Window window, boolean isImmersive) {
        View view = window.getDecorView();
        if (!isImmersive) {
            // Reads the current flags and changes only these three bits, so any other system UI
            // flags already set are kept.
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION      //内容布局延伸到导航栏区域
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   //隐藏导航栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));   //粘性沉浸式
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | (
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION      //内容布局延伸到导航栏区域
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   //隐藏导航栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));   //粘性沉浸式
        }
    }
}
