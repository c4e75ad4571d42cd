/*
 * Turns off snapping for a pager-style RecyclerView: findSnapView always returns null, so no child
 * is ever picked as the snap target.
 */
package app.carousel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DisabledSnapHelper extends PagerSnapHelper {
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return null;
    }
}
