/*
 * Small video window that keeps playing a video or stream after its screen is left: it holds an
 * XYVideoPlayer that continues from the position it is given, and a close button that stops the
 * player and removes the window. The content id and type (1000 video, 1001 live, 1002 and 1003
 * on-demand programmes) say what is playing.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FloatPlayerView extends FrameLayout {

    public final XYVideoPlayer player;
    public final ImageView closeButton;
    public String contentId;
    public int contentType;
    public boolean live;

    public FloatPlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        player = new XYVideoPlayer(context);
        player.setShowPlayBtn(true);
        player.getFullscreenButton().setVisibility(GONE);
        player.getBackButton().setVisibility(GONE);
        addView(player, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        closeButton.setPadding(pad, pad, pad, pad);
        closeButton.setOnClickListener(v -> close());
        addView(closeButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Plays url from positionMs; the same as setUp, setPlayInfo and bindVideo.
     */
    public void startPlay(String url, String id, int type, String title, long positionMs, boolean isLive) {
        contentId = id;
        contentType = type;
        live = isLive;
        player.setLive(isLive);
        player.setUpLazy(url, !isLive, null, null, title);
        player.setPlayTag(id);
        if (!isLive && positionMs > 0) {
            player.setSeekOnStart(positionMs);
        }
        player.startPlayLogic();
    }

    public void setUp(String url, String id, int type, String title, long positionMs, boolean isLive) {
        startPlay(url, id, type, title, positionMs, isLive);
    }

    public void setPlayInfo(String url, String id, int type, String title, long positionMs, boolean isLive) {
        startPlay(url, id, type, title, positionMs, isLive);
    }

    public void bindVideo(String url, String id, int type, String title, long positionMs, boolean isLive) {
        startPlay(url, id, type, title, positionMs, isLive);
    }

    public void setVideoInfo(String url, String id, int type, String title, long positionMs) {
        startPlay(url, id, type, title, positionMs, false);
    }

    /**
     * Stops the player and takes the window off the screen.
     */
    public void close() {
        player.release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        } else if (isAttachedToWindow()) {
            // Shown as a window of its own: the window manager removes it.
            android.view.WindowManager windowManager = (android.view.WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                windowManager.removeView(this);
            } catch (IllegalArgumentException e) {
                // Not added through this window manager; hiding it below is all that is left.
            }
        }
        setVisibility(GONE);
    }
}
