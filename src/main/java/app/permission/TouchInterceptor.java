package app.permission;

import android.view.MotionEvent;

/**
 * Represents the interface that must be implemented by interceptors of touch events.
 */
public interface TouchInterceptor {

    /**
     * Decides whether an event should be intercepted.
     *
     * @param event The {@link MotionEvent}.
     * @return True if the event should be intercepted by {@link #handleTouchEvent(MotionEvent)}.
     */
    boolean shouldInterceptTouch(MotionEvent event);

    /**
     * Handles a touch event.
     *
     * @param event The {@link MotionEvent}.
     * @return True if {@link MotionEvent} was handled by the interceptor.
     */
    boolean handleTouchEvent(MotionEvent event);
}
