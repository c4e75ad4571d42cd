/*
 * Tells web links (http or https URLs) from the app's own link forms.
 */
package app.util;

import android.text.TextUtils;

import java.util.Locale;

public final class LinkUtils {

    private LinkUtils() {
    }

    public static boolean isWebLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
