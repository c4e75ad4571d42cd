/*
 * Shared body of the carousels: a ViewPager2 showing the pages of a RecyclerView adapter, looped
 * when setInfinite is on (the pages repeat in both directions) and turned automatically every
 * playDuration milliseconds while more than one page exists, with a row of dots under it for the
 * current page. Carousels that take taps themselves get the page's position in the adapter.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The pager never sees the caller's adapter directly. LoopAdapter stands between them and maps
 * each pager page to an inner item, and innerObserver rebuilds pages, dots and the auto turn
 * whenever that adapter changes.
 */
abstract class LoopingCarousel extends FrameLayout {

    /**
     * Pages of the loop: page p shows the adapter's item p % count.
     */
    private static final int LOOP_PAGES = 10000;

    public final ViewPager2 pager;
    public final LinearLayout dots;
    /**
     * Observed through innerObserver from showAdapter until the next adapter replaces it.
     */
    protected RecyclerView.Adapter inner;
    /**
     * Looping also needs at least two items, so a single page never repeats.
     */
    protected boolean infinite;
    /**
     * In milliseconds. A value of 0 or less stops the auto turn, and a new value is used from the
     * next restartAutoTurn.
     */
    protected int playDuration = 4000;
    protected int dotSelectedColor = Color.WHITE;
    protected int dotNormalColor = Color.parseColor("#80FFFFFF");
    /**
     * A value of 0 means no resource, and updateDots draws a 6dp oval instead.
     */
    protected int dotSelectedRes;
    protected int dotNormalRes;
    /**
     * One shared Runnable, so removeCallbacks can cancel the pending turn before a new one is
     * posted.
     */
    private final Runnable autoTurn = this::turnPage;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    /**
     * Every kind of change goes through refresh, which also returns the pager to the first item.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh();
        }
    };

    LoopingCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(loopAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
                // Listeners get data positions. For example, with 3 items, page 4999 is reported
                // as 4999 % 3 = 2.
                onRealPageSelected(realPosition(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onRealPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dots, dotParams);
    }

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    protected void onRealPageSelected(int position) {
    }

    protected void onRealPageScrolled(int position, float offset, int offsetPixels) {
    }

    protected void onPageClick(int position) {
    }

    /**
     * Whether this carousel takes taps on its pages itself (else the adapter handles them).
     */
    protected boolean reportsPageClicks() {
        return false;
    }

    /**
     * Shows the pages of this adapter.
     */
    protected void showAdapter(RecyclerView.Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(innerObserver);
        }
        inner = adapter;
        if (inner != null) {
            inner.registerAdapterDataObserver(innerObserver);
        }
        refresh();
    }

    protected int realCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    private boolean looping() {
        return infinite && realCount() > 1;
    }

    private int realPosition(int page) {
        int count = realCount();
        // The check for zero items avoids dividing by zero while no adapter or no item exists.
        return count == 0 ? 0 : page % count;
    }

    private void refresh() {
        // Notifies the pager before moving it, so the page count is already LOOP_PAGES or
        // realCount when setCurrentItem runs.
        loopAdapter.notifyDataSetChanged();
        if (looping()) {
            int middle = LOOP_PAGES / 2;
            // Starts near the middle on a page that maps to item 0, so the user can swipe both
            // ways. With 3 items, middle is 5000, 5000 % 3 = 2, and the pager goes to page 4998.
            pager.setCurrentItem(middle - middle % realCount(), false);
        } else {
            pager.setCurrentItem(0, false);
        }
        buildDots();
        restartAutoTurn();
    }

    public void setInfinite(boolean infinite) {
        // Setting the same value again does nothing, so the current page is not reset.
        if (this.infinite != infinite) {
            this.infinite = infinite;
            refresh();
        }
    }

    public void setIndicatorsVisibility(int visibility) {
        dots.setVisibility(visibility);
    }

    private void buildDots() {
        dots.removeAllViews();
        int count = realCount();
        // One page or none gets no dots.
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(2);
            params.rightMargin = dp(2);
            dots.addView(dot, params);
        }
        updateDots();
    }

    protected void updateDots() {
        int current = realPosition(pager.getCurrentItem());
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            boolean selected = i == current;
            int res = selected ? dotSelectedRes : dotNormalRes;
            // A resource of 0, or one that cannot be loaded, falls back to an oval 6dp wide.
            Drawable drawable = res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
            if (drawable == null) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setSize(dp(6), dp(6));
                drawable = shape;
            }
            // mutate keeps the tint on this dot's drawable from reaching other users of the same
            // resource drawable.
            drawable = drawable.mutate();
            drawable.setTint(selected ? dotSelectedColor : dotNormalColor);
            dot.setBackground(drawable);
            ViewGroup.LayoutParams params = dot.getLayoutParams();
            // Never smaller than 4dp, even for drawables with no intrinsic size.
            params.width = Math.max(drawable.getIntrinsicWidth(), dp(4));
            params.height = Math.max(drawable.getIntrinsicHeight(), dp(4));
            dot.setLayoutParams(params);
        }
    }

    private void restartAutoTurn() {
        removeCallbacks(autoTurn);
        // Posts only while attached. onAttachedToWindow calls this again, so a carousel filled
        // while detached starts turning once it is shown.
        if (realCount() > 1 && playDuration > 0 && isAttachedToWindow()) {
            postDelayed(autoTurn, playDuration);
        }
    }

    private void turnPage() {
        int next = pager.getCurrentItem() + 1;
        // Without looping, the last page wraps to 0.
        if (!looping() && next >= realCount()) {
            next = 0;
        } else if (next >= LOOP_PAGES) {
            int middle = LOOP_PAGES / 2;
            // Near the end of the loop pages, jumps back to the middle copy of the same item
            // without animation. With 3 items and the current page 9999, next is 10000, so the
            // pager jumps to 4998 + 9999 % 3 = 4998 and next becomes 4999.
            pager.setCurrentItem(middle - middle % realCount() + realPosition(next - 1), false);
            next = pager.getCurrentItem() + 1;
        }
        // Animates every turn except the wrap to page 0.
        pager.setCurrentItem(next, next != 0);
        // Schedules the following turn, so pages keep turning until detach or until fewer than two
        // items remain.
        restartAutoTurn();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so nothing runs while the view is off screen.
        removeCallbacks(autoTurn);
        super.onDetachedFromWindow();
    }

    /**
     * Pages of the pager, each delegated to the inner adapter's item.
     */
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Reports LOOP_PAGES only while looping, otherwise one page per inner item.
            return looping() ? LOOP_PAGES : realCount();
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getItemViewType(int position) {
            // View types come from the inner adapter at the mapped position. Holders created for
            // them are bound at any page showing the same item.
            return inner.getItemViewType(realPosition(position));
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            // ViewPager2 pages must fill the pager.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int real = realPosition(position);
            inner.onBindViewHolder(holder, real);
            if (reportsPageClicks()) {
                // The listener captures the mapped index. It is set only when this carousel
                // handles taps, so otherwise the adapter's own listeners stay in place.
                holder.itemView.setOnClickListener(v -> onPageClick(real));
            }
        }
    }
}
