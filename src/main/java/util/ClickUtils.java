/*
 * Guards taps against doubles: isFastClick() is true for a tap that comes within half a second
 * of the last accepted one (the caller then ignores it) and otherwise accepts the tap. clear()
 * forgets the last tap, so the first tap on the next screen is always accepted.
 */
package util;

import android.os.SystemClock;

public final class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized void clear() {
        lastClickTime = 0;
    }
}
