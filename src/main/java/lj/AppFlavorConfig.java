/*
 * Answers questions about the build flavour from the app's build configuration.
 */
package lj;

import app.config.AppBuildConfig;

public final class AppFlavorConfig {

    private AppFlavorConfig() {
    }

    public static boolean isDebug() {
        return AppBuildConfig.DEBUG;
    }
}
