/*
 * Gives code without a Context of its own the application context, the app's strings and its
 * version name. The application is the one utilcode's Utils knows (set up at start, or found
 * from the running process).
 */
package utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public final class AppContext {

    private AppContext() {
    }

    public static Application get() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static Application getInstance() {
        return Utils.getApp();
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    /** The versionName of the installed app; "" when it cannot be read. */
    public static String getVersionName(Context context) {
        Context c = context != null ? context : Utils.getApp();
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
