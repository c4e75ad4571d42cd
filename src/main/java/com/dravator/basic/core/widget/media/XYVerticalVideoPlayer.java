/*
 * Portrait video player of the short-video preview: an XYVideoPlayer whose picture fits the
 * screen, which passes every touch to a TouchCallBack (so the screen can show its own play
 * button) and reports the playing position about twice a second to a VideoProgressListener.
 * getTvTotalTime shows the video's length.
 */
package com.dravator.basic.core.widget.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Locale;

/**
 * Watches touches to report taps and runs a self-rescheduling progress tick while the player is in
 * the playing state.
 */
public class XYVerticalVideoPlayer extends XYVideoPlayer {

    public interface TouchCallBack {
        void onTouch(MotionEvent event);

        /** A short touch without movement (a tap) on the picture. */
        default void onTap() {
        }
    }

    public interface VideoProgressListener {
        void onProgress(long buffered, long progress, long currentPosition, long duration);
    }

    /**
     * A 500 ms interval gives about two progress reports a second.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    public TouchCallBack touchCallBack;
    private long tapDownTime;
    private float tapDownX;
    private float tapDownY;
    public VideoProgressListener videoProgressListener;
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the tick that was posted.
     */
    private final Runnable progressTick = this::reportProgress;

    public XYVerticalVideoPlayer(Context context) {
        super(context);
    }

    public XYVerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        this.videoProgressListener = listener;
    }

    public void setCoverImage(String url, int placeholder) {
        loadCoverImage(url, placeholder);
    }

    /**
     * Portrait layout: the picture is fitted whole and the title hidden.
     */
    public void setupUi() {
        setDetailVerticalVideoPlay(true);
        getTitleTextView().setVisibility(GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The player handles the event first. The callback then sees every event whether or not it
        // was handled, and the result is returned unchanged.
        boolean handled = super.dispatchTouchEvent(ev);
        if (touchCallBack != null) {
            touchCallBack.onTouch(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                tapDownTime = ev.getEventTime();
                tapDownX = ev.getX();
                tapDownY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                int slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // An up event counts as a tap when it comes within twice the tap timeout of the
                // down event and within the touch slop on both axes. With a 100 ms timeout that
                // limit is 200 ms.
                if (ev.getEventTime() - tapDownTime < android.view.ViewConfiguration.getTapTimeout() * 2L
                        && Math.abs(ev.getX() - tapDownX) < slop && Math.abs(ev.getY() - tapDownY) < slop) {
                    touchCallBack.onTap();
                }
            }
        }
        return handled;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Each state change cancels any pending tick, and only the playing state starts a new one,
        // so pausing, completion or an error stop the reports.
        removeCallbacks(progressTick);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTick);
        }
    }

    private void reportProgress() {
        // When ownsPlayback returns false, the tick ends without rescheduling itself.
        if (!ownsPlayback()) {
            return;
        }
        long position = getGSYVideoManager().getCurrentPosition();
        long duration = getGSYVideoManager().getDuration();
        if (duration > 0) {
            long seconds = duration / 1000;
            // 125000 ms gives 125 s and shows "02:05". Minutes are not wrapped at 60, so 3725 s
            // shows "62:05".
            getTvTotalTime().setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        if (videoProgressListener != null) {
            // The progress is a whole percentage: 30000 of 120000 ms gives 25, and a duration of 0
            // or less gives 0. The buffered value passed on is always 0.
            long progress = duration > 0 ? position * 100 / duration : 0;
            videoProgressListener.onProgress(0, progress, position, duration);
        }
        // The tick reschedules itself only while the state is still playing.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed before the view leaves the window, so none runs on a detached
        // player.
        removeCallbacks(progressTick);
        super.onDetachedFromWindow();
    }
}
