/*
 * Identity and server of the app towards the content SDK and the IM/statistics services: the
 * app id (the application id of this build), the app key (none is configured in this build) and
 * the server URL (HttpClientManager.baseUrl, the one base URL setting of the request layer).
 * They are plain settings; code that knows better values may set them before the services are
 * initialised.
 */
package network;

import app.config.AppBuildConfig;

public final class AppConfig {

    public static String appId = AppBuildConfig.APPLICATION_ID;

    public static String appKey = "";

    public static String serverUrl = HttpClientManager.baseUrl;

    private AppConfig() {
    }
}
