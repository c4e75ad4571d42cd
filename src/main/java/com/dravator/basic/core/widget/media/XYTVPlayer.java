/*
 * Player of the TV and radio channel page: an XYVideoPlayer set up for live streams
 * (initLiveView), for the playback notification of background audio (setNotify, clearNotify)
 * and for turning fullscreen with the video's shape (prepareRotation).
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

public class XYTVPlayer extends XYVideoPlayer {

    public XYTVPlayer(Context context) {
        super(context);
    }

    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Live layout: the title shows and the start button sits at the bottom left.
     */
    public void initLiveView() {
        setLive(true);
        getTitleTextView().setVisibility(VISIBLE);
        setPlayButtonPosition(PLAY_BUTTON_BOTTOM_LEFT);
    }

    public void clearNotify() {
        setNotify(false);
    }

    /**
     * Fullscreen follows the video's shape, so a portrait stream stays upright.
     */
    public void prepareRotation() {
        setAutoFullWithSize(true);
    }
}
