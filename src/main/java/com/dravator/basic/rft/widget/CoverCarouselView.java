/*
 * The cover carousel of the radio/TV page: a ViewPager2 (id viewPager2_carousel) whose pages are
 * inflated from a CarouselAdapter's layout and filled by its bindView, one page per item of the
 * list given to setAdapter. setMarginToParent insets the pages from the sides (in dp) so that the
 * neighbouring covers peek in; page scroll, selection and scroll-state changes go to the
 * OnPageChangeListener.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.rft.R;
import com.dravator.carousel.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import banner.CarouselAdapter;

/**
 * Holds one ViewPager2 as its only child and forwards its page events to one listener.
 */
public class CoverCarouselView extends FrameLayout {

    /**
     * Created in code, so attributes written on this view in XML do not reach the pager.
     */
    private final ViewPager2 pager;
    /**
     * A single listener; a new call to setOnPageChangeListener replaces it, and null drops the
     * events.
     */
    private OnPageChangeListener onPageChangeListener;

    public CoverCarouselView(Context context) {
        this(context, null);
    }

    public CoverCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        // Gives the pager the resource id viewPager2_carousel, so it can be found by that id.
        pager.setId(R.id.viewPager2_carousel);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Registered once here; each event is passed on unchanged only while a listener is set, so
        // one set later hears only later events.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Insets the pages by marginDp on the left and right, leaving room for the next covers. */
    public void setMarginToParent(int marginDp) {
        // dp to px, truncated by the cast: marginDp 20 at density 2.75 gives 55 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                getResources().getDisplayMetrics());
        // Relies on the pager's first child being its inner RecyclerView; if it is not, the call
        // does nothing.
        View inner = pager.getChildAt(0);
        if (inner instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) inner;
            // With clipToPadding off, neighbouring pages draw into the padding; on a 1080 px wide
            // view with 55 px a side, each page is 970 px wide.
            recyclerView.setPadding(px, 0, px, 0);
            recyclerView.setClipToPadding(false);
        }
    }

    /**
     * Each call builds a new adapter from a copy of items, so later changes to the caller's list
     * do not show until setAdapter is called again.
     */
    public <T> void setAdapter(CarouselAdapter<T> carouselAdapter, List<T> items) {
        pager.setAdapter(new PageAdapter<>(carouselAdapter, items));
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private static final class PageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CarouselAdapter<T> carouselAdapter;
        /**
         * The adapter's own list; only the constructor fills it.
         */
        private final List<T> items = new ArrayList<>();

        PageAdapter(CarouselAdapter<T> carouselAdapter, List<T> items) {
            this.carouselAdapter = carouselAdapter;
            // A null list gives zero pages.
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attach false; the pager's RecyclerView adds the page itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(carouselAdapter.getLayoutId(), parent, false);
            // ViewPager2 requires pages that fill it.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // bindView gets the page view and the item at the same index; it runs again each time
            // a recycled page shows another item.
            carouselAdapter.bindView(holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            // Counted from the copy, so it matches the list as it was at setAdapter.
            return items.size();
        }
    }
}
