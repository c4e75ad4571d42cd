/*
 * Which player kernel the video players use (e.g. the Exo kernel for short videos, the default
 * one elsewhere): setManager chooses it by class, getManager gives the default kernel's front so a
 * screen can put it back later with setManager(getManager().getClass()). The player stand-in of
 * this build has one kernel only, so the choice is remembered and reported, not acted on.
 */
package videoplayer;

import helper.PlayerMonitor;

public final class PlayerMonitorManager {

    private static Class<?> managerClass = PlayerMonitor.class;

    private PlayerMonitorManager() {
    }

    public static synchronized void setManager(Class<?> manager) {
        if (manager != null) {
            managerClass = manager;
        }
    }

    public static synchronized Class<?> getManagerClass() {
        return managerClass;
    }

    public static PlayerMonitor getManager() {
        return PlayerMonitor.getInstance();
    }
}
