/*
 * Tells whether the app is shown in dark (night) mode: either the app has switched itself to
 * night mode (AppCompatDelegate) or the app's configuration is in night mode (e.g. following
 * the system). Screens pick their dark colours from it.
 */
package bh;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.Utils;

public final class DarkModeHelper {

    private static final DarkModeHelper INSTANCE = new DarkModeHelper();

    private DarkModeHelper() {
    }

    public static DarkModeHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDarkMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        int uiMode = Utils.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isNightMode() {
        return isDarkMode();
    }
}
