/*
 * Sizes pictures, cards and video players to the screen: a view gets the width of one of count
 * equal columns across the screen, less marginDp (the room taken by the margins and gaps, in dp),
 * and the height that width has at the given ratio ("16:9", "1:1", ...). Video players are 16:9
 * across the screen; a vertical (portrait) video is shown 3:4.
 */
package uihelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewSizeHelper {

    private static final ViewSizeHelper INSTANCE = new ViewSizeHelper();

    private ViewSizeHelper() {
    }

    public static ViewSizeHelper getInstance() {
        return INSTANCE;
    }

    /** One of count columns, marginDp taken off the screen width, height by ratio ("w:h"). */
    public void setViewSizeByRatio(Context context, View view, int count, String ratio, float marginDp) {
        if (context == null || view == null) {
            return;
        }
        int width = columnWidth(context, count, marginDp);
        int height = Math.round(width * ratioHeight(ratio));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    public void setImageSize(Context context, View view, int count, String ratio, float marginDp) {
        setViewSizeByRatio(context, view, count, ratio, marginDp);
    }

    public void setVideoRatioSize(Context context, View view, int count, String ratio, float marginDp) {
        setViewSizeByRatio(context, view, count, ratio, marginDp);
    }

    public void setVideoSize(Context context, View view, int count, String ratio, float marginDp) {
        setViewSizeByRatio(context, view, count, ratio, marginDp);
    }

    /** A 16:9 player across the screen, marginDp taken off. */
    public void setVideoSize(Context context, View view, float marginDp) {
        setViewSizeByRatio(context, view, 1, "16:9", marginDp);
    }

    /** A portrait player, 3:4, across the screen less marginDp. */
    public void setVerticalVideoSize(Context context, View view, float marginDp) {
        setViewSizeByRatio(context, view, 1, "3:4", marginDp);
    }

    private static int columnWidth(Context context, int count, float marginDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        int available = screen - Math.round(marginDp * density);
        return Math.max(0, available / Math.max(1, count));
    }

    /** Height per unit of width for "w:h"; 9/16 when the ratio cannot be read. */
    private static float ratioHeight(String ratio) {
        if (ratio != null) {
            String[] parts = ratio.split(":");
            if (parts.length == 2) {
                try {
                    float w = Float.parseFloat(parts[0].trim());
                    float h = Float.parseFloat(parts[1].trim());
                    if (w > 0 && h > 0) {
                        return h / w;
                    }
                } catch (NumberFormatException ignored) {
                    // fall through to the default
                }
            }
        }
        return 9f / 16f;
    }
}
