/*
 * Opens the web page a "webpage" scheme link names (hogeapp://<package>/webpage_hogeapp?url=...):
 * the page in its url (or link) parameter, decoded, in the app's web screen, when it is one of the
 * app's own pages.
 */
package app.support;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dravator.client.ClientUtils;

public final class WebPageSchemeHandler {

    private WebPageSchemeHandler() {
    }

    public static void open(Context context, String schemeUri) {
        if (TextUtils.isEmpty(schemeUri)) {
            return;
        }
        Uri uri = Uri.parse(schemeUri);
        String url = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            url = uri.getQueryParameter("link");
        }
        if (!ClientUtils.isAppUrl(url)) {
            Log.w("WebPageSchemeHandler", "no page of the app in " + schemeUri);
            return;
        }
        NavigationHelper.openWebPage(context, 4, url, null, true, false);
    }
}
