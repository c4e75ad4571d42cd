/*
 * Shows the shared audio player as a floating view over the current activity's content area, and
 * removes it again. attachToActivity must run first, because show reads the stored activity to
 * find the content frame. show then wraps the player from VideoPlayerManager in a FloatView and
 * starts its progress timer. The player's close action leads back to removeFloatView, and all
 * three state-changing methods synchronize on this manager.
 */
package floatwindow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import bh.Logger;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatView.FloatView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;

import app.support.NavigationHelper;

import player.PlaybackProgressStore;
import ui.VideoPlayerManager;

public class FloatWindowManager {

    public final String tag = "FloatWindowManager";

    /**
     * True from the start of show until removeFloatView runs or a failed show resets it.
     */
    public boolean floatShowing = false;

    public FloatView floatView;

    public FrameLayout container;

    public BaseActivity activity;

    /**
     * The view is detached only when both references are set; the fields are cleared regardless,
     * so a second call just resets state.
     */
    public synchronized void removeFloatView() {
        floatShowing = false;
        if (container != null && floatView != null) {
            container.removeView(floatView);
        }
        floatView = null;
        container = null;
    }

    public final ListAudioPlayer buildPlayer() {
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        // Without a shared player, show draws nothing and leaves every field untouched.
        if (player == null) {
            return null;
        }
        player.setExpandable(false);
        player.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        player.setPlayerClickListener(new PlaybackProgressStore() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onPlayClick() {
                // Opens the play list at the track the same player is on now.
                NavigationHelper.openPlayList(player.getPlayList(), player.getPlayPosition(), true);
            }

            @Override
            public void onClose() {
                removeFloatView();
            }
        });
        return player;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    public synchronized void show(Context context) {
        if (context == null) {
            return;
        }
        ListAudioPlayer player = buildPlayer();
        if (player == null) {
            return;
        }
        try {
            floatShowing = true;
            floatView = new FloatView(context);
            floatView.addContentView(player);
            player.startProgressTimer();
            // Any exception here, such as a null activity when attachToActivity was not called, is
            // caught and logged, and floatShowing goes back to false.
            container = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
            container.addView(floatView);
        } catch (Exception e) {
            e.printStackTrace();
            floatShowing = false;
            Logger.error(tag, e.toString());
        }
    }

    public synchronized void attachToActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        // The float view is built with the application context, while its parent frame comes from
        // the activity.
        show(activity.getApplicationContext());
    }
}
