/*
 * Mixes colours: blend(ratio, start, end) goes from start (ratio 0) to end (ratio 1), e.g. a
 * title bar fading from one colour to another while the page scrolls; blend(ratio, color) is
 * the colour at that strength over white (0.4 gives a light tint of it).
 */
package colors;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class ColorBlender {

    private ColorBlender() {
    }

    public static int blend(float ratio, int startColor, int endColor) {
        float r = Math.max(0f, Math.min(1f, ratio));
        return ColorUtils.blendARGB(startColor, endColor, r);
    }

    public static int blend(float ratio, int color) {
        return blend(ratio, Color.WHITE, color);
    }
}
