/*
 * Player of one voice message in a radio/TV chat room: a compact GSYVideoPlayer with just the
 * play/pause button and a text showing the message's length (getCurrentTimeTextView); the back and
 * full-screen buttons of the base player are hidden.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class AudioMsgPlayer extends GSYVideoPlayer {

    private TextView currentTimeTextView;

    public AudioMsgPlayer(Context context) {
        super(context);
        init(context);
    }

    public AudioMsgPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioMsgPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (getBackButton() != null) {
            getBackButton().setVisibility(View.GONE);
        }
        if (getFullscreenButton() != null) {
            getFullscreenButton().setVisibility(View.GONE);
        }
        if (getTitleTextView() != null) {
            getTitleTextView().setVisibility(View.GONE);
        }
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setPadding(pad, 0, pad, 0);
        currentTimeTextView.setSingleLine(true);
        addView(currentTimeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** The text that shows the message's length (or the playing time). */
    public TextView getCurrentTimeTextView() {
        return currentTimeTextView;
    }
}
