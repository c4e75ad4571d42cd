/*
 * Settings of the news service clients (the report SDK and the recommendation requests): the
 * app's id, key and secret, the server address and access token, the signed-in user id, and the
 * debug and log switches. The app fills them at start-up and when a client is built; they are
 * plain process-wide values, the last assignment wins.
 */
package rn;

public final class NewsConfig {

    public static String appId = "";
    public static String appKey = "";
    public static String secretKey = "";
    public static String serverUrl = "";
    public static String token = "";

    private static String userId = "";
    private static boolean debugMode;
    private static boolean logEnabled;

    private NewsConfig() {
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
