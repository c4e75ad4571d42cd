/*
 * Shows a vote inside a WebView and fetches its metadata through VoteDetailPresenter to drive the
 * page URL, the share button and page statistics. initWidget finds the WebView and calls
 * loadArguments, which loads contentUrl directly when present and always requests the vote
 * details. handleVoteDetailResult then stores voteDetail and fills in whatever is still missing.
 * onResume, onDestroy, buildPageInfo and sharing all read voteDetail, so they report real data
 * only after the reply. Leaving never consults the page first: the left button either goes back in
 * history or finishes the activity.
 */
package com.dravator.basic.news.fragment;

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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.ShareManager;
import support.ProgressDrawableFactory;
import app.support.SearchKeywordRecorder;
import app.user.UserManager;

import device.DeviceUtil;

import statistics.StatisticsManager;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {
    /**
     * Vote id read from the "contentId" argument and sent with every detail request.
     */
    public String voteId;
    public int contentType;
    /**
     * Read from "code_flag"; page enter is reported only when it is 0, which is also its value
     * when the argument is absent.
     */
    public int codeFlag;
    public String contentUrl;
    /**
     * Becomes true once contentUrl is loaded, so the reply's URL is not loaded over it.
     */
    public boolean urlLoaded;
    @BindView(11193)
    public FrameLayout mLayout;
    @BindView(11982)
    public ProgressBar progressBar;
    @BindView(11634)
    public ImageButton leftBtn;
    @BindView(12048)
    public ImageButton rightBtn;
    @BindView(11077)
    public EmptyLayout emptyView;
    /**
     * Null until the detail reply arrives, and set back to null by a null reply.
     */
    public VoteDetailResult voteDetail;
    public VoteDetailWrapper.Presenter presenter;
    private String baseUserAgent;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void hideCustomView(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Full-screen page content goes into mLayout while the WebView stays INVISIBLE in its place;
     * hideCustomView undoes this.
     */
    @Override
    public void showCustomView(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * webView has to be assigned before loadArguments, because that method may load a URL into it.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = (X5WebView) layoutView.findViewById(R.id.webView);
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ProgressDrawableFactory.createProgressDrawable(requireContext()));
        loadArguments();
    }

    /**
     * getArguments must not be null here. An empty contentUrl sets the empty view to type 2 and
     * waits for the reply; otherwise the URL loads and the empty view is set to type 4. The detail
     * request is always sent, and tapping the empty view repeats it.
     */
    public void loadArguments() {
        voteId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        emptyView.setOnLayoutClickListener(this::onEmptyRetryClick);
        requestVoteData();
    }

    /**
     * Reports page leave with enterTime, and reports page state only if details arrived. It then
     * destroys and clears the presenter, so requestVoteData would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchKeywordRecorder.reportPageLeave(buildPageInfo(), 1.0d, enterTime);
        if (null != voteDetail) {
            StatisticsManager.getInstance().reportPageState(false,
                    voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(),
                    null, null);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    private void onEmptyRetryClick(View view) {
        requestVoteData();
    }

    /**
     * Creates the presenter on first use and sends the detail and timestamp requests; this is also
     * the empty-view retry.
     */
    public final void requestVoteData() {
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(voteId);
        presenter.requestVoteDetailResult(params);
        presenter.requestVoteTimeStamp();
    }

    /**
     * Each resume appends the app id and user id to the WebView's original user agent; a guest gets an empty
     * id, giving "... appId/<id> userId/". Page state is reported only once voteDetail exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (null != webView) {
            WebSettings webSettings = webView.getSettings();
            String userId = !TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? UserManager.getInstance().getUserId() : "";
            // 在 UA 中追加应用和用户标识
            if (baseUserAgent == null) {
                baseUserAgent = webSettings.getUserAgentString();
            }
            webSettings.setUserAgentString(baseUserAgent + " newsmedia MediaConvergenceSample appId/"
                    + DeviceUtil.getAppId() + " userId/" + userId);
            if (!TextUtils.equals("newsmedia", "newsmedia MediaConvergenceSample")) {
                webSettings.setUserAgent(webSettings.getUserAgentString() + " newsmedia");
            }
        }

        if (null != voteDetail) {
            StatisticsManager.getInstance().reportPageState(true,
                    voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(),
                    null, null);
        }
    }

    /**
     * Only a failed detail request changes the empty view, to type 9 with the message.
     */
    @Override
    public void handleError(boolean isStatusError, String request, int errCode, String errMessage) {
        if (request.equals(RequestVoteDetailLogic.class.getName())) {
            emptyView.showError(EmptyLayout.NO_CONTENT, errMessage);
        }
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter p) {
        presenter = p;
    }

    /**
     * Page enter is reported before the null check, so a null result reports an empty
     * PageInfoBean. A null result sets the empty view to type 1 and stops. Otherwise the empty
     * view is set to type 4, the reply's URL loads if none was loaded yet, and the share button
     * shows only when getIsShare() is 1.
     */
    @Override
    public void handleVoteDetailResult(VoteDetailResult result) {
        voteDetail = result;
        if (codeFlag == 0) {
            SearchKeywordRecorder.reportPageEnter(buildPageInfo());
        }
        if (null == voteDetail) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (!urlLoaded) {
            webView.loadUrl(result.getUrl());
        }
        if (voteDetail.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult result) {

    }

    /**
     * The left button goes back in history, or finishes the activity with no confirmation. The
     * right button shares voteDetail and is visible only after a reply whose getIsShare() is 1.
     */
    @OnClick({11634, 12048})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(voteDetail);
            ShareManager.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * A progress of 45 shows the bar at 45; a progress of 100 or more hides it.
     */
    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Fills the fields only when voteDetail exists; otherwise it returns an empty bean.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (null != voteDetail) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(voteDetail.getId());
            pageInfoBean.setPubTime(voteDetail.getPublishTime());
            pageInfoBean.setUrl(voteDetail.getUrl());
            pageInfoBean.setTitle(voteDetail.getTitle());
            pageInfoBean.setParentId(TopicTrackingState.PAGE_PARENT_ID);
        }
        return pageInfoBean;
    }
}
