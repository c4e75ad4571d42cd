/*
 * Holds the special look the site can switch the app into (from the site information's theme
 * type): a dark theme, or the black-and-white look of days of mourning. While either is on, the
 * screens use a transparent status bar drawn over by the content, and in the black-and-white
 * look every window is shown in greys. The apply* methods put that look on a window (activities
 * and dialogs), resetWindow takes it off again.
 */
package bh;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean darkMode;
    private volatile boolean blackMode;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /** The black-and-white look of days of mourning. */
    public void setBlackMode(boolean blackMode) {
        this.blackMode = blackMode;
    }

    /** True while the site's dark or black-and-white look is on. */
    public boolean isEnabled() {
        return darkMode || blackMode;
    }

    public boolean isImmersionEnabled() {
        return isEnabled();
    }

    public boolean isTransparentStatusBar() {
        return isEnabled();
    }

    /** A transparent status bar that the content draws under, plus the greys of the black-and-white look. */
    public void applyTransparentStatusBar(Window window) {
        applyWindowFlag(window);
        applyWindowColor(window);
    }

    /** Makes the status bar transparent and lets the content draw under it. */
    public void applyWindowFlag(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** In the black-and-white look, shows everything in the window in greys. */
    public void applyWindowColor(Window window) {
        if (window == null || !blackMode) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /** Takes the greys and the status-bar look off the window. */
    public void resetWindow(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.setLayerType(View.LAYER_TYPE_NONE, null);
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }
}
