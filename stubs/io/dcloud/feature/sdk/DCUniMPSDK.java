/* Stand-in for the uni-app mini-program runtime (DCloud uniMP SDK, io.dcloud.feature.sdk), which
 * no registry serves: it runs no program. initialize reports success to its callback; openUniMP
 * reports to the log the program it was asked to open, by id and page ("openUniMP <id> <page>",
 * no page for the home page); getAppBasePath is where the runtime keeps the programs' files. */
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private boolean initialized;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        initialized = true;
        Log.i("DCUniMPSDK", "initialize");
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        Log.i("DCUniMPSDK", "openUniMP " + appid + (configuration.redirectPath == null ? "" : " " + configuration.redirectPath));
    }

    public String getAppBasePath(Context context) {
        return context.getFilesDir() + "/apps/";
    }
}
