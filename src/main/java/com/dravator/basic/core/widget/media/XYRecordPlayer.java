/*
 * Player of a recorded voice answer or question in the politics Q&A lists: setUp takes the
 * recording's address and startPlayLogic plays it through the shared player manager, stopping
 * whatever else was playing.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class XYRecordPlayer extends GSYVideoPlayer {

    public XYRecordPlayer(Context context) {
        super(context);
        init();
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getFullscreenButton().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }
}
