/*
 * Identifies this device and install to the server: the device id is the Android id (or, where
 * there is none, the install id), the install id is a random UUID made once and kept in the
 * app's preferences, and the app id is the application's package name.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public final class DeviceUtil {

    private static final String PREFS = "device_util";
    private static final String KEY_UUID = "install_uuid";
    /** An id some old devices return for every device; not usable. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private DeviceUtil() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = Utils.getApp();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || BROKEN_ANDROID_ID.equals(id)) {
            return getUuid();
        }
        return id;
    }

    public static synchronized String getUuid() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getAppId() {
        return Utils.getApp().getPackageName();
    }
}
