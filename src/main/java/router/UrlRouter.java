/*
 * Opens a URL the way the app's links are opened (its own link forms, mini programs, web pages);
 * false when the URL is empty or nothing could open it, so the caller can fall back.
 */
package router;

import android.content.Context;
import android.text.TextUtils;

import app.link.DeepLinkRouter;

public final class UrlRouter {

    private UrlRouter() {
    }

    public static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return DeepLinkRouter.Companion.dispatchUrl(context, url, null);
    }
}
