/*
 * Switches of optional requests: whether the lists ask for their items' properties (read,
 * praise and comment counts) after loading. This build always does.
 */
package common;

public final class RequestConfig {

    private RequestConfig() {
    }

    public static boolean isRequestNewsProperties() {
        return true;
    }
}
