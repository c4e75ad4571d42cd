/*
 * Shapes picture views to a width:height ratio such as "16:9": resizeView lays out a grid cell
 * (the screen width minus a margin in dp, shared by the given number of columns), loadImage keeps
 * the view's own width (once laid out) and sets the height from the ratio. A ratio that cannot be
 * read counts as 16:9.
 */
package support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ImageRatioHelper {

    private static final ImageRatioHelper INSTANCE = new ImageRatioHelper();

    private ImageRatioHelper() {
    }

    public static ImageRatioHelper getInstance() {
        return INSTANCE;
    }

    /** {width, height} of "w:h"; 16:9 when unreadable. */
    static float[] ratioOf(String ratio) {
        if (ratio != null) {
            String[] parts = ratio.trim().split("\\s*[:：]\\s*");
            if (parts.length == 2) {
                try {
                    float w = Float.parseFloat(parts[0]);
                    float h = Float.parseFloat(parts[1]);
                    if (w > 0 && h > 0) {
                        return new float[]{w, h};
                    }
                } catch (NumberFormatException ignored) {
                    // falls back below
                }
            }
        }
        return new float[]{16f, 9f};
    }

    static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            if (width >= 0) {
                lp.width = width;
            }
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /** Sets the view's height from its own width and the ratio, once the width is known. */
    static void heightFromWidth(View view, String ratio) {
        float[] wh = ratioOf(ratio);
        Runnable apply = () -> {
            int width = view.getWidth();
            if (width > 0) {
                int height = Math.round(width * wh[1] / wh[0]);
                if (view.getLayoutParams() == null || view.getLayoutParams().height != height) {
                    setSize(view, -1, height);
                }
            }
        };
        if (view.getWidth() > 0) {
            apply.run();
        } else {
            view.post(apply);
        }
    }

    /** A grid cell: (screen width - 2 x marginDp) / columns wide, its height from the ratio. */
    public void resizeView(Context context, View view, int columns, String ratio, int marginDp) {
        if (view == null || context == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int available = context.getResources().getDisplayMetrics().widthPixels - Math.round(2 * marginDp * density);
        int width = available / Math.max(1, columns);
        float[] wh = ratioOf(ratio);
        setSize(view, width, Math.round(width * wh[1] / wh[0]));
    }

    /** Keeps the view's width and gives it the ratio's height. */
    public void loadImage(Context context, View view, String ratio) {
        if (view != null) {
            heightFromWidth(view, ratio);
        }
    }
}
