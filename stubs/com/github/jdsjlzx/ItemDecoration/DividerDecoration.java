/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a horizontal line
 * of the given height and colour under each row of a vertical list, inset by the padding on
 * both sides. The rows an LRecyclerViewAdapter adds (refresh header, headers, load-more footer)
 * get none, nor the last row when setHideLastDivider(true). */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final boolean hideLastDivider;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color, boolean hideLastDivider) {
        this.height = height;
        this.padding = padding;
        this.hideLastDivider = hideLastDivider;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (wrapper.isRefreshHeader(position) || wrapper.isHeader(position) || wrapper.isFooter(position)) {
                return false;
            }
            int innerPosition = wrapper.getAdapterPosition(true, position);
            return !(hideLastDivider && innerPosition == wrapper.getInnerAdapter().getItemCount() - 1);
        }
        return !(hideLastDivider && position == adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        private int color = Color.LTGRAY;
        private boolean hideLastDivider;

        public Builder(Context context) {
            this.context = context;
            this.height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2f));
        }

        public Builder setHeight(@DimenRes int resource) {
            this.height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(@DimenRes int resource) {
            this.padding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setColorResource(@ColorRes int resource) {
            this.color = ContextCompat.getColor(context, resource);
            return this;
        }

        public Builder setHideLastDivider(boolean hideLastDivider) {
            this.hideLastDivider = hideLastDivider;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color, hideLastDivider);
        }
    }
}
