/*
 * The app's web view (the X5 engine's WebView) with JavaScript and DOM storage on and a small
 * native bridge: registerHandler names a JsHandler, and a page calls it with
 * window.NativeBridge.callHandler(name, data, callbackId); the handler's answer comes back to the
 * page as window.NativeBridge_onCallback(callbackId, answer). Calls arrive on the main thread.
 * loadWebUrl loads a page and can drop the history before it.
 */
package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import bridge.JsCallback;
import bridge.JsHandler;

public class X5WebView extends WebView {

    public static final String BRIDGE_NAME = "NativeBridge";
    private static final String TAG = "X5WebView";

    private final Map<String, JsHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        addJavascriptInterface(new BridgeInterface(), BRIDGE_NAME);
    }

    /**
     * Loads the address; with clearHistory the history held so far is dropped first. The page
     * shown now stays as the new page's back entry until the history is cleared again once the
     * new page has finished (ReadNewsFragment does so).
     */
    public void loadWebUrl(String url, boolean clearHistory) {
        if (clearHistory) {
            clearHistory();
        }
        loadUrl(url);
    }

    /**
     * Makes the handler callable from the page under the given name; null removes it.
     */
    public void registerHandler(String name, JsHandler handler) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    private void dispatch(String name, String data, String callbackId) {
        JsHandler handler = handlers.get(name);
        if (handler == null) {
            Log.w(TAG, "no handler for " + name);
            return;
        }
        handler.handle(data, new JsCallback() {
            @Override
            public void onCallBack(String answer) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                String script = "window." + BRIDGE_NAME + "_onCallback && window." + BRIDGE_NAME
                        + "_onCallback(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ")";
                mainHandler.post(() -> evaluateJavascript(script, null));
            }
        });
    }

    /**
     * The object the page sees as window.NativeBridge.
     */
    private class BridgeInterface {
        @JavascriptInterface
        public void callHandler(String name, String data, String callbackId) {
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }
}
