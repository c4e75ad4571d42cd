/*
 * Sizes the picture boxes of news rows: by the row's list pattern (the big-picture patterns
 * 2 and 10 are 2:1 banners, every other pattern a 16:9 box) or by the theme's ratio for the
 * three pictures of a three-picture row; each box keeps its width and takes its height from the
 * ratio. setImageSize gives a view the screen width minus a margin and the pattern's height.
 */
package support;

import android.content.Context;
import android.view.View;

public final class ImageSizeHelper {

    private static final ImageSizeHelper INSTANCE = new ImageSizeHelper();

    private ImageSizeHelper() {
    }

    public static ImageSizeHelper getInstance() {
        return INSTANCE;
    }

    private static String ratioOfPattern(int listPattern) {
        return listPattern == 2 || listPattern == 10 ? "2:1" : "16:9";
    }

    public void resizeByListPattern(Context context, View view, int listPattern) {
        if (view != null) {
            ImageRatioHelper.heightFromWidth(view, ratioOfPattern(listPattern));
        }
    }

    public void setThreePicSize(Context context, View pic1, View pic2, View pic3, String ratio) {
        for (View v : new View[]{pic1, pic2, pic3}) {
            if (v != null) {
                ImageRatioHelper.heightFromWidth(v, ratio);
            }
        }
    }

    /** The screen width minus marginDp on each side, the height from the pattern's ratio. */
    public void setImageSize(Context context, View view, int listPattern, int marginDp) {
        if (view == null || context == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = context.getResources().getDisplayMetrics().widthPixels - Math.round(2 * marginDp * density);
        float[] wh = ImageRatioHelper.ratioOf(ratioOfPattern(listPattern));
        ImageRatioHelper.setSize(view, width, Math.round(width * wh[1] / wh[0]));
    }
}
