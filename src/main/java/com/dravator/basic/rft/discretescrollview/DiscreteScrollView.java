/*
 * A horizontal list of cards that always comes to rest with one card centred (the programme
 * carousel of the radio/TV page). It uses DiscreteScrollLayoutManager and a snap helper: with
 * setSlideOnFling(true) a fling may pass several cards, otherwise it moves one card at a time.
 * ScrollStateChangeListener hears when a scroll starts (from the current card), how it goes
 * (offset towards the card that would be centred next) and where it ends.
 */
package com.dravator.basic.rft.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state: currentPosition is the card treated as current, updated when a scroll settles or
 * on scrollToPosition; scrolling pairs each onScrollStart with the next idle state.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    /**
     * Listeners are stored with the holder type erased; each callback loop iterates over a copy,
     * so a listener may add or remove listeners during a callback without
     * ConcurrentModificationException.
     */
    private final List<ScrollStateChangeListener<ViewHolder>> listeners = new ArrayList<>();
    /**
     * The centred card is always the view this helper picks; it is non-null once the constructor
     * has called setSlideOnFling.
     */
    private SnapHelper snapHelper;
    /**
     * NO_POSITION until the first settle, scrollToPosition or smoothScrollToPosition.
     */
    private int currentPosition = NO_POSITION;
    /**
     * Keeps onScrollStart to once per gesture, although the state goes from DRAGGING to SETTLING
     * without passing through idle.
     */
    private boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager is set before the snap helper is attached, so findCentredPosition has
        // both as soon as construction ends.
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // First non-idle state since the last idle; an unknown currentPosition is taken
                // from the card centred now, before it moves.
                if (newState != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true;
                    if (currentPosition == NO_POSITION) {
                        currentPosition = findCentredPosition();
                    }
                    // If that card has no laid-out holder, the scroll still counts as started but
                    // listeners get no onScrollStart.
                    ViewHolder holder = holderAt(currentPosition);
                    if (holder != null) {
                        for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(listeners)) {
                            l.onScrollStart(holder, currentPosition);
                        }
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    // A settle with no snap view (e.g. an empty adapter) keeps the old
                    // currentPosition and sends no onScrollEnd.
                    scrolling = false;
                    int position = findCentredPosition();
                    if (position != NO_POSITION) {
                        currentPosition = position;
                        ViewHolder holder = holderAt(position);
                        if (holder != null) {
                            for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(listeners)) {
                                l.onScrollEnd(holder, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Skips the snap search on every scroll frame when nobody listens.
                if (listeners.isEmpty()) {
                    return;
                }
                int newPosition = findCentredPosition();
                if (newPosition == NO_POSITION) {
                    return;
                }
                // Before any settle both ends are the same card, so onScroll reports from == to.
                int from = currentPosition == NO_POSITION ? newPosition : currentPosition;
                float offset = 0f;
                View newView = getLayoutManager() != null ? getLayoutManager().findViewByPosition(newPosition) : null;
                if (newView != null && newView.getWidth() > 0) {
                    float centre = getWidth() / 2f;
                    float viewCentre = (newView.getLeft() + newView.getRight()) / 2f;
                    // Example: list width 1000 gives centre 500; the new card spans 200..600
                    // (width 400, centre 400), so offset = (500 − 400) / 400 = 0.25; it is clamped
                    // to [−1, 1] and stays 0 when the view is missing or has no width.
                    offset = Math.max(-1f, Math.min(1f, (centre - viewCentre) / newView.getWidth()));
                }
                for (ScrollStateChangeListener<ViewHolder> l : new ArrayList<>(listeners)) {
                    // Either holder may be null when that position is not laid out.
                    l.onScroll(offset, from, newPosition, holderAt(from), holderAt(newPosition));
                }
            }
        });
    }

    private ViewHolder holderAt(int position) {
        // NO_POSITION maps to null without a lookup.
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    private int findCentredPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager == null || snapHelper == null) {
            return NO_POSITION;
        }
        View view = snapHelper.findSnapView(manager);
        // getChildAdapterPosition can itself give NO_POSITION, e.g. for a view whose item was just
        // removed.
        return view == null ? NO_POSITION : getChildAdapterPosition(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<T> listener) {
        // Generics are invariant, so the cast goes through a wildcard; a listener typed for a
        // holder class the adapter does not create fails with ClassCastException only when called
        // back.
        listeners.add((ScrollStateChangeListener<ViewHolder>) (ScrollStateChangeListener<?>) listener);
    }

    public <T extends ViewHolder> void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<T> listener) {
        // Removal matches by equals, normally the same instance that was added.
        listeners.remove(listener);
    }

    /** true: a fling may pass several cards; false: one card per swipe. */
    public void setSlideOnFling(boolean slideOnFling) {
        // The old helper must be detached first: attaching a second SnapHelper while a fling
        // listener is set throws IllegalStateException.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** The adapter position of the centred card, or NO_POSITION before the first layout. */
    public int getCurrentItem() {
        int position = findCentredPosition();
        // Falls back to the last recorded card when no view is snapped, e.g. before layout.
        return position != NO_POSITION ? position : currentPosition;
    }

    /** Touch scrolls only while the layout manager lets the user scroll (setScrollEnabled). */
    private boolean userCanScroll() {
        // Any other layout manager always allows touch scrolling.
        return !(getLayoutManager() instanceof DiscreteScrollLayoutManager)
                || ((DiscreteScrollLayoutManager) getLayoutManager()).isScrollEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When scrolling is off, super is never called: returning false lets children keep the
        // touches and the list does not consume them.
        return userCanScroll() && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return userCanScroll() && super.onTouchEvent(e);
    }

    @Override
    public void scrollToPosition(int position) {
        // The target is recorded before the jump, so the next gesture's onScrollStart starts from
        // this card.
        currentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // Records the card centred before the animation, so onScroll reports from it; the target
        // becomes current when the scroll settles.
        currentPosition = getCurrentItem();
        super.smoothScrollToPosition(position);
    }
}
