/*
 * Builds the backgrounds the theme colours are painted with (rounded rectangles with a stroke
 * and a fill, gradients), turns the theme's colour strings into colours, tells light colours
 * from dark ones, and finds the app's own pictures: its logo and icon, and drawables by name.
 */
package utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class BackgroundDrawables {

    private BackgroundDrawables() {
    }

    /**
     * A colour from text such as "#RRGGBB", "#AARRGGBB" or "RRGGBB" (the '#' may be left out);
     * black when the text is empty or not a colour.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String c = color.trim();
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static int toColor(String color) {
        return parseColor(color);
    }

    public static int toColor(int color) {
        return color;
    }

    /** True for colours on which dark text reads better (luminance above one half). */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
    }

    /** A rounded rectangle: stroke width and radius in pixels; a stroke width of 0 draws no stroke. */
    public static GradientDrawable createRoundRect(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(fillColor);
        d.setCornerRadius(radius);
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }

    public static GradientDrawable create(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createRoundBackground(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createRoundedBackground(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    public static GradientDrawable createStrokeDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return createRoundRect(strokeWidth, strokeColor, fillColor, radius);
    }

    /** A linear gradient from startColor to endColor in the given direction. */
    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, int startColor, int endColor) {
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    /** The drawable of the resource, mutated so that colouring it leaves other users unchanged; null when missing. */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        return d == null ? null : d.mutate();
    }

    /** The app's launcher icon as a drawable (the logo shown in about and share screens). */
    public static Drawable getLogo(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /** Resource id of the app's launcher icon. */
    public static int getLogoRes(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static int getAppIconId(Context context) {
        return getLogoRes(context);
    }

    /** Id of the app's drawable (or mipmap) of that name; 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        return id;
    }

    public static int getResId(Context context, String name) {
        return getResourceId(context, name);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name);
    }
}
