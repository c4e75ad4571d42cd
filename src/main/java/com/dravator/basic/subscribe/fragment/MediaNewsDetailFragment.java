/*
 * Shows a media article in a web view with a draggable button that opens related news and topics.
 * The MediaBean passed through ARouter arguments supplies the URL, the related content and the
 * item handed to interactHelper; without it initWidget stops before anything loads. Page-finished
 * callbacks apply the font size once for linkType 0 pages, forward the event to the hosting
 * MediaNewsDetailActivity and record that the page has loaded, which isPageLoaded reports.
 * getScrollProp lets the host read how far the reader has scrolled.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import app.support.ViewTouchUtils;

import org.jetbrains.annotations.NotNull;

@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment {

    @BindView(R2.id.mFloatView)
    public ImageView mFloatView;

    public MediaBean mediaBean;

    @Override
    public int getContentView() {
        return R.layout.fragment_media_news_detail;
    }

    /**
     * @param contentId 媒体稿件id
     * @param typeId    栏目id
     */
    public static MediaNewsDetailFragment newInstance(String contentId, String typeId, MediaBean mediaBean) {
        // Builds the fragment through the route declared on this class; "contentId", "cId" and
        // "media_bean" become its arguments, which initWidget reads.
        return (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                .withString("contentId", contentId)
                .withString("cId", typeId)
                .withParcelable("media_bean", mediaBean)
                .navigation();
    }

    public String contentId;

    public ArticleDetailResult articleDetail;

    public boolean fontSizeInitialized;

    public boolean webPageLoaded;

    @Override
    public void onWebViewPageError2() {
        ((MediaNewsDetailActivity) hostActivity).onWebViewPageError();
    }


    /**
     * Returns the share of the content seen so far as (offset + view height) / total range. With
     * range 2000, offset 500 and height 1000 the remainder is 500, so the result is 1500 / 2000 =
     * 0.75. At the bottom, or with no web view, it returns 1.
     */
    public double getScrollProp() {
        if (webView != null) {
            long range = webView.computeVerticalScrollRange() -
                    (webView.computeVerticalScrollOffset() + getWebViewHeight());
            if (range > 0) {
                return (float) (webView.computeVerticalScrollOffset() + getWebViewHeight()) /
                        webView.computeVerticalScrollRange();
            }
        }
        return 1;
    }

    @Override
    public boolean isPageLoaded() {
        return webPageLoaded;
    }

    public int getWebViewHeight() {
        // Never less than 1, so before layout a measured height of 0 still counts as 1 pixel.
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        // A transparent colour plus zero alpha lets the layout behind the web view show through.
        webView.setBackgroundColor(0x00000000);
        webView.getBackground().setAlpha(0);
        hostActivity = getActivity();
        contentId = getArguments().getString("contentId");
        mediaBean = getArguments().getParcelable("media_bean");
        if (mediaBean == null) {
            return;
        }
        articleDetail = new ArticleDetailResult();
        articleDetail.setRelateTopic(mediaBean.getRelateTopic());
        articleDetail.setRelateNews(mediaBean.getRelateNews());
        // A linkType of 0 turns on the newspaper reset mode; the same test later decides font
        // initialisation.
        setNewPaperReset(mediaBean.getLinkType() == 0);
        // The float button is changed only when related content exists; then it shows for any
        // linkType other than 0.
        if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
            if (mediaBean.getLinkType() == 0) {
                mFloatView.setVisibility(View.GONE);
            } else {
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
        // The button can be dragged, and a tap opens the recommend list with the content id and
        // the related items collected above.
        ViewTouchUtils.setDraggable(mFloatView, v -> ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", contentId)
                .withParcelable("result", articleDetail)
                .navigation());

        if (interactHelper != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(mediaBean.getContentType());
            newsItemBean.setId(mediaBean.getId());
            // For content type 11 the item carries a reduced MediaBean holding only cover, id,
            // type and title.
            if (newsItemBean.getContentType() == 11) {
                MediaBean m = new MediaBean();
                m.setCoverImg_s(mediaBean.getCoverImg_s());
                m.setId(mediaBean.getId());
                m.setContentType(mediaBean.getContentType());
                m.setTitle(mediaBean.getTitle());
                newsItemBean.setMediaBean(m);
            }
            interactHelper.setItemBean(newsItemBean);
            interactHelper.setSiteId(mediaBean.getSiteId());
        }
        // Reached only after the null check above, since loadContentUrl reads the URL from
        // mediaBean.
        loadContentUrl();
    }

    public final void loadContentUrl() {
        String url = mediaBean.getUrl();
        webView.loadUrl(url);
    }

    @Override
    public void jsBridgeUpdateVisitCount(@NotNull String id, int visitCount) {
        super.jsBridgeUpdateVisitCount(id, visitCount);
        if (hostActivity instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity) hostActivity).jsBridgeUpdateVisitCount(id, visitCount);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through the web history first and closes the activity once none remains; the
        // press is always reported as handled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onProgressChanged(int progress) {

    }


    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // Finished callbacks that arrive after the fragment is detached are ignored.
        if (getActivity() == null) {
            return;
        }
        if (mediaBean != null && mediaBean.getLinkType() == 0) {
            // The flag limits initFontSize to the first finished page, even when later navigations
            // fire this callback again.
            if (!fontSizeInitialized) {
                fontSizeInitialized = true;
                initFontSize();
            }
        }
        ((MediaNewsDetailActivity) hostActivity).onWebViewPageFinished();
        if (!webPageLoaded) {
            webPageLoaded = true;
        }
    }
}
