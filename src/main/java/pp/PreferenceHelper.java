/*
 * Reads flags from the app's preferences ("app_prefs", the same file as PrefsStore).
 */
package pp;

import android.content.Context;

public final class PreferenceHelper {

    private static final String FILE = "app_prefs";

    private PreferenceHelper() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
}
