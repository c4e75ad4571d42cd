/*
 * Shows a survey inside a WebView and loads its metadata through SurveyDetailPresenter to drive
 * sharing, page statistics and a confirm-before-leave prompt. initWidget sets up the views and
 * calls loadArguments, which loads contentUrl at once when it is given and then requests the
 * survey details. handleSurveyDetailResult stores surveyDetail, loads the survey URL if none has
 * been loaded yet, and shows the share button when sharing is allowed. onResume, onDestroy,
 * buildPageInfo and the share button all read surveyDetail, so they report real data only after
 * the reply arrives. Leaving asks the page script isAlert() whether to show the confirm dialog
 * before the activity is finished.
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
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.SurveyDetailPresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.ShareManager;
import support.ProgressDrawableFactory;
import app.support.SearchKeywordRecorder;

import statistics.StatisticsManager;

@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends BaseWebViewFragment implements SurveyDetailWrapper.View {
    /**
     * Survey id read from the "contentId" argument and sent with every detail request.
     */
    public String surveyId;
    public int contentType;
    /**
     * Read from "code_flag"; page enter is reported only when it is 0. newInstance never sets it,
     * so it reads as 0 there.
     */
    public int codeFlag;
    public String contentUrl;
    /**
     * Set when contentUrl has been loaded directly, so the detail reply does not load its own URL
     * over it.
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
     * Null until the detail reply arrives, and set back to null when the reply itself is null.
     */
    public SurveyDetailResult surveyDetail;
    public SurveyDetailWrapper.Presenter presenter;
    /**
     * Built once in initWidget and shown when the page script asks for confirmation before
     * leaving.
     */
    public CommonDialogFragment confirmDialog;

    public static SurveyDetailFragment newInstance(String contentId, int contentType) {
        return newInstance(contentId, contentType, "");
    }

    /**
     * contentUrl may be empty; the two-argument form passes "", so the page URL comes from the
     * detail reply instead.
     */
    public static SurveyDetailFragment newInstance(String contentId, int contentType, String contentUrl) {
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putInt("contentType", contentType);
        args.putString("contentUrl", contentUrl);

        SurveyDetailFragment fragment = new SurveyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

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
     * Full-screen content from the page goes into mLayout. The WebView is made INVISIBLE rather
     * than GONE so it keeps its place, and hideCustomView reverses this.
     */
    @Override
    public void showCustomView(View view) {
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * The order matters: webView has to be found and confirmDialog built before loadArguments,
     * which can load a URL and start the requests.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webView = layoutView.findViewById(R.id.webView);
        // Background colour 0 with alpha 0 makes the WebView transparent, so the layout behind it
        // shows while the page loads.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ProgressDrawableFactory.createProgressDrawable(requireContext()));
        createConfirmDialog();
        loadArguments();
    }

    /**
     * Reads the arguments set by newInstance, so getArguments must not be null here. With no
     * contentUrl, the empty view is set to type 2 and the page waits for the detail reply;
     * otherwise the URL loads at once and the empty view is set to type 4. The detail request is
     * sent either way, and tapping the empty view sends it again.
     */
    public void loadArguments() {
        surveyId = getArguments().getString("contentId");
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
        requestSurveyData();
    }

    /**
     * Back steps through the web history first and returns true, so the press is consumed. With
     * no history it runs the exit check and returns true, so the press is
     * consumed while the script decides.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                checkAlertBeforeExit();
                return true;
            }
        }
        return super.onBackPressed();
    }

    /**
     * Reports page leave with the base class's enterTime, and reports page state only if details
     * arrived. It then destroys and clears the presenter; a later requestSurveyData would create a
     * new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchKeywordRecorder.reportPageLeave(buildPageInfo(), 1.0d, enterTime);
        if (null != surveyDetail) {
            StatisticsManager.getInstance().reportPageState(false,
                    surveyDetail.getId(), surveyDetail.getTitle(), surveyDetail.getUrl(),
                    null, null);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public final void createConfirmDialog() {
        confirmDialog = new CommonDialogFragment.Builder().setLayoutId(R.layout.pop_confirm)
                .build(this::bindDialogButtons);
    }

    /**
     * Calls the page's isAlert() and receives its result as a string. "1" shows the confirm
     * dialog; any other value finishes the host activity at once.
     */
    public final void checkAlertBeforeExit() {
        webView.evaluateJavascript("javascript:isAlert()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.equals("1")) {
                    confirmDialog.showDialog(getChildFragmentManager());
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The dialog's left button only closes the dialog, while the right button finishes the
     * activity.
     */
    private void bindDialogButtons(final View view) {
        view.findViewById(R.id.tv_left).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.tv_right).setOnClickListener(this::onCloseClick);
    }

    private void onEmptyRetryClick(View v) {
        requestSurveyData();
    }

    /**
     * Creates the presenter on first use and sends both the detail request and the timestamp
     * request; this is also the retry path from the empty view.
     */
    public final void requestSurveyData() {
        if (presenter == null) {
            presenter = new SurveyDetailPresenter(getContext(), this);
        }
        SurveyDetailParams params = new SurveyDetailParams();
        params.setSurveyId(surveyId);
        presenter.requestSurveyDetailResult(params);
        presenter.requestSurveyTimeStamp();
    }

    /**
     * Page state is reported only once surveyDetail exists, so a resume before the reply reports
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != surveyDetail) {
            StatisticsManager.getInstance().reportPageState(true, surveyDetail.getId(),
                    surveyDetail.getTitle(), surveyDetail.getUrl(),
                    null, null);
        }
    }

    /**
     * Only a failed detail request changes the empty view, to type 9 with the message; failures of
     * other requests are ignored.
     */
    @Override
    public void handleError(boolean isStatusError, String request, int errCode, String errMessage) {
        if (request.equals(RequestSurveyDetailLogic.class.getName())) {
            emptyView.showError(EmptyLayout.NO_CONTENT, errMessage);
        }
    }

    @Override
    public void setPresenter(SurveyDetailWrapper.Presenter p) {
        presenter = p;
    }

    /**
     * Page enter is reported before the null check, so a null result reports an empty
     * PageInfoBean. A null result sets the empty view to type 1 and stops. Otherwise the empty
     * view is set to type 4, the survey URL loads only if contentUrl was not loaded, and the share
     * button shows only when getIsShare() is 1.
     */
    @Override
    public void handleSurveyDetailResult(SurveyDetailResult result) {
        surveyDetail = result;
        if (codeFlag == 0) {
            SearchKeywordRecorder.reportPageEnter(buildPageInfo());
        }
        if (null == surveyDetail) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (!urlLoaded) {
            webView.loadUrl(result.getUrl());
        }
        if (surveyDetail.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleSurveyTimeStamp(TimeStampResult result) {

    }

    /**
     * The left button behaves like onBackPressed. The right button shares surveyDetail; it becomes
     * visible only after a reply whose getIsShare() is 1.
     */
    @OnClick({11634, 12048})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                checkAlertBeforeExit();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(surveyDetail);
            ShareManager.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    private void onCancelClick(View view) {
        confirmDialog.dismiss();
    }

    private void onCloseClick(View view) {
        getActivity().finish();
    }

    /**
     * Once loading finishes, the progress bar is hidden and the page's body height is passed to
     * the script's App.resize.
     */
    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
        view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
    }

    /**
     * A progress of 60 shows the bar at 60; a progress of 100 or more hides it.
     */
    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Fills the fields only when surveyDetail exists; otherwise it returns an empty bean, as
     * happens for a leave report sent before the reply arrives.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (null != surveyDetail) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(surveyDetail.getId());
            pageInfoBean.setPubTime(surveyDetail.getPublishTime());
            pageInfoBean.setUrl(surveyDetail.getUrl());
            pageInfoBean.setTitle(surveyDetail.getTitle());
            pageInfoBean.setParentId(TopicTrackingState.PAGE_PARENT_ID);
        }
        return pageInfoBean;
    }
}
