/*
 * Preloads the mini programs the site lists (by id) so they open faster later: while the site
 * lists any, the mini-program runtime is started ahead of the first tap. Java callers use
 * Companion, as with a Kotlin companion object.
 */
package xi;

import android.content.Context;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.List;

public final class MicroAppPreloader {

    public static final MicroAppPreloader Companion = new MicroAppPreloader();

    private MicroAppPreloader() {
    }

    public void preload(Context context, List<String> microAppIds) {
        if (microAppIds != null && !microAppIds.isEmpty() && !DCUniMPSDK.getInstance().isInitialize()) {
            DCUniMPSDK.getInstance().initialize(context, new DCSDKInitConfig.Builder().build(), null);
        }
    }
}
