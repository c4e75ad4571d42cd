/*
 * Status and navigation bar helpers for full-screen pages: draw the page behind the status bar
 * (immersive), start with a given status bar colour, pick dark or light status bar icons to suit
 * the status bar's current colour, and tell whether a navigation bar is shown and how tall it is
 * (so content can keep clear of it).
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.support.StatusBarUtils;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Immersive page with the status bar in color (0 keeps it transparent). */
    public static void initStatusBar(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.immerse(activity);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setImmersive(Activity activity) {
        StatusBarUtils.immerse(activity);
    }

    /** Immersive page with icons suiting the status bar. */
    public static void setStatusBar(Activity activity) {
        StatusBarUtils.immerse(activity);
        updateStatusBar(activity);
    }

    /**
     * Dark icons when the status bar colour is light, light icons otherwise; a transparent status
     * bar keeps light icons (it lies over the page's header picture).
     */
    public static void updateStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        int color = StatusBarUtils.getStatusBarColor(activity);
        if (Color.alpha(color) == 0) {
            StatusBarUtils.setDarkStatusBar(activity);
        } else {
            StatusBarUtils.setStatusBarTextMode(activity);
        }
    }

    /** Whether the screen shows a navigation bar (the usable height is less than the real one). */
    public static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
