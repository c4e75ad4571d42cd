/*
 * Configures the UrlFragment web view with a vertical scrollbar and a CallbackWebViewClient, which
 * is installed as the callback client and, wrapped in CallbackClientExtension, as the client
 * extension.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import webclient.CallbackClientExtension;
import webclient.CallbackWebViewClient;

@Route(path = "/main/LjWebViewFragment")
public class LjWebViewFragment extends UrlFragment {

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        webView.setVerticalScrollBarEnabled(true);
        CallbackWebViewClient webViewCallbackClient = new CallbackWebViewClient(webView.getView(), webView);
        webView.setWebViewCallbackClient(webViewCallbackClient);
        webView.setWebViewClientExtension(new CallbackClientExtension(webViewCallbackClient));
    }
}
