/*
 * Which cache the video players use while playing (e.g. the Exo cache for short videos, the
 * default proxy cache elsewhere): setManager chooses it by class, getManager gives an instance of
 * the chosen one (made with its no-argument constructor) so a screen can put it back later with
 * setManager(getManager().getClass()). The player stand-in of this build keeps no cache, so the
 * choice is remembered, not acted on.
 */
package videocache;

import android.util.Log;

public final class CacheMonitorManager {

    private static Class<?> managerClass = CacheMonitor.class;

    private CacheMonitorManager() {
    }

    public static synchronized void setManager(Class<?> manager) {
        if (manager != null) {
            managerClass = manager;
        }
    }

    public static synchronized CacheMonitor getManager() {
        Class<?> type = CacheMonitor.class.isAssignableFrom(managerClass) ? managerClass : CacheMonitor.class;
        try {
            return (CacheMonitor) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w("CacheMonitorManager", "no cache of " + type.getName(), e);
            return null;
        }
    }
}
