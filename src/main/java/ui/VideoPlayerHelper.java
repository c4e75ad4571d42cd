/*
 * Video player chores of a few screens: sizing a detail page's player (landscape 16:9 or portrait
 * across the screen, through ViewSizeHelper), releasing the shared player and leaving its
 * fullscreen (through VideoPlayerManager), registering the shared audio player, and the player a
 * web page embeds over itself through the JavaScript bridge: a platform VideoView with playback
 * controls, placed at the given pixel position and size inside the web view and removed again by
 * destroy.
 */
package ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

import uihelper.ViewSizeHelper;

public final class VideoPlayerHelper {

    private static final VideoPlayerHelper INSTANCE = new VideoPlayerHelper();

    /** The player embedded in a web page, if any. */
    private VideoView embedded;

    private VideoPlayerHelper() {
    }

    public static VideoPlayerHelper getInstance() {
        return INSTANCE;
    }

    // ---- shared players ----

    public static void releaseAll() {
        VideoPlayerManager.releaseAll();
    }

    public static boolean backFromFullscreen(Context context) {
        return VideoPlayerManager.backFromWindowFull(context);
    }

    public void setAudioPlayer(ListAudioPlayer player) {
        VideoPlayerManager.getInstance().setAudioPlayer(player);
    }

    // ---- detail page players ----

    /** A 16:9 player across the screen less marginDp. */
    public void initLandscapePlayer(Context context, View player, int marginDp) {
        ViewSizeHelper.getInstance().setVideoSize(context, player, marginDp);
    }

    /** A portrait player across the screen less marginDp. */
    public void initPortraitPlayer(Context context, View player, int marginDp) {
        ViewSizeHelper.getInstance().setVerticalVideoSize(context, player, marginDp);
    }

    // ---- player embedded in a web page ----

    /** Plays url in a player laid over webView at (x, y), width by height pixels. */
    public void embed(ViewGroup webView, String url, int x, int y, int width, int height) {
        if (webView == null || url == null || url.isEmpty()) {
            return;
        }
        destroy();
        VideoView player = new VideoView(webView.getContext());
        MediaController controller = new MediaController(webView.getContext());
        controller.setAnchorView(player);
        player.setMediaController(controller);
        ViewGroup.LayoutParams lp;
        if (webView instanceof AbsoluteLayout) {
            lp = new AbsoluteLayout.LayoutParams(width, height, x, y);
        } else {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
            flp.leftMargin = x;
            flp.topMargin = y;
            lp = flp;
        }
        webView.addView(player, lp);
        player.setVideoURI(Uri.parse(url));
        player.setOnPreparedListener(mp -> player.start());
        embedded = player;
    }

    /** Stops and removes the embedded player. */
    public void destroy() {
        VideoView player = embedded;
        embedded = null;
        if (player == null) {
            return;
        }
        player.stopPlayback();
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }
}
