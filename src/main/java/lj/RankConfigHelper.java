/*
 * Remembers the id of the ranking module configuration bound to the user's street, in the app's
 * preferences ("rank_config_id").
 */
package lj;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class RankConfigHelper {

    private static final String KEY = "rank_config_id";

    private RankConfigHelper() {
    }

    public static void saveConfigId(String configId) {
        Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putString(KEY, configId).apply();
    }
}
