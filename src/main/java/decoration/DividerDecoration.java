/*
 * Draws a divider between RecyclerView items: lines across a vertical list, bars between the
 * items of a horizontal list. The divider is a drawable (its intrinsic height, or width in a
 * horizontal list, is the divider's size) or, through the Builder, a colour with a size from
 * dimension resources. By default there is no divider before the first or after the last item;
 * the Builder can add both. An inset (dp) moves the start of every line inward.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the resource did not load; onDraw then draws nothing.
     */
    private final Drawable divider;
    /**
     * -1 means "take the drawable's intrinsic size" (the constructors); the Builder always passes
     * a pixel size of 0 or more.
     */
    private final int size;
    /**
     * Pixels cut from the start of each line: from the left in a vertical list, from the top in a
     * horizontal one. The Builder passes 0.
     */
    private final int inset;
    private final boolean showFirst;
    private final boolean showLast;

    public DividerDecoration(Context context, @DrawableRes int drawableRes) {
        this(context, drawableRes, 0);
    }

    /** insetDp: how far (dp) each divider starts from the list's start edge. */
    public DividerDecoration(Context context, @DrawableRes int drawableRes, int insetDp) {
        // The inset is converted to pixels by screen density, so 16dp at density 3.0 becomes 48px.
        this(ContextCompat.getDrawable(context, drawableRes), -1,
                Math.round(insetDp * context.getResources().getDisplayMetrics().density), false, false);
    }

    private DividerDecoration(Drawable divider, int size, int inset, boolean showFirst, boolean showLast) {
        this.divider = divider;
        this.size = size;
        this.inset = inset;
        this.showFirst = showFirst;
        this.showLast = showLast;
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Only a horizontal LinearLayoutManager, or a subclass of it, counts as horizontal. Any
        // other layout manager gets vertical dividers.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private int dividerSize(boolean horizontal) {
        if (size >= 0) {
            return size;
        }
        if (divider == null) {
            return 0;
        }
        // A drawable with no intrinsic size, such as a plain ColorDrawable whose intrinsic size is
        // -1, still gets 1px. A 2px-high shape drawable in a vertical list gives 2.
        int s = horizontal ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // This is the adapter's full item count, so the last item is recognised even when it is
        // off screen.
        int count = state.getItemCount();
        boolean horizontal = isHorizontal(parent);
        int s = dividerSize(horizontal);
        int before = position == 0 && showFirst ? s : 0;
        // With 3 items and neither flag set, positions 0 and 1 reserve s after themselves and
        // position 2 reserves nothing. onDraw paints into exactly these gaps.
        int after = position < count - 1 || showLast ? s : 0;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int s = dividerSize(horizontal);
        int count = state.getItemCount();
        // Only attached children are visited. Their translation is added below so that dividers
        // move with items during animations.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                int top = parent.getPaddingTop() + inset;
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (position < count - 1 || showLast) {
                    // The bar starts at the child's right edge plus its margin, filling the space
                    // getItemOffsets reserved after it.
                    int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                    divider.setBounds(left, top, left + s, bottom);
                    divider.draw(c);
                }
                if (position == 0 && showFirst) {
                    // The leading bar ends just before the first child's left margin.
                    int right = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
                    divider.setBounds(right - s, top, right, bottom);
                    divider.draw(c);
                }
            } else {
                int left = parent.getPaddingLeft() + inset;
                int right = parent.getWidth() - parent.getPaddingRight();
                if (position < count - 1 || showLast) {
                    // The line starts below the child's bottom margin and is s pixels tall,
                    // spanning the width minus padding and inset.
                    int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                    divider.setBounds(left, top, right, top + s);
                    divider.draw(c);
                }
                if (position == 0 && showFirst) {
                    // The leading line ends just above the first child's top margin.
                    int bottom = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
                    divider.setBounds(left, bottom - s, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }

    /** Builds a colour divider with a size from resources. */
    public static class Builder {
        private final Context context;
        /**
         * The size defaults to 1px when sizeResId is never called.
         */
        private int size = 1;
        /**
         * Left at 0 without colorResId, which as an ARGB colour is fully transparent, so the gap
         * is reserved but nothing shows.
         */
        private int color;
        private boolean showFirst;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sizeResId(@DimenRes int sizeRes) {
            // Converts the dimension to whole pixels.
            this.size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        public Builder colorResId(@ColorRes int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder showFirstDivider() {
            this.showFirst = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLast = true;
            return this;
        }

        public DividerDecoration build() {
            // Inset is always 0, so Builder dividers run across the list's full padded width.
            return new DividerDecoration(new ColorDrawable(color), size, 0, showFirst, showLast);
        }
    }
}
