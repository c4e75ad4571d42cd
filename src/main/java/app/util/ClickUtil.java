/*
 * Guards actions that must not repeat too quickly: isFastClick(interval) is true when the previous
 * accepted action was less than interval milliseconds ago (the caller then ignores this one);
 * otherwise it accepts this action and starts a new interval.
 */
package app.util;

import android.os.SystemClock;

public final class ClickUtil {

    private static long lastAccepted;

    private ClickUtil() {
    }

    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastAccepted != 0 && now - lastAccepted < intervalMillis) {
            return true;
        }
        lastAccepted = now;
        return false;
    }
}
