/*
 * The typeface of digit entry fields (verification codes): a monospaced face, so the digits line
 * up evenly.
 */
package util;

import android.graphics.Typeface;

public final class TypefaceUtils {

    private static final TypefaceUtils INSTANCE = new TypefaceUtils();

    private TypefaceUtils() {
    }

    public static TypefaceUtils getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }
}
