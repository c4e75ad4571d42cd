/*
 * Grid layout manager for a picture grid inside a scrolling page: the grid takes the height of
 * all its rows instead of scrolling on its own, so the page scrolls as one.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * The grid never scrolls itself; a wrap_content RecyclerView then lays out every row.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
