/*
 * The app's small key-value store in SharedPreferences: the settings switches (push, Wi-Fi only,
 * small video, recommendation, elder mode), the install flag, the broadcast voice speed and the
 * search history lists (kept as JSON arrays of strings, newest first as the screens save them).
 * A missing boolean reads as false unless a default is given; a missing list reads as empty.
 */
package bh;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import utils.AppContext;

public final class SearchHistoryStore {

    private static final String PREFS = "app_settings";
    private static final Gson GSON = new Gson();

    private SearchHistoryStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // An activity reads its settings in attachBaseContext, before its own base is attached:
        // the application answers for it then.
        Context app = context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null
                ? AppContext.get() : context.getApplicationContext();
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- booleans ----

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context == null ? defValue : prefs(context).getBoolean(key, defValue);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean readBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            prefs(context).edit().putBoolean(key, value).apply();
        }
    }

    // ---- ints and strings ----

    public static int getInt(Context context, String key, int defValue) {
        return context == null ? defValue : prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            prefs(context).edit().putInt(key, value).apply();
        }
    }

    /** The stored text, or "" when there is none. */
    public static String getString(Context context, String key) {
        return context == null ? "" : prefs(context).getString(key, "");
    }

    // ---- lists ----

    public static void saveList(Context context, String key, List<String> list) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(key, GSON.toJson(list == null ? new ArrayList<String>() : list)).apply();
    }

    /** The stored list (a new, modifiable one), empty when nothing was saved. */
    public static List<String> getList(Context context, String key) {
        List<String> list = null;
        if (context != null) {
            String json = prefs(context).getString(key, null);
            if (json != null) {
                try {
                    list = GSON.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
                } catch (JsonParseException e) {
                    list = null;
                }
            }
        }
        return list == null ? new ArrayList<>() : list;
    }
}
