/*
 * The drawable of the thin loading bar above the app's web pages: a light grey track with the
 * loaded part in the app's theme colour (AppThemeInstance), growing from the left.
 */
package support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

public final class ProgressDrawableFactory {

    private static final int TRACK_COLOR = Color.parseColor("#FFEEEEEE");

    private ProgressDrawableFactory() {
    }

    public static Drawable createProgressDrawable(Context context) {
        int themeColor = AppThemeInstance.getInstance().getThemeColor();
        Drawable track = new ColorDrawable(TRACK_COLOR);
        Drawable progress = new ClipDrawable(new ColorDrawable(themeColor), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }

    public static Drawable create(Context context) {
        return createProgressDrawable(context);
    }
}
