/* Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2), which no registry
 * serves: the app only passes Exo2PlayerManager.class to choose the Exo-based player kernel;
 * there is no kernel behind it here. */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
    public Exo2PlayerManager() {
    }
}
