/*
 * Tells which links belong to the in-app mall client (the O2O shop reached through the
 * auto-login link that RedirectNavigator builds): http(s) links on the mall's host or one of its
 * subdomains, or links to the points mall page ("h5-integral-mall"). Such links are opened in the
 * client screen after the user has logged in, instead of the plain web page. isAppUrl tells the
 * app's own web pages (the app server's host, or the mall's) from outside ones.
 */
package com.dravator.client;

import android.net.Uri;
import android.text.TextUtils;

public final class ClientUtils {

    /**
     * Host of the mall client; the same host as the auto-login link.
     */
    public static final String CLIENT_HOST = "mall.example";
    public static final String INTEGRAL_MALL_MARKER = "h5-integral-mall";

    private ClientUtils() {
    }

    public static boolean isClientUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(CLIENT_HOST) || host.endsWith("." + CLIENT_HOST) || url.contains(INTEGRAL_MALL_MARKER);
    }

    /**
     * True for http(s) links on the host of the app's server (the base-URL setting) or on the
     * mall client's host or one of its subdomains. Outside links are false.
     */
    public static boolean isAppUrl(String url) {
        Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(Uri.parse(network.HttpClientManager.baseUrl).getHost())
                || host.equals(CLIENT_HOST) || host.endsWith("." + CLIENT_HOST);
    }

    /**
     * True for links that only the O2O client can open; lists that cannot open the client leave
     * them out.
     */
    public static boolean isClientO2OUrl(String url) {
        return isClientUrl(url);
    }
}
