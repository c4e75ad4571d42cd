/*
 * Banner carousel of news items: each page shows the item's cover picture (Glide) with its title
 * on a dark strip, pages turn by themselves every four seconds and wrap around, and dots under
 * the pages mark the current one in the given colour. Style 1 shows the pages as inset
 * cards, any other style edge to edge. A tap on a page is reported to the OnItemClickListener set
 * on the view or, when none is set, to the context if it is one.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommonCarouselView<T> extends FrameLayout {

    /**
     * The delay before each automatic page turn, counted again after every turn.
     */
    private static final long PAGE_INTERVAL_MS = 4000;

    public final ViewPager2 pager;
    public final LinearLayout dots;
    /**
     * A copy of the bound data. Pager positions map to entries as position % size.
     */
    public final List<T> items = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;
    /**
     * The context from bindData, used as the click receiver only when no listener is set.
     */
    public Context clickContext;
    public int style;
    public int selectedColor = Color.WHITE;
    /**
     * A single Runnable instance, so removeCallbacks always cancels the pending turn before a new
     * one is posted.
     */
    private final Runnable autoTurn = this::turnPage;

    public CommonCarouselView(Context context) {
        this(context, null);
    }

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        // Keeps the dots in step with swipes as well as automatic turns.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // The dots sit 12dp from the end edge and 10dp from the bottom.
        dotsParams.setMargins(0, 0, dp(12), dp(10));
        addView(dots, dotsParams);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Shows the items with the page style and the colour of the current page's dot.
     */
    public void bindData(Context context, List<T> data, int style, int selectedColor) {
        this.clickContext = context;
        this.style = style;
        this.selectedColor = selectedColor;
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            // The adapter is told first, so the new item count applies before setCurrentItem.
            adapter.notifyDataSetChanged();
        }
        // Start in the middle of the looping range, on the first item.
        int start = items.isEmpty() ? 0 : (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % items.size());
        // For example, Integer.MAX_VALUE / 2 is 1073741823. With 2 items the remainder is 1,
        // giving 1073741822, which maps to item 0 and leaves about a billion pages in each
        // direction. An empty list starts at 0.
        pager.setCurrentItem(start, false);
        // Dots are built after the position is set, so the first dot is the one highlighted.
        buildDots();
        // Restarting gives the new data a full interval on its first page.
        restartAutoTurn();
    }

    public void setCarouselData(Context context, List<T> data, int style, int selectedColor) {
        bindData(context, data, style, selectedColor);
    }

    public void setupCarousel(Context context, List<T> data, int style, int selectedColor) {
        bindData(context, data, style, selectedColor);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void buildDots() {
        dots.removeAllViews();
        // No dots are shown for zero or one item.
        if (items.size() < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            // Dots are 6dp circles with 3dp before each.
            params.leftMargin = dp(3);
            dots.addView(dot, params);
        }
        updateDots();
    }

    private void updateDots() {
        if (items.isEmpty()) {
            return;
        }
        // The pager position is mapped back to an item index to pick the highlighted dot.
        int current = pager.getCurrentItem() % items.size();
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The other dots are drawn in half-transparent white.
            shape.setColor(i == current ? selectedColor : Color.parseColor("#80FFFFFF"));
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private void restartAutoTurn() {
        removeCallbacks(autoTurn);
        // The turn is posted only while attached and with more than one item. onAttachedToWindow
        // calls this again when the view returns to a window.
        if (items.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoTurn, PAGE_INTERVAL_MS);
        }
    }

    private void turnPage() {
        if (items.size() > 1) {
            // Moves forward one page with animation; with Integer.MAX_VALUE pages, a next page is
            // always there.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        // Reschedules itself, so pages keep turning every four seconds while attached.
        restartAutoTurn();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so no page turns while the view is off the window.
        removeCallbacks(autoTurn);
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unchecked")
    private void onPageClick(int index) {
        // The index has already been reduced modulo the item count by onBindViewHolder.
        T item = items.get(index);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, index);
        } else if (clickContext instanceof OnItemClickListener) {
            ((OnItemClickListener<T>) clickContext).onItemClick(item, index);
        }
    }

    private static String imageOf(Object item) {
        if (item instanceof NewsItemBean) {
            // A NewsItemBean supplies its getMCoverImg_s value. Any other item uses its toString
            // as the Glide source, and null stays null.
            return ((NewsItemBean) item).getMCoverImg_s();
        }
        return item == null ? null : item.toString();
    }

    private static String titleOf(Object item) {
        // Items that are not NewsItemBean get a null title, which hides the strip.
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getTitle() : null;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setSingleLine();
            title.setBackgroundColor(Color.parseColor("#66000000"));
            // The 80dp end padding keeps the single-line title out of the bottom-end corner where
            // the dots sit.
            title.setPadding(dp(12), dp(6), dp(80), dp(6));
            page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // For example, with 3 items, position 1073741824 maps to index 1.
            int index = position % items.size();
            Object item = items.get(index);
            FrameLayout page = (FrameLayout) holder.itemView;
            // Padding is set on every bind because holders are reused between styles and
            // positions. Style 1 insets the page 12dp on each side.
            int inset = style == 1 ? dp(12) : 0;
            page.setPadding(inset, 0, inset, 0);
            ImageView image = (ImageView) page.getChildAt(0);
            Glide.with(image).load(imageOf(item)).into(image);
            TextView title = (TextView) page.getChildAt(1);
            String text = titleOf(item);
            title.setText(text);
            // The title strip is hidden when the title is null or empty.
            title.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
            // The click listener is replaced on each bind so a tap reports the item currently
            // bound to this holder.
            page.setOnClickListener(v -> onPageClick(index));
        }

        @Override
        public int getItemCount() {
            // One item gives a single page that does not loop. Two or more give Integer.MAX_VALUE
            // pages for endless wrapping.
            return items.isEmpty() ? 0 : (items.size() == 1 ? 1 : Integer.MAX_VALUE);
        }
    }
}
