/*
 * Shows one entry's web page in an X5 web view, with a back button, a share button and an
 * empty/error overlay. initWidget styles the views and calls loadArguments, which loads the
 * argument URL at once if there is one, then requestDetail asks the presenter for the entry detail
 * and a timestamp. handleEntryDetailResult stores the result in detailResult, falls back to the
 * result's URL when no argument URL was loaded, and decides whether sharing is offered.
 * detailResult is shared by sharing, the page-state reports in onResume/onDestroy and
 * buildPageInfo, which all skip or go empty while it is still null.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import tracking.TopicTrackingState;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import support.ProgressDrawableFactory;
import app.support.SearchKeywordRecorder;
import app.support.ShareManager;

import statistics.StatisticsManager;

@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {

    /**
     * Holds any custom view the web view base hands over; showCustomView and hideCustomView swap
     * it with the web view.
     */
    @BindView(R2.id.mLayout)
    public FrameLayout mLayout;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R2.id.emptyView)
    public EmptyLayout emptyView;

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;

    /**
     * Stays null until handleEntryDetailResult runs, or after a null response.
     */
    public EntryDetailResult detailResult;

    /**
     * When non-empty it is loaded before the detail request returns, and it wins over the URL in
     * the detail result.
     */
    public String contentUrl;


    public String entryId;
    public int contentType;
    /**
     * Read from the "code_flag" argument; only the value 0 makes handleEntryDetailResult record a
     * page view.
     */
    public int codeFlag;

    /**
     * Set either through setPresenter or lazily in requestDetail; cleared in onDestroy.
     */
    public EntryDetailWrapper.Presenter presenter;

    // true once the url passed in the arguments has been loaded
    public boolean urlLoaded;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);

        rightBtn.setImageResource(R.drawable.ic_share_black);


        progressBar.setProgressDrawable(ProgressDrawableFactory.create(requireContext()));
        // Runs last because it uses webView and emptyView, which are prepared above.
        loadArguments();
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back walks the web history first and closes the activity only when there is no page to
        // go back to.
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(detailResult);
            ShareManager.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The web view is made INVISIBLE rather than GONE, so it keeps its layout and comes back
     * unchanged in hideCustomView.
     */
    @Override
    public void showCustomView(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCustomView(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleEntryTimeStamp(TimeStampResult timeStampResult) {

    }

    /**
     * Reads contentId, contentType, code_flag and contentUrl from the arguments, so they must be
     * set before the view is created.
     */
    public void loadArguments() {
        entryId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // With no URL the overlay shows error type 2 until a detail arrives; otherwise the page
        // loads, urlLoaded is set and the overlay takes type 4.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Tapping the overlay repeats both requests, which makes it the retry path after an error.
        emptyView.setOnLayoutClickListener(this::onRetryClick);
        requestDetail();
    }

    /**
     * Creates a presenter only when none is set, and every call sends both the detail and
     * timestamp requests.
     */
    public final void requestDetail() {
        if (presenter == null) {
            presenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams detailParams = new EntryDetailParams();
        detailParams.setEntryId(entryId);
        presenter.requestEntryDetailResult(detailParams);
        presenter.requestVoteTimeStamp();

    }

    private void onRetryClick(View view) {
        requestDetail();
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult resultBean) {
        detailResult = resultBean;
        // A page view is recorded on every response, including a null one, as long as codeFlag is
        // 0.
        if (codeFlag == 0) {
            SearchKeywordRecorder.recordPageView(buildPageInfo());
        }
        if (detailResult == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Skips reloading when the argument URL is already showing, so the result URL only
            // serves as a fallback.
            if (!urlLoaded) {
                webView.loadUrl(resultBean.getUrl());
            }
            // Only isShare == 1 shows the share button; any other value hides it.
            if (detailResult.getIsShare() == 1) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String errorDesc) {
        // Only failures from RequestEntryDetailLogic change the overlay, matched by class name, so
        // a failed timestamp request leaves the page as it is.
        if (logicName.equals(RequestEntryDetailLogic.class.getName())) {
            //数据请求失败显示
            emptyView.showError(EmptyLayout.NO_CONTENT, errorDesc);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses buildPageInfo, so leaving before a response arrives records an empty page info.
        SearchKeywordRecorder.recordPageLeave(buildPageInfo(), 1.0, enterTime);
        // Pairs with the report in onResume: true on resume, false on destroy, both only once a
        // detail exists.
        if (detailResult != null) {
            StatisticsManager.getInstance().reportPageState(false, detailResult.getId(), detailResult.getTitle(), detailResult.getUrl(), null, null);
        }
        if (presenter != null) {
            // Nulling it means any later requestDetail call builds a fresh presenter.
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (detailResult != null) {
            StatisticsManager.getInstance().reportPageState(true, detailResult.getId(), detailResult.getTitle(), detailResult.getUrl(), null, null);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // For example, progress 45 keeps the bar visible and 100 hides it; onWebViewPageFinished
        // hides it too.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Returns an empty bean while detailResult is null; contentType comes from the arguments and
     * parentId from TopicTrackingState.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean mPageInfoBean = new PageInfoBean();
        if (detailResult != null) {
            mPageInfoBean.setContentType(contentType);
            mPageInfoBean.setContentId(detailResult.getId());
            mPageInfoBean.setPubTime(detailResult.getPublishTime());
            mPageInfoBean.setUrl(detailResult.getUrl());
            mPageInfoBean.setTitle(detailResult.getTitle());
            mPageInfoBean.setParentId(TopicTrackingState.parentId);
        }
        return mPageInfoBean;
    }
}
