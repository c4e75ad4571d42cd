/*
 * Small app-wide helpers kept under one name: the user's stored night-mode choice (read and
 * stored), the opening of values the server sends encrypted (a
 * phone number, an invite code; CryptoUtils with the app key, plain values unchanged), and
 * starting a screen for its result from anywhere in an activity's life, the result going to the
 * given callback.
 */
package util;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import crypto.CryptoUtils;

public final class CacheMonitor {

    private static final String PREFS = "app_settings";
    private static final String KEY_NIGHT = "night_mode";
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private CacheMonitor() {
    }

    public static boolean isNightMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NIGHT, false);
    }

    /** Stores the choice (the theme itself is switched by whoever applies it). */
    public static void setNightMode(Context context, boolean night) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NIGHT, night).apply();
    }

    /** Opens a value the server sent encrypted with the app key; a plain value comes back unchanged. */
    public static String decrypt(String value) {
        return CryptoUtils.decrypt(value, CryptoUtils.MODE);
    }

    public static String convert(String value) {
        return decrypt(value);
    }

    /**
     * Starts the intent's screen; its result is handed to the callback once. Works at any point
     * of the activity's life (the registration is dropped after the result).
     */
    public static void startForResult(ComponentActivity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        String key = "cache_monitor_result_" + REQUESTS.incrementAndGet();
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (holder[0] != null) {
                        holder[0].unregister();
                    }
                    if (callback != null) {
                        callback.onActivityResult(result);
                    }
                });
        holder[0].launch(intent);
    }
}
