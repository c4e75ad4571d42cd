/*
 * Lines between the rows of a vertical list: the theme's list divider, or the given drawable.
 */
package decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context, RecyclerView.VERTICAL);
    }

    public DividerItemDecoration(Context context, @DrawableRes int drawableRes) {
        super(context, RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
