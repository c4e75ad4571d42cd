/*
 * A web-page advert full screen: the advert's page (linkUrl) in a web view that keeps links inside.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.live.ADDetailResponse;

public class AdWebViewFragment extends Fragment {

    /**
     * Held so that onDestroyView can destroy the view; it is null outside the view's lifetime.
     */
    public WebView webView;

    /**
     * This uses the same "ADDetailResponse" argument key that onCreateView reads.
     */
    public static AdWebViewFragment getInstance(ADDetailResponse response) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ADDetailResponse ad = getArguments() == null ? null : getArguments().getParcelable("ADDetailResponse");
        webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this view instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Only null is rejected here, so an empty linkUrl is still passed to loadUrl.
        if (ad != null && ad.getLinkUrl() != null) {
            webView.loadUrl(ad.getLinkUrl());
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // destroy frees the web view's resources. The field is nulled so nothing uses the
            // destroyed view afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
