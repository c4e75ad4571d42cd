/*
 * Starts the app-wide services that must wait until the main screen opens (after the user has
 * accepted the privacy terms on first start): the X5 web engine, which the app's web pages use,
 * is initialised once in the background; its outcome is written to the log.
 */
package bh;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.tencent.smtt.sdk.QbSdk;

public final class AppInitializer {

    private static boolean initialized;

    private AppInitializer() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            QbSdk.initX5Environment(Utils.getApp(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.i("AppInitializer", "X5 core ready");
                }

                @Override
                public void onViewInitFinished(boolean x5) {
                    Log.i("AppInitializer", x5 ? "X5 web view in use" : "system web view in use");
                }
            });
        } catch (RuntimeException | LinkageError e) {
            Log.w("AppInitializer", "X5 web engine not started", e);
        }
    }
}
