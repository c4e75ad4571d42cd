/*
 * Whether the app may draw the floating (small window) player over other apps.
 */
package helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class FloatPermissionHelper {

    private FloatPermissionHelper() {
    }

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
