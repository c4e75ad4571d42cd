/*
 * Status bar handling for the app's screens: its colour, dark or light icons (a "light" status
 * bar has dark icons, a "dark" one light icons), drawing the page behind a transparent status bar
 * (immersive) with the status bar's height added as top padding to a title bar, toolbar or
 * container, and fullscreen on and off. The status bar height comes from the system dimension
 * status_bar_height. Paddings are added once per view and can be taken back.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import java.util.Map;
import java.util.WeakHashMap;

public final class StatusBarUtils {

    /** Views given the status bar padding, with the top padding they had before. */
    private static final Map<View, Integer> PADDED = new WeakHashMap<>();

    private StatusBarUtils() {
    }

    // ---- height ----

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- colour ----

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static int getStatusBarColor(Activity activity) {
        return activity == null ? Color.TRANSPARENT : activity.getWindow().getStatusBarColor();
    }

    // ---- icon colour ----

    /** Dark icons, for a light status bar. */
    public static void setLightStatusBar(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyLightStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void applyLightTheme(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setDarkFont(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setDarkIcons(Activity activity) {
        setLightStatusBar(activity);
    }

    /** Light icons, for a dark status bar. */
    public static void setDarkStatusBar(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setDarkMode(Activity activity) {
        setDarkStatusBar(activity);
    }

    public static void applyDarkStatusBar(Activity activity) {
        setDarkStatusBar(activity);
    }

    public static void applyDarkTheme(Activity activity) {
        setDarkStatusBar(activity);
    }

    public static void setLightFont(Activity activity) {
        setDarkStatusBar(activity);
    }

    public static void setLightIcons(Activity activity) {
        setDarkStatusBar(activity);
    }

    public static void setStatusBarLightIcons(Activity activity) {
        setDarkStatusBar(activity);
    }

    /** Dark icons on a light status bar colour, light icons on a dark one. */
    public static void setStatusBarTextMode(Activity activity) {
        if (activity == null) {
            return;
        }
        int color = getStatusBarColor(activity);
        boolean light = Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
        setDarkIcons(activity, light);
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---- immersive (page behind a transparent status bar) ----

    public static void applyTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void immerse(Activity activity) {
        if (activity != null) {
            applyTransparentStatusBar(activity.getWindow());
        }
    }

    public static void applyImmersive(Activity activity) {
        immerse(activity);
    }

    public static void init(Activity activity) {
        immerse(activity);
    }

    public static void setup(Activity activity) {
        immerse(activity);
    }

    public static void initStatusBar(Activity activity) {
        immerse(activity);
    }

    /** Immersive page whose toolbar (or title bar) moves down below the status bar. */
    public static void setupToolbar(Activity activity, View toolbar) {
        immerse(activity);
        fitStatusBar(activity, toolbar);
    }

    public static void applyToolbar(Activity activity, View toolbar) {
        setupToolbar(activity, toolbar);
    }

    public static void fitToolbar(Activity activity, View toolbar) {
        setupToolbar(activity, toolbar);
    }

    // ---- padding ----

    /**
     * Adds the status bar height to view's top padding (once); a view of fixed height grows by
     * the same amount.
     */
    public static void fitStatusBar(Context context, View view) {
        if (context == null || view == null || PADDED.containsKey(view)) {
            return;
        }
        int height = getStatusBarHeight(context);
        PADDED.put(view, view.getPaddingTop());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setStatusBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    /** Takes back what fitStatusBar added. */
    public static void clearStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        Integer top = PADDED.remove(view);
        if (top == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > height) {
            lp.height -= height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    // ---- fullscreen ----

    public static void setFullScreen(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void enterFullscreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void exitFullscreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
