/*
 * Opens a media account's article (the "newsItemBean" extra from NavigationHelper): it asks for
 * the content's detail (RequestMediaContentDetailLogic, with the content id and its channel id)
 * while the loading state shows, then hosts a MediaNewsDetailFragment with the MediaBean that came
 * back, which shows the article in its web view. The fragment reports to this screen: a finished
 * page hides the loading state, a failed page shows the error state (a tap asks for the detail
 * again), and the page's visit count is shown above the article.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;

@Route(path = "/subscribe/MediaNewsDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity {

    private NewsItemBean newsItemBean;
    private EmptyLayout emptyLayout;
    private TextView tvVisitCount;
    private DetailPresenter detailPresenter;
    private MediaNewsDetailFragment detailFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_media_news_detail;
    }

    @Override
    public void initView2() {
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        emptyLayout = findViewById(R.id.emptyLayout);
        tvVisitCount = findViewById(R.id.tv_visit_count);
        emptyLayout.setOnLayoutClickListener(v -> requestDetail());
        detailPresenter = new DetailPresenter(this);
        requestDetail();
    }

    /** Asks for the content's detail; without an item there is nothing to show. */
    private void requestDetail() {
        if (newsItemBean == null) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItemBean.getId());
        params.setCId(newsItemBean.getChannelId());
        detailPresenter.request(params, RequestMediaContentDetailLogic.class);
    }

    /** The detail has come: the article is shown by a MediaNewsDetailFragment. */
    private void handleMediaDetail(MediaBean mediaBean) {
        detailFragment = MediaNewsDetailFragment.newInstance(newsItemBean.getId(), newsItemBean.getChannelId(), mediaBean);
        replaceFragment(R.id.fl_content, detailFragment);
    }

    private void handleDetailError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /** The article's page has loaded. */
    public void onWebViewPageFinished() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /** The article's page failed to load. */
    public void onWebViewPageError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /** The page reported how often the content was read. */
    public void jsBridgeUpdateVisitCount(String id, int visitCount) {
        if (newsItemBean != null && !id.equals(newsItemBean.getId())) {
            return;
        }
        tvVisitCount.setText(getString(R.string.subscribe_visit_count, visitCount));
        tvVisitCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (detailFragment != null && detailFragment.isAdded() && detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailPresenter != null) {
            detailPresenter.destroy();
            detailPresenter = null;
        }
    }

    /** Asks for the content's detail and hands the MediaBean (or the failure) to the screen. */
    private static class DetailPresenter extends BasePresenter<MediaNewsDetailActivity> {

        DetailPresenter(MediaNewsDetailActivity activity) {
            super((Context) activity, activity);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String ns, T reply, P params) {
            if (reply instanceof MediaBean) {
                mView.handleMediaDetail((MediaBean) reply);
            } else {
                mView.handleDetailError();
            }
        }

        @Override
        public void handleError(boolean isStatusError, String apiName, int statusCode, String errorMsg) {
            mView.handleDetailError();
        }
    }
}
