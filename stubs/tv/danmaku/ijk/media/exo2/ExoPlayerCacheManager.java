/* Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2), which no registry
 * serves: the app only passes ExoPlayerCacheManager.class to choose the Exo-based cache; there is
 * no cache behind it here. */
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
    public ExoPlayerCacheManager() {
    }
}
