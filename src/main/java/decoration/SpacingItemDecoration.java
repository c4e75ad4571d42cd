/*
 * Gives each RecyclerView item a bottom gap and a left gap of spacing pixels, except items that
 * start a row of three.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
