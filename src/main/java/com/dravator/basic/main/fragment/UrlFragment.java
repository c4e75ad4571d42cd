/*
 * Web page fragment: loads the WebBean's URL (argument "web_bean") in an X5WebView with a thin
 * progress bar. Hosted by UrlActivity (newInstance) it shows a title bar with back, title and
 * share; the title is the bean's title, or the page's own title when "getHtmlTitle" is set or the
 * bean has none. Embedded in a channel (LinkChannelFragment, routed with "SHOW_LEFT_BACK") it
 * shows no title bar and, when asked, a floating back button that appears while the page has
 * history. The page is loaded by resetPage (from initWidget; a lazy subclass may call it later);
 * onRefresh loads another bean, reload(event) reloads for a refresh event, updateShareData sets
 * what the share button shares. Page events: onPageStarted, onWebViewPageFinished and
 * onLoadedBackState(canGoBack) are hooks for subclasses.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.support.ShareManager;
import butterknife.ButterKnife;

/**
 * Registered with ARouter under this path. A fragment made other than by newInstance keeps
 * showTitleBar false unless its arguments carry ARG_SHOW_TITLE_BAR.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {

    public static final String ARG_WEB_BEAN = "web_bean";
    public static final String ARG_HTML_TITLE = "getHtmlTitle";
    public static final String ARG_SHOW_TITLE_BAR = "show_title_bar";
    public static final String ARG_SHOW_LEFT_BACK = "SHOW_LEFT_BACK";

    public WebBean webBean;
    /**
     * When true, every usable page title replaces the bean's title; when false, a page title is
     * used only while pageTitle is empty.
     */
    public boolean htmlTitle;
    public boolean showTitleBar;
    public boolean showLeftBack;
    /**
     * Text shown in titleTv and used as the share title; it starts as the bean's title and may be
     * replaced by onReceivedTitle or onRefresh.
     */
    public String pageTitle;
    /**
     * Set by updateShareData and cleared by onRefresh; when null, sharePage builds a share from
     * the current URL and title.
     */
    public ShareInfo customShareInfo;
    /**
     * Passed to ShareManager before each share; stays null unless set from outside this class.
     */
    public String shareSource;
    /** Whether pages may show the side share button (see LinkChannelFragment). */
    public boolean sideShareEnabled = true;

    public Context fragmentContext;
    public RelativeLayout pageContainer;
    public ProgressBar progressBar;
    public ImageView backButton;
    public LinearLayout titleBar;
    public TextView titleTv;
    public ImageView shareButtonTop;

    public static UrlFragment newInstance(WebBean webBean, boolean htmlTitle) {
        UrlFragment fragment = new UrlFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WEB_BEAN, webBean);
        args.putBoolean(ARG_HTML_TITLE, htmlTitle);
        args.putBoolean(ARG_SHOW_TITLE_BAR, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments reads an empty bundle, so all flags are false and
        // webBean is null, which makes resetPage load nothing.
        initBundle(getArguments() != null ? getArguments() : new Bundle());
    }

    /** Reads the bean and the display flags from the arguments. */
    public void initBundle(Bundle bundle) {
        webBean = bundle.getParcelable(ARG_WEB_BEAN);
        htmlTitle = bundle.getBoolean(ARG_HTML_TITLE, false);
        showTitleBar = bundle.getBoolean(ARG_SHOW_TITLE_BAR, false);
        showLeftBack = bundle.getBoolean(ARG_SHOW_LEFT_BACK, false);
        pageTitle = webBean != null ? webBean.getTitle() : null;
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(12) is 33.0 and gives 33; at
     * density 1.5, dp(3) is 4.5 and gives 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        // The title bar's back goes through goBackUntilFinish, while the floating back button only
        // steps back in page history and never leaves the fragment.
        back.setOnClickListener(v -> goBackUntilFinish());
        titleBar.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        titleTv = new TextView(context);
        titleTv.setSingleLine(true);
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        titleBar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        shareButtonTop = new ImageView(context);
        shareButtonTop.setImageResource(android.R.drawable.ic_menu_share);
        shareButtonTop.setPadding(dp(12), dp(12), dp(12), dp(12));
        // INVISIBLE rather than GONE keeps the 48dp slot, so the weighted title stays centred
        // between back and share until updateShareData shows the button.
        shareButtonTop.setVisibility(View.INVISIBLE);
        shareButtonTop.setOnClickListener(v -> sharePage());
        titleBar.addView(shareButtonTop, new LinearLayout.LayoutParams(dp(48), dp(48)));
        // The bar is always built but hidden unless showTitleBar is set; hideTitleBar can hide it
        // later but never shows it without that flag.
        titleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        if (!TextUtils.isEmpty(pageTitle)) {
            titleTv.setText(pageTitle);
        }

        pageContainer = new RelativeLayout(context);
        X5WebView web = new X5WebView(context);
        pageContainer.addView(web, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(3));
        barParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        pageContainer.addView(progressBar, barParams);
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        rootView = root;
        layoutView = root;
        unbinder = ButterKnife.bind(this, root);
        // initWidget runs after the web view is set up, since its resetPage loads into webView and
        // does nothing while that is null; addBackButton needs pageContainer, which is built
        // above.
        setupWebView(web);
        addBackButton();
        initWidget(savedInstanceState);
        return root;
    }

    @Override
    public void setupWebView(X5WebView view) {
        super.setupWebView(view);
        // Same finish and error handling as the base client, plus the page-start hook.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
                UrlFragment.this.onPageStarted(pageUrl);
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                // url and pageLoaded are recorded before the hook, so onWebViewPageFinished and
                // its overrides see the finished page's address.
                url = pageUrl;
                pageLoaded = true;
                onWebViewPageFinished(webView, pageUrl);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                onWebViewPageError();
                onWebViewPageError2();
            }
        });
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        resetPage();
    }

    /** Loads the bean's page if nothing is loaded yet. */
    public void resetPage() {
        if (webView == null || webBean == null || TextUtils.isEmpty(webBean.getUrl())) {
            return;
        }
        // Loads only when the web view has no URL yet, so a second call, for example from a lazy
        // subclass after initWidget, does not reload or lose the user's navigation.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(webBean.getUrl());
        }
    }

    /** Without a title bar, a floating back button (top left) when SHOW_LEFT_BACK is set. */
    public void addBackButton() {
        // Skipped when the title bar is shown, when SHOW_LEFT_BACK is not set, or when the button
        // exists, so repeated calls add one button at most.
        if (showTitleBar || !showLeftBack || backButton != null) {
            return;
        }
        backButton = new ImageView(fragmentContext);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(dp(8), dp(8), dp(8), dp(8));
        backButton.setOnClickListener(v -> {
            // With no history a tap does nothing; it never leaves the fragment.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.setMargins(dp(16), dp(20), 0, 0);
        pageContainer.addView(backButton, params);
        backButton.setVisibility(View.GONE);
    }

    public void onPageStarted(String url) {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // Hidden at 100 and shown below it: progress 60 shows a bar 60 percent full, and 100
            // hides it.
            progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Empty titles and address-like ones (starting with http and containing a slash) are
        // ignored, so the title bar never shows a raw URL.
        if (TextUtils.isEmpty(title) || (title.startsWith("http") && title.contains("/"))) {
            return;
        }
        // Without htmlTitle only the first usable title is taken. With an empty bean title, a page
        // titled News sets pageTitle, and a later page titled Detail is ignored because pageTitle
        // is no longer empty.
        if (htmlTitle || TextUtils.isEmpty(pageTitle)) {
            pageTitle = title;
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        super.onWebViewPageFinished(view, url);
        if (progressBar != null) {
            // Hidden here too, so the bar is gone after a finished page whatever the last progress
            // value was.
            progressBar.setVisibility(View.GONE);
        }
        // A null view counts as no history, which hides the floating back button.
        onLoadedBackState(view != null && view.canGoBack());
    }

    /** Shows the floating back button while the page has history. */
    public void onLoadedBackState(boolean canGoBack) {
        if (backButton != null) {
            backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideTitleBar(boolean hide) {
        if (titleBar != null) {
            // Passing false shows the bar again only if showTitleBar is set.
            titleBar.setVisibility(hide || !showTitleBar ? View.GONE : View.VISIBLE);
        }
    }

    /** Loads another page in this fragment. */
    public void onRefresh(WebBean bean) {
        if (bean == null) {
            return;
        }
        webBean = bean;
        pageTitle = bean.getTitle();
        // Dropping the custom share makes sharePage fall back to the new page's URL and title.
        customShareInfo = null;
        if (titleTv != null) {
            titleTv.setText(pageTitle == null ? "" : pageTitle);
        }
        // Unlike resetPage, this loads even when a page is showing; a bean without a URL still
        // changes the title but leaves the old page.
        if (webView != null && !TextUtils.isEmpty(bean.getUrl())) {
            webView.loadUrl(bean.getUrl());
        }
    }

    /** Reloads the page for a refresh event (a null event does nothing). */
    public void reload(RefreshEvent refreshEvent) {
        if (refreshEvent != null && webView != null) {
            webView.reload();
        }
    }

    /** What the share button shares from now on. */
    public void updateShareData(ShareInfo info) {
        customShareInfo = info;
        // Also written to the base class's shareInfo field, which this class does not read itself.
        shareInfo = info;
        if (shareButtonTop != null) {
            shareButtonTop.setVisibility(info != null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void sharePage() {
        ShareInfo info = customShareInfo;
        if (info == null) {
            info = new ShareInfo();
            // With no custom share, one is built from the live URL and pageTitle, falling back to
            // the web view's own title when pageTitle is empty.
            info.setShareUrl(webView != null ? webView.getUrl() : null);
            info.setShareTitle(!TextUtils.isEmpty(pageTitle) ? pageTitle
                    : webView != null ? webView.getTitle() : null);
        } else if (TextUtils.isEmpty(info.getShareUrl()) && webView != null) {
            // A custom share without a URL gets the current one written into the stored object, so
            // later shares keep that URL even after navigation.
            info.setShareUrl(webView.getUrl());
        }
        // Without an activity nothing is shared, and the share source is not set either.
        if (activity != null) {
            ShareManager.getInstance().setSource(shareSource);
            ShareManager.getInstance().share(activity, info, false);
        }
    }
}
