/*
 * The app's preferences (one SharedPreferences file, "app_prefs"), shared by the whole app:
 * get(context) gives the store, getPreferences the preferences to read and write.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

    private static final String FILE = "app_prefs";
    private static volatile PrefsStore instance;

    private final SharedPreferences preferences;

    private PrefsStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static PrefsStore get(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context);
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
