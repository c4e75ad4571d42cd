/*
 * Three roles under one name:
 * - listener of the audio player's controls (play, pause, tap on the player, close): screens
 *   subclass it and override the callbacks they need; the defaults do nothing.
 * - a store of string lists in SharedPreferences (made with a Context), kept as JSON arrays, such
 *   as the ids the user collected, praised or followed.
 * - the size of the app's cache folders (as "12.5MB") and their clearing, for the settings page.
 */
package player;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaybackProgressStore {

    private static final String PREFS = "id_lists";
    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;

    /** A listener; override the callbacks needed. */
    public PlaybackProgressStore() {
        this.prefs = null;
    }

    /** A store of string lists. */
    public PlaybackProgressStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- player control callbacks ----

    public void onPlay() {
    }

    public void onPause() {
    }

    public void onPlayClick() {
    }

    public void onClose() {
    }

    // ---- string lists ----

    /** The list saved under key (a new, modifiable one), empty when there is none. */
    public List<String> getStringList(String key) {
        List<String> list = null;
        String json = prefs == null ? null : prefs.getString(key, null);
        if (json != null) {
            try {
                list = GSON.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            } catch (JsonParseException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    public void putStringList(String key, List<String> list) {
        if (prefs != null) {
            prefs.edit().putString(key, GSON.toJson(list == null ? new ArrayList<String>() : list)).apply();
        }
    }

    public void remove(String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    // ---- cache folders ----

    /** What the app's cache folders hold, as "0B", "340KB", "12.5MB" or "1.2GB". */
    public static String getCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.0fKB", size / 1024d);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024d * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024d * 1024 * 1024));
    }

    /** Empties the app's cache folders (pictures loaded by Glide included). */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
