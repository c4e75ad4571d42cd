/*
 * The callback client of the app's X5 web pages: the web view keeps its own touch and scroll
 * handling, and a touch interceptor can be attached (see TouchAwareWebViewClient).
 */
package webclient;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

public class CallbackWebViewClient extends TouchAwareWebViewClient {

    public CallbackWebViewClient(View view, WebView webView) {
        super(view, webView);
    }
}
