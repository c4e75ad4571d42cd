/*
 * Converts dp to whole pixels with the display's density of the given context.
 */
package dimen;

import android.content.Context;
import android.content.res.Resources;

public final class DpHelper {

    private DpHelper() {
    }

    public static int dp2px(Context context, double dp) {
        float density = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        return (int) Math.round(dp * density);
    }

    public static int dip2px(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }
}
