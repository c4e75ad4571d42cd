/*
 * Leaves empty space between RecyclerView items, none at the outer edges. In a grid the
 * horizontal space goes between columns (split so every column keeps the same width) and the
 * vertical space between rows; in a linear list the space along the list's orientation goes
 * between consecutive items. One size is used for both directions unless two are given.
 */
package ralreno;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int space) {
        this(space, space);
    }

    /**
     * @param horizontalSpace pixels between columns (or between items of a horizontal list)
     * @param verticalSpace   pixels between rows (or between items of a vertical list)
     */
    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int column = lp.getSpanIndex();
            int size = lp.getSpanSize();
            boolean firstRow = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            int across = vertical ? horizontalSpace : verticalSpace;
            int along = vertical ? verticalSpace : horizontalSpace;
            int start = column * across / spanCount;
            int end = across - (column + size) * across / spanCount;
            if (vertical) {
                outRect.left = start;
                outRect.right = end;
                outRect.top = firstRow ? 0 : along;
            } else {
                outRect.top = start;
                outRect.bottom = end;
                outRect.left = firstRow ? 0 : along;
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) lm;
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int column = lp.isFullSpan() ? 0 : lp.getSpanIndex();
            int span = lp.isFullSpan() ? spanCount : 1;
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + span) * horizontalSpace / spanCount;
            outRect.top = position < spanCount ? 0 : verticalSpace;
        } else if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? 0 : horizontalSpace;
        } else {
            outRect.top = position == 0 ? 0 : verticalSpace;
        }
    }
}
