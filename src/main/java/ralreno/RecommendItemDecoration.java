/*
 * Spacing of a horizontal strip of recommended items: 15dp before the first item and after the
 * last one, 10dp between items.
 */
package ralreno;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int gap;

    public RecommendItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.edge = Math.round(15 * density);
        this.gap = Math.round(10 * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = position == 0 ? edge : gap;
        outRect.right = position == state.getItemCount() - 1 ? edge : 0;
    }
}
