/*
 * Thin grey lines (1px, 15dp in from both sides) between the rows of a vertical list, none after
 * the last row.
 */
package ralreno;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each row is a 1px gap that getItemOffsets reserves and onDraw fills; both methods use the same
 * position test, so a line is drawn only where a gap was reserved.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int inset;

    public HorizontalDividerDecoration(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
        // 15dp converted to pixels; at density 3 the inset is 45px.
        inset = Math.round(15 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter position is itemCount - 1, so the last row gets no gap; a view without
        // an adapter position gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Lines span the parent's padded width less the inset on each side; a 1080px-wide list
        // with no padding and a 45px inset draws from 45 to 1035.
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The child's bottom is where its reserved 1px strip begins, so the rectangle from top
            // to top + 1 fills exactly that strip.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
