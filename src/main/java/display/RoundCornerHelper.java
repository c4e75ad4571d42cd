/*
 * Rounds the corners of a view (e.g. a video player) or of a picture view by clipping it to a
 * rounded outline; the radius is in pixels.
 */
package display;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public final class RoundCornerHelper {

    private static final RoundCornerHelper INSTANCE = new RoundCornerHelper();

    private RoundCornerHelper() {
    }

    public static RoundCornerHelper getInstance() {
        return INSTANCE;
    }

    public void setViewCorner(Context context, View view, int radius) {
        clip(view, radius);
    }

    /** type: how the picture fills the view (2 = cropped to fill); the picture is clipped like the view. */
    public void setImageCorner(Context context, ImageView view, int type, int radius) {
        if (view == null) {
            return;
        }
        if (type == 2) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        clip(view, radius);
    }

    private static void clip(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
