/*
 * The app's front for the one shared video player (GSYVideoManager) and the one shared audio
 * player (ListAudioPlayer). Screens release, pause and resume the shared video through the static
 * calls here, let a fullscreen or window-fullscreen player take the back key first
 * (handleBackPressed and its synonyms answer true when they left fullscreen), and ask
 * instance()/getCurrentPlayer() for the GSY manager to read its play tag and position.
 * getInstance() returns this class's singleton, which keeps the audio player that the audio
 * detail page or a list card created, starts a list of audio items on it (playAudio,
 * playChannelAudio) and forwards isPlaying/getPlayTag/listener/releaseMediaPlayer to the GSY
 * manager. Showing the audio player (detail page, float window) stays with the screens.
 */
package ui;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.List;

public final class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private ListAudioPlayer audioPlayer;

    private VideoPlayerManager() {
    }

    // ---- the shared audio player ----

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public ListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(ListAudioPlayer player) {
        this.audioPlayer = player;
    }

    /**
     * Plays the audio items of a list from position on the shared audio player, creating it
     * (with the application context) when none exists yet. channelCode tags its statistics.
     */
    public void playAudio(Activity activity, String channelCode, List<NewsItemBean> items, int position) {
        if (activity == null || items == null || position < 0 || position >= items.size()) {
            return;
        }
        ListAudioPlayer player = audioPlayer;
        if (player == null) {
            player = new ListAudioPlayer(activity.getApplicationContext(), false);
            audioPlayer = player;
        }
        player.setStatisticsTag(channelCode);
        player.setAudioList(items, position);
        player.playPosition(position);
    }

    /** Like playAudio, for the audio queue of the channel channelId. */
    public void playChannelAudio(Activity activity, String channelId, String channelCode,
                                 List<NewsItemBean> items, int position) {
        playAudio(activity, channelCode, items, position);
    }

    /** True while the shared video manager is playing. */
    public boolean isPlaying() {
        return GSYVideoManager.instance().isPlaying();
    }

    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }

    public GSYMediaPlayerListener listener() {
        return GSYVideoManager.instance().listener();
    }

    public void releaseMediaPlayer() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    // ---- the shared video manager ----

    public static GSYVideoManager instance() {
        return GSYVideoManager.instance();
    }

    public static GSYVideoManager getVideoManager() {
        return GSYVideoManager.instance();
    }

    public static GSYVideoManager getPlayer() {
        return GSYVideoManager.instance();
    }

    public static GSYVideoManager getCurrentPlayer() {
        return GSYVideoManager.instance();
    }

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void releaseAll() {
        releaseAllVideos();
    }

    public static void release() {
        releaseAllVideos();
    }

    public static void releaseVideo() {
        releaseAllVideos();
    }

    /** Releases the video and the audio player (the app is closing). */
    public static void clear() {
        releaseAllVideos();
        ListAudioPlayer player = INSTANCE.audioPlayer;
        INSTANCE.audioPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        GSYVideoManager.onPause();
    }

    public static void pause() {
        onPause();
    }

    public static void pauseVideo() {
        onPause();
    }

    public static void pauseAll() {
        onPause();
    }

    public static void pausePlayback() {
        onPause();
    }

    public static void onResume() {
        GSYVideoManager.onResume();
    }

    public static void resume() {
        onResume();
    }

    public static void resumeVideo() {
        onResume();
    }

    public static void resumeAll() {
        onResume();
    }

    /** Leaves fullscreen if the shared player is in it; true when the back key was used so. */
    public static boolean backFromWindowFull(Context context) {
        return context != null && GSYVideoManager.backFromWindowFull(context);
    }

    public static boolean handleBackPressed(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean handleBack(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean backFromFullScreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean backFromFullscreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean onBackFullscreen(Context context) {
        return backFromWindowFull(context);
    }

    public static boolean isFullState(Activity activity) {
        return activity != null && GSYVideoManager.isFullState(activity);
    }

    public static boolean isFullScreen(Activity activity) {
        return isFullState(activity);
    }
}
