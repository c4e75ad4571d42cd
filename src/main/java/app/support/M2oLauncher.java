/*
 * Entry to the M2O smart-city service platform: launch opens one of its modules for the signed-in
 * user (by the user's M2O id), refresh passes a changed login on to it. The platform's SDK is not
 * part of this build, so both only write what was asked to the log and open nothing. Java callers
 * use INSTANCE, as with a Kotlin object.
 */
package app.support;

import android.content.Context;
import android.util.Log;

public final class M2oLauncher {

    private static final String TAG = "M2oLauncher";

    public static final M2oLauncher INSTANCE = new M2oLauncher();

    private M2oLauncher() {
    }

    public static void launch(Context context, int module, String m2oUserId) {
        Log.i(TAG, "no M2O platform in this build: module " + module + " not opened for user " + m2oUserId);
    }

    public static void refresh() {
        Log.i(TAG, "no M2O platform in this build: login change not passed on");
    }
}
