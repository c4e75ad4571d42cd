/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the dp-to-pixel helper its callers use. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;
import android.content.res.Resources;

public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float density = resources.getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
