/*
 * Gives each RecyclerView item its own insets and paints those insets, through a subclass that
 * picks a DecorationSpec per adapter position. During layout, getItemOffsets asks getSpec for the
 * item's spec, applies its four sizes as the item's offsets, and records the spec in specs under
 * the position it also stores in the view's tag. onDraw later reads that tag back, looks the spec
 * up again, and fills the four strips around the child's margin box. Layout must therefore run
 * before drawing for a spec to be found.
 */
package ralreno;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter position. An entry is overwritten whenever that position is laid out again
     * and is never removed here; a null spec is stored as null.
     */
    public final Map<Integer, DecorationSpec> specs = new HashMap<>();

    /**
     * May return null to leave the item without offsets and without painting.
     */
    public abstract DecorationSpec getSpec(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For a view that is being removed this can be RecyclerView.NO_POSITION (-1), and getSpec
        // receives that value as it is.
        int pos = parent.getChildAdapterPosition(view);
        // The adapter position is stored on the view so onDraw can find its spec again
        view.setTag(pos);
        DecorationSpec spec = getSpec(pos, parent);
        // With a null spec, outRect keeps whatever the super call set.
        if (spec != null) {
            outRect.set(spec.left, spec.top, spec.right, spec.bottom);
        }
        specs.put(pos, spec);
    }

    /**
     * Any parse failure, including a null or non-numeric string, returns def, so "12" gives 12 and
     * "x" gives def.
     */
    public static int parseIntOrDefault(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception ignore) {
            return def;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A tag that does not parse falls back to position 0, so such a child is painted with
            // position 0's spec.
            int pos = parseIntOrDefault(child.getTag().toString(), 0);
            DecorationSpec spec = specs.get(pos);
            if (spec != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strips sit outside the child's margin box, not just its view bounds.
                int bottom = child.getBottom() + layoutParams.bottomMargin;
                int left = child.getLeft() - layoutParams.leftMargin;
                int right = child.getRight() + layoutParams.rightMargin;
                int top = child.getTop() - layoutParams.topMargin;
                // With a margin box of left 10, top 20, right 110, bottom 70 and all sizes 4, the
                // strips are bottom (6,70,114,74), top (6,16,114,20), left (6,20,10,70) and right
                // (110,20,114,70); the top and bottom strips cover the corners.
                spec.draw(c, left - spec.left, bottom, right + spec.right, bottom + spec.bottom);
                spec.draw(c, left - spec.left, top - spec.top, right + spec.right, top);
                spec.draw(c, left - spec.left, top, left, bottom);
                spec.draw(c, right, top, right + spec.right, bottom);
            }
        }
    }

    public static abstract class DecorationSpec {
        /**
         * These sizes serve both as the layout offsets and as the thickness of each painted strip.
         */
        public int left;
        public int right;
        public int top;
        public int bottom;

        public abstract void draw(Canvas canvas, int left, int top, int right, int bottom);
    }

    public static class FillDecoration extends DecorationSpec {
        /**
         * Until this is set, the strips are drawn transparent; the colour is copied to the paint
         * on every draw, so a change shows on the next frame.
         */
        public int color = Color.TRANSPARENT;
        public final Paint paint;

        public FillDecoration() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas, int left, int top, int right, int bottom) {
            paint.setColor(color);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
