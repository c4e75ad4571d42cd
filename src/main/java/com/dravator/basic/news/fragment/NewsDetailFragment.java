/*
 * Shows a news article's web page from an ArticleDetailResult passed in the arguments and routes
 * many page events to the hosting NewsDetailActivity. newInstance builds the fragment through the
 * router, and initWidget caches the host activity and calls bindArticle. bindArticle sets the
 * newspaper-reset flag, sets up the draggable recommend button and fills detailBridge with a
 * minimal news item. loadContentUrl then loads the URL and uses its query flags to hide the title
 * bar, the progress bar or fit the status bar. Page-finish, page-error and JS bridge share
 * callbacks run the base behaviour and then forward to the host; getScrollProp reports how much of
 * the page has been seen.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import util.ToastHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.basic.news.detail.NewsDetailActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.support.ShareManager;
import app.support.StatusBarUtils;
import app.support.ViewTouchUtils;

import java.util.HashMap;
import java.util.Set;

import lj.AppFlavorConfig;

import androidx.annotation.NonNull;

import xi.WebPageHelper;

@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {

    /**
     * Read from the "article_detail_result" argument; when it is null nothing is loaded.
     */
    public ArticleDetailResult articleResult;

    @BindView(R2.id.mFloatView)
    public ImageView mFloatView;

    @BindView(R2.id.pageContainer)
    public RelativeLayout pageContainer;

    /**
     * Becomes true on the first page finish and is never reset, so later navigations inside the
     * page leave it true.
     */
    public boolean pageFinished;

    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        // Cached so the callbacks below can forward to the host activity.
        hostActivity = getActivity();
        bindArticle();
    }

    /**
     * Stores the article under the same key that bindArticle reads.
     */
    public static NewsDetailFragment newInstance(ArticleDetailResult articleDetailResult) {
        return (NewsDetailFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/NewsDetailFragment")
                .withParcelable("article_detail_result", articleDetailResult)
                .navigation();
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageError() {
        super.onWebViewPageError();
        ((NewsDetailActivity) hostActivity).onWebViewPageError();
    }

    @Override
    public boolean isPageFinished() {
        return pageFinished;
    }

    /**
     * A URL on the hide-progress list hides the bar before any query keys are read; after that
     * only the hideTopView and hideProgressBar keys have an effect.
     */
    public void applyUrlParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (WebPageHelper.Companion.isHideProgressUrl(url)) {
                hideProgressBar();
            }
            HashMap<String, String> params = parseUrlParams(url);
            Set<String> keys = params.keySet();
            for (String k : keys) {
                String value = params.get(k);
                // The hideTitleBar argument means "show", so hideTopView=1 passes false and any
                // other value passes true.
                if (TextUtils.equals(k, "hideTopView")) {
                    if (TextUtils.equals("1", value)) {
                        //隐藏标题栏
                        hideTitleBar(false);
                    } else {
                        //显示标题栏
                        hideTitleBar(true);
                    }

                    // Checked only when hideTopView is present. For example
                    // "...?hideTopView=1&showstatusbar=1" fits the status bar only when
                    // AppFlavorConfig reports URLs as not case sensitive.
                    if (url.contains("showStatusBar=1") || (!AppFlavorConfig.isCaseSensitiveUrl() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.fitStatusBar(mContext, pageContainer);
                    }
                } else if (TextUtils.equals(k, "hideProgressBar")) {
                    //如果值是1，那么隐藏进度条
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                }
            }

        }

    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
    }

    @Override
    public void hideTitleBar(boolean isShow) {
        super.hideTitleBar(isShow);
        // The base handles the fragment's own title bar, then a NewsDetailActivity host gets the
        // same flag.
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).hideTitleBar(isShow);
        }
    }

    public void bindArticle() {
        articleResult = getArguments().getParcelable("article_detail_result");
        if (articleResult != null) {
            // linkType 0 turns newspaper reset on; every other linkType turns it off.
            setNewPaperReset(articleResult.getLinkType() == 0);
            // When the article has no related news and no related topics, the float button keeps
            // its layout visibility; otherwise linkType 0 hides it and any other linkType shows
            // it.
            if (articleResult.getRelateNews().size() > 0 || articleResult.getRelateTopic().size() > 0) {
                mFloatView.setVisibility(articleResult.getLinkType() == 0 ? View.GONE : View.VISIBLE);
            }
            // The float button can be dragged, and a click opens the recommendation list.
            ViewTouchUtils.setDraggable(mFloatView, this::openRecommendList);
            // Content type 1 gets an article bean and 11 a media bean; any other type sends only
            // the id and type.
            if (detailBridge != null) {
                NewsItemBean newsItemBean = new NewsItemBean();
                newsItemBean.setContentType(articleResult.getContentType());
                newsItemBean.setId(articleResult.getId());
                if (newsItemBean.getContentType() == 1) {
                    NewsArticleBean articleBean = new NewsArticleBean();
                    articleBean.setCoverImg_s(articleResult.getMCoverImg_s());
                    articleBean.setId(articleResult.getId());
                    articleBean.setContentType(articleResult.getContentType());
                    articleBean.setTitle(articleResult.getTitle());
                    newsItemBean.setArticleBean(articleBean);
                } else if (newsItemBean.getContentType() == 11) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setCoverImg_s(articleResult.getMCoverImg_s());
                    mediaBean.setId(articleResult.getId());
                    mediaBean.setContentType(articleResult.getContentType());
                    mediaBean.setTitle(articleResult.getTitle());
                    newsItemBean.setMediaBean(mediaBean);
                }
                detailBridge.setNewsItem(newsItemBean);
                detailBridge.setSiteId(articleResult.getSiteId());

            }
            loadContentUrl();
        }

    }

    /**
     * The page load starts before the URL flags are applied, and both use the same article URL.
     */
    public final void loadContentUrl() {
        webView.loadUrl(articleResult.getUrl());
        applyUrlParams(articleResult.getUrl());
    }

    public void setScrollY(int scrollY) {
        if (null != webView) {
            // Passes the scroll value to the page's giveScrollHeight function and ignores the
            // returned value; nothing happens if webView is null.
            webView.evaluateJavascript("javascript:" + "giveScrollHeight(" + scrollY + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openRecommendList(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", articleResult.getId())
                .withParcelable("result", articleResult)
                .navigation();
    }


    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // linkType 0 pages get the font size set after every load finishes.
        if (articleResult != null && articleResult.getLinkType() == 0) {
            initFontSize();
        }
        ((NewsDetailActivity) hostActivity).onWebViewPageFinished();
        if (!pageFinished) {
            pageFinished = true;
        }
    }

    /**
     * Each JS bridge callback below runs the base version first and then repeats it on a
     * NewsDetailActivity host.
     */
    @Override
    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA platform) {
        super.jsBridgeSingleShare(shareInfo, platform);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeSingleShare(shareInfo, platform);
        }
    }

    @Override
    public void jsBridgeSharePoster() {
        super.jsBridgeSharePoster();
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeSharePoster();
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(@NonNull String contentId, int visitCount) {
        super.jsBridgeUpdateVisitCount(contentId, visitCount);
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeUpdateVisitCount(contentId, visitCount);
        }
    }

    /**
     * There is no base call here, so resultFunction is used only when the host is a
     * NewsDetailActivity.
     */
    @Override
    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> resultFunction) {
        if (hostActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hostActivity).jsBridgeShareNeedPoster(resultFunction);
        }
    }

    /**
     * Returns null when the host is not a NewsDetailActivity or has no share info; otherwise it
     * copies the share URL, shows a toast, records the copy and returns that URL.
     */
    @Override
    public String jsBridgeCopyShareUrl() {
        if (hostActivity instanceof NewsDetailActivity) {
            ShareInfo shareInfo = ((NewsDetailActivity) hostActivity).getNewsDetailShareInfo();
            if (shareInfo == null) return null;
            ClipboardManager clipboardManager = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", shareInfo.getShareUrl());
            clipboardManager.setPrimaryClip(clipData);
            ToastHelper.show(hostActivity.getString(com.dravator.basic.core.R.string.copied));
            ShareManager.getInstance().recordCopyLink(shareInfo);
            return shareInfo.getShareUrl();
        }
        return null;
    }

    /**
     * This is (offset + visible height) / range. For example, offset 1000, height 800 and range
     * 3600 leave 1800 below, so the result is 1800/3600 = 0.5. At the bottom, or with no web view,
     * it returns 1.
     */
    public double getScrollProp() {
        if (webView != null) {
            long totalLen = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long remainLen = webView.computeVerticalScrollRange() - totalLen;
            if (remainLen > 0) {
                return (float) totalLen / (float) webView.computeVerticalScrollRange();
            } else {
                return 1f;
            }
        }
        return 1f;
    }


    public int getWebViewHeight() {
        // Never below 1, so a web view measured at 0 before layout counts as 1 pixel.
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed: it walks the web history, then closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }
}
