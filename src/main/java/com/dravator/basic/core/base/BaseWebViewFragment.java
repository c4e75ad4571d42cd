/*
 * Base fragment of the web pages (news detail, votes, surveys, entries, the paper): it inflates
 * getContentView, binds the ButterKnife views, takes the X5WebView with id webView, connects it to
 * the page bridge (SmartWebViewJavascriptBridge) and reports the page's progress, title, finish
 * and load errors and full-screen video views to overridable hooks, then runs initWidget. Back
 * goes back inside the page while it can. The jsBridge* hooks receive the page's share and count
 * actions and do nothing here; subclasses hand them to their screen. initFontSize sizes the page's
 * text for the reader (larger in the elder-friendly mode), and setNewPaperReset marks a paper
 * page (linkType 0). enterTime is when the fragment was attached, for the page-stay statistics.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.client.ui.fragment.AbsBaseFragmentKt;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import bh.SearchHistoryStore;

import jsbridge.SmartWebViewJavascriptBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseWebViewFragment extends AbsBaseFragmentKt {

    /**
     * The news item and site the page shows, for the page bridge.
     */
    public static class DetailBridge {
        public NewsItemBean newsItem;
        public String siteId;

        public void setNewsItem(NewsItemBean newsItem) {
            this.newsItem = newsItem;
        }

        public void setItemBean(NewsItemBean newsItem) {
            setNewsItem(newsItem);
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }
    }

    public View rootView;
    /**
     * The same view as rootView, under the name some subclasses use.
     */
    public View layoutView;
    public X5WebView webView;
    public Activity activity;
    public Activity hostActivity;
    /**
     * The address of the page last finished loading.
     */
    public String url;
    public ShareInfo shareInfo;
    public final DetailBridge detailBridge = new DetailBridge();
    /**
     * The same object as detailBridge, under the name some subclasses use.
     */
    public final DetailBridge interactHelper = detailBridge;
    /**
     * The host context, set between onAttach and onDetach.
     */
    public Context mContext;
    /**
     * Wall-clock milliseconds when the fragment was attached.
     */
    public long enterTime;
    /**
     * True for a paper page (linkType 0), whose text is sized by initFontSize after each load.
     */
    public boolean newPaperReset;
    public SmartWebViewJavascriptBridge bridge;
    public Unbinder unbinder;
    public boolean pageLoaded;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;

    public abstract int getContentView();

    public void initWidget(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        enterTime = System.currentTimeMillis();
        mContext = context;
        activity = getActivity();
        hostActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        layoutView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        View found = rootView.findViewById(R.id.webView);
        if (found instanceof X5WebView) {
            setupWebView((X5WebView) found);
        }
        initWidget(savedInstanceState);
        return rootView;
    }

    public void setupWebView(X5WebView view) {
        webView = view;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                url = pageUrl;
                pageLoaded = true;
                onWebViewPageFinished(view, pageUrl);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                onWebViewPageError();
                onWebViewPageError2();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                BaseWebViewFragment.this.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                BaseWebViewFragment.this.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                showCustomView(view);
            }

            @Override
            public void onHideCustomView() {
                if (customView != null) {
                    hideCustomView(customView);
                    customView = null;
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
            }
        });
        bridge = new SmartWebViewJavascriptBridge(this);
    }

    // Page hooks; all empty here.

    public void onProgressChanged(int progress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onWebViewPageFinished(WebView view, String url) {
    }

    public void onWebViewPageError() {
    }

    public void onWebViewPageError2() {
    }

    /**
     * A full-screen view (such as a playing video) the page wants to show.
     */
    public void showCustomView(View view) {
    }

    public void hideCustomView(View view) {
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    /**
     * Sizes the page's text: the reading font size chosen in the settings (FONT_SIZE_GRADE, 0 to
     * 4, 2 the standard) moves it 15% a grade from 100%, or from 110% in the elder-friendly mode
     * (KEY_AGING_VERSION), the same scale the screens' own text gets.
     */
    public void initFontSize() {
        Context context = getContext();
        if (webView == null || context == null) {
            return;
        }
        boolean aging = SearchHistoryStore.getBoolean(context, "KEY_AGING_VERSION", false);
        int grade = SearchHistoryStore.getInt(context, "FONT_SIZE_GRADE", 2);
        webView.getSettings().setTextZoom((aging ? 110 : 100) + (grade - 2) * 15);
    }

    public boolean isPageFinished() {
        return pageLoaded;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public void hideProgressBar() {
    }

    public void hideTitleBar(boolean isShow) {
    }

    // Share and count actions the page asks for; subclasses hand them to their screen.

    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA platform) {
        this.shareInfo = shareInfo;
    }

    public void jsBridgeSharePoster() {
    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> resultFunction) {
        if (resultFunction != null) {
            resultFunction.invoke(false);
        }
    }

    public void jsBridgeUpdateVisitCount(@NonNull String contentId, int visitCount) {
    }

    public String jsBridgeCopyShareUrl() {
        return null;
    }

    /**
     * The query parameters of the address, by name.
     */
    public HashMap<String, String> parseUrlParams(String address) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(address)) {
            return params;
        }
        Uri uri = Uri.parse(address);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public void finishActivity() {
        Activity host = getActivity();
        if (host != null) {
            host.finish();
        }
    }

    /**
     * Goes back one page inside the web view, or closes the screen when there is none.
     */
    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * Asks the page's leave question; the answer goes to the callback as 1 (confirm) or 0
     * (cancel).
     */
    public void showBackDialog(String text, String sureText, String cancelText, Function1<Integer, Unit> callback) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(sureText, (dialog, which) -> {
                    if (callback != null) {
                        callback.invoke(1);
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (callback != null) {
                        callback.invoke(0);
                    }
                })
                .show();
    }

    /**
     * Goes back inside the page while it can; false lets the screen handle back.
     */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
