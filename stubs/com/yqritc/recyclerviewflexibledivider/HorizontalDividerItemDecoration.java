/* Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which no
 * registry serves: horizontal dividers under the rows of a vertical list, built with Builder
 * (colour or drawable, size, left/right margins, first/last divider, visibility provider). */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colour, drawable, size and margins are one fixed value for the whole list here, unlike the
 * library, whose builder also takes providers that choose them per position.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.drawable, builder.color, builder.resolveSize(), builder.showFirstDivider,
                builder.showLastDivider, builder.visibilityProvider);
        this.leftMargin = builder.leftMargin;
        this.rightMargin = builder.rightMargin;
    }

    @Override
    protected Rect getDividerBounds(RecyclerView parent, View child, boolean before) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int translationY = Math.round(child.getTranslationY());
        Rect bounds = new Rect();
        bounds.left = parent.getPaddingLeft() + leftMargin + Math.round(child.getTranslationX());
        bounds.right = parent.getWidth() - parent.getPaddingRight() - rightMargin + Math.round(child.getTranslationX());
        if (before) {
            bounds.bottom = child.getTop() - lp.topMargin + translationY;
            bounds.top = bounds.bottom - size;
        } else {
            bounds.top = child.getBottom() + lp.bottomMargin + translationY;
            bounds.bottom = bounds.top + size;
        }
        return bounds;
    }

    @Override
    protected void setOffset(Rect outRect, boolean before) {
        if (before) {
            outRect.top = size;
        } else {
            outRect.bottom = size;
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;
        private Integer color;
        private int size = -1;
        private int leftMargin;
        private int rightMargin;
        private boolean showFirstDivider;
        private boolean showLastDivider;
        private FlexibleDividerDecoration.VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            this.drawable = null;
            return this;
        }

        public Builder colorResId(@ColorRes int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        /** A drawable (or colour) resource drawn as the divider. */
        public Builder drawable(@DrawableRes int id) {
            this.drawable = ContextCompat.getDrawable(context, id);
            this.color = null;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public Builder margin(int margin) {
            return margin(margin, margin);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder marginResId(@DimenRes int marginId) {
            return marginResId(marginId, marginId);
        }

        public Builder marginResId(@DimenRes int leftMarginId, @DimenRes int rightMarginId) {
            return margin(context.getResources().getDimensionPixelSize(leftMarginId),
                    context.getResources().getDimensionPixelSize(rightMarginId));
        }

        public Builder showFirstDivider() {
            this.showFirstDivider = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public Builder visibilityProvider(FlexibleDividerDecoration.VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return this;
        }

        int resolveSize() {
            if (size >= 0) {
                return size;
            }
            if (drawable != null && drawable.getIntrinsicHeight() > 0) {
                return drawable.getIntrinsicHeight();
            }
            return 2;
        }

        public HorizontalDividerItemDecoration build() {
            if (drawable == null && color == null) {
                // Like a list view, the theme's list divider unless a colour or drawable is given.
                TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                drawable = a.getDrawable(0);
                a.recycle();
            }
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
