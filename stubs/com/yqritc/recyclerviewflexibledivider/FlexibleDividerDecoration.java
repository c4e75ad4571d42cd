/* Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which no
 * registry serves: the common part of its dividers, a drawable or a colour of some size drawn
 * between rows, optionally also before the first and after the last row, and hidden for the rows
 * a VisibilityProvider names. */
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Says for an adapter position whether its divider is hidden. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Drawable drawable;
    protected final Paint paint;
    protected final int size;
    protected final boolean showFirstDivider;
    protected final boolean showLastDivider;
    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Drawable drawable, Integer color, int size, boolean showFirstDivider,
                                        boolean showLastDivider, VisibilityProvider visibilityProvider) {
        this.drawable = drawable;
        if (drawable == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color != null ? color : 0xFFDDDDDD);
        } else {
            paint = null;
        }
        this.size = size;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
        this.visibilityProvider = visibilityProvider;
    }

    /** The divider's rectangle after (or, with before, ahead of) the child. */
    protected abstract Rect getDividerBounds(RecyclerView parent, View child, boolean before);

    /** Sets the room for the divider after (or ahead of) the row. */
    protected abstract void setOffset(Rect outRect, boolean before);

    private boolean hasDividerAfter(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        if (!showLastDivider && position >= adapter.getItemCount() - 1) {
            return false;
        }
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    private boolean hasDividerBefore(int position, RecyclerView parent) {
        return showFirstDivider && position == 0
                && (visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (hasDividerBefore(position, parent)) {
            setOffset(outRect, true);
        }
        if (hasDividerAfter(position, parent)) {
            setOffset(outRect, false);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDividerBefore(position, parent)) {
                draw(c, getDividerBounds(parent, child, true));
            }
            if (hasDividerAfter(position, parent)) {
                draw(c, getDividerBounds(parent, child, false));
            }
        }
    }

    private void draw(Canvas c, Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(c);
        } else {
            c.drawRect(bounds, paint);
        }
    }
}
