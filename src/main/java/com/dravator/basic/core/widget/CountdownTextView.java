/*
 * Text view that counts down to a programme's start time: start ticks once a second, telling the
 * listener the seconds left (onTick(secondsLeft, secondsOfMinute)) until the time is reached,
 * then onFinish. The countdown stops when the view leaves the window.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.support.DateUtils;

public class CountdownTextView extends AppCompatTextView {

    public interface CountdownListener {
        void onTick(long secondsLeft, long secondsOfMinute);

        void onFinish();
    }

    public String startTime;
    public CountdownListener countdownListener;
    private final Runnable tick = this::tick;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public CountdownTextView setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
        return this;
    }

    public void start() {
        removeCallbacks(tick);
        tick();
    }

    private void tick() {
        long left = DateUtils.getSecondsUntil(startTime);
        if (left <= 0) {
            if (countdownListener != null) {
                countdownListener.onFinish();
            }
            return;
        }
        if (countdownListener != null) {
            countdownListener.onTick(left, left % 60);
        }
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
