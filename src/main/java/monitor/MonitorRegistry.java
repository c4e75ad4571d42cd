/*
 * Makes a player front the one in use for the screen being opened (e.g. the preview of a short
 * video): register chooses the player kernel by its class, as PlayerMonitorManager does.
 */
package monitor;

import videoplayer.PlayerMonitorManager;

public final class MonitorRegistry {

    private MonitorRegistry() {
    }

    public static void register(Class<?> monitor) {
        PlayerMonitorManager.setManager(monitor);
    }
}
