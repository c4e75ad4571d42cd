/*
 * Gives each RecyclerView item a bottom gap and a left gap of spacing pixels, except items that
 * start a row of three. Built with includeEdge (a grid list) it instead spaces the cells of a
 * GridLayoutManager evenly by their column, with the outer edges too when includeEdge is true,
 * and leaves the first headerCount and the last footerCount rows without gaps.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表的分割线，
 * 默认每隔三个换一排
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 空隙，（实际使用，就是分割线的大小）
     */
    public int spacing;

    /**
     * Constructor
     *
     * @param spacing gap of spacing
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /** Grid spacing by column; includeEdge also spaces the outer edges. */
    public boolean gridMode;
    public boolean includeEdge;
    public int headerCount;
    public int footerCount;

    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.gridMode = true;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    /** Grid mode: cells spaced evenly by column; header and footer rows get no gap. */
    private void getGridItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position < headerCount || position >= itemCount - footerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int index = position - headerCount;
        int column = index % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (gridMode) {
            getGridItemOffsets(outRect, view, parent, state);
            return;
        }
        // Example: positions 0, 3 and 6 start rows and get a left offset of 0, while position 4
        // gives 4 % 3 = 1 and keeps the left gap. Every item gets the bottom gap.
        outRect.left = spacing;
        outRect.bottom = spacing;
        //每隔三个换一排
        if ((parent.getChildLayoutPosition(view) % 3 == 0)) {
            outRect.left = 0;
        }
    }
}
