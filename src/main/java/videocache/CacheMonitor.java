/*
 * The players' default video cache (the local proxy cache): what CacheMonitorManager hands out
 * while no other cache is chosen, and the instance a screen keeps so it can give the choice back
 * with setManager(cacheMonitor.getClass()). Made with its no-argument constructor. The player
 * stand-in of this build keeps no cache, so it holds no state.
 */
package videocache;

public class CacheMonitor {

    public CacheMonitor() {
    }
}
