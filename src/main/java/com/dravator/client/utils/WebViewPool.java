/*
 * Warms up the web engine: add creates one WebView on the application context ahead of time, so
 * that the first web page the user opens does not pay for loading the engine. The warm WebView
 * is kept until the pool is cleared.
 */
package com.dravator.client.utils;

import android.app.Application;
import android.content.MutableContextWrapper;
import android.util.Log;
import android.webkit.WebView;

public final class WebViewPool {

    private static final String TAG = "WebViewPool";
    private static final WebViewPool INSTANCE = new WebViewPool();

    private WebView warmWebView;

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the warm WebView if there is none yet. Must run on the main thread.
     */
    public void add(Application application) {
        if (warmWebView != null) {
            return;
        }
        try {
            warmWebView = new WebView(new MutableContextWrapper(application));
        } catch (RuntimeException e) {
            // No WebView provider is installed (or it is being updated); pages load it later.
            Log.w(TAG, "cannot create a WebView", e);
        }
    }
}
