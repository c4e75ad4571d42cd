/*
 * Drops a repeated request made within a second of the previous accepted one: isFastClick() is
 * true for such a repeat (the caller then does nothing), and otherwise starts a new second.
 */
package util;

import android.os.SystemClock;

public final class FastClickUtils {

    private static final long INTERVAL = 1000L;
    private static long lastAccepted;

    private FastClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastAccepted != 0 && now - lastAccepted < INTERVAL) {
            return true;
        }
        lastAccepted = now;
        return false;
    }
}
