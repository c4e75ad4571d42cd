/*
 * Rules for the app's web pages: isHideProgressUrl tells the pages that ask not to show the
 * loading bar (their URL carries hideProgress=1). Java callers use Companion, as with a Kotlin
 * companion object.
 */
package xi;

import android.net.Uri;
import android.text.TextUtils;

public final class WebPageHelper {

    public static final WebPageHelper Companion = new WebPageHelper();

    private WebPageHelper() {
    }

    public boolean isHideProgressUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            return "1".equals(Uri.parse(url).getQueryParameter("hideProgress"));
        } catch (RuntimeException e) {
            return url.contains("hideProgress=1");
        }
    }
}
