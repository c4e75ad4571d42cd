/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the app-wide
 * manager singleton and the static lifecycle calls screens make on the shared player. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager videoManager;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Pauses the player view that owns playback, if any. */
    public static void onPause() {
        GSYMediaPlayerListener owner = instance().listener();
        if (owner != null) {
            owner.onVideoPause();
        }
    }

    /** Resumes the player view that owns playback, if any. */
    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener owner = instance().listener();
        if (owner != null) {
            owner.onVideoResume(seek);
        }
    }

    /** Stops playback: the owning view goes back to idle and the manager forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener owner = manager.listener();
        manager.setListener(null);
        if (owner != null) {
            owner.onCompletion();
        }
        manager.releaseMediaPlayer();
        manager.setPlayTag("");
        manager.setPlayPosition(-22);
    }

    /**
     * If the activity behind context shows a window-fullscreen player, leaves fullscreen and
     * returns true (the back key has been used); otherwise returns false.
     */
    public static boolean backFromWindowFull(Context context) {
        View full = fullWindowPlayer(activityOf(context));
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** True while the activity shows a window-fullscreen player. */
    public static boolean isFullState(Activity activity) {
        return fullWindowPlayer(activity) != null;
    }

    private static View fullWindowPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewWithTag(GSYBaseVideoPlayer.FULL_WINDOW_TAG);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
