/*
 * Converts density-independent pixels to pixels with the display's density.
 */
package display;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
