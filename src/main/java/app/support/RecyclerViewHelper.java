/*
 * Sets up a horizontal strip of cards inside a news list: the strip snaps to a card when a fling
 * ends and leaves vertical nested scrolling to the outer list. Safe to call on every bind (the
 * snapping is attached once). Java callers use Companion, as with a Kotlin companion object.
 */
package app.support;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper {

    public static final RecyclerViewHelper Companion = new RecyclerViewHelper();

    private RecyclerViewHelper() {
    }

    public void setup(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setNestedScrollingEnabled(false);
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
    }
}
