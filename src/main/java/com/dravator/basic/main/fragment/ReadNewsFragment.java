/*
 * Shows the newest newspaper issue in a WebView under a header with the issue name, an issue
 * switcher and a share button. initWidget binds the WebView and calls initData, which requests the
 * issue list. handlePaperLastPeriod puts the issues in periodList, makes the first one current in
 * the static lastPeriodBean and loads its URL through updateUI. lastPeriodBean and isSelected are
 * static, so they are shared by all instances: when isSelected is true on resume, the page reloads
 * from lastPeriodBean and its history is cleared. Speech synthesis is paused on pause and on a
 * handled back press, and released when the view is destroyed.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.main.ReadNewsPaperPresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;

import app.support.ShareManager;
import helper.SpeechManager;

import java.util.ArrayList;

@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {
    @BindView(11772)
    public ImageView ivBack;
    @BindView(11427)
    public EmptyLayout emptyView;
    @BindView(12983)
    public TextView tvName;
    @BindView(12387)
    public LRecyclerView rec_read;
    @BindView(12047)
    public LinearLayout llChange;
    @BindView(12459)
    public RelativeLayout rlHead;
    @BindView(11923)
    public ImageView ivShare;
    @BindView(11904)
    public ImageView ivReadPic;
    public ReadNewsPaperWrapper.Presenter presenter;
    public ArrayList<LastPeriodBean> periodList = new ArrayList<>();
    public static LastPeriodBean lastPeriodBean = null;
    public String pageTitle;
    public boolean showLeftBack = false;
    public boolean openList = false;
    public static boolean isSelected = false;
    /**
     * 加载完成之后是否清空浏览记录
     */
    public boolean clearHistoryOnFinish;

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The WebView must be bound here, before the chrome client is attached to it.
        webView = rootView.findViewById(R.id.webView);

        // initData calls getArguments() with no null check, so this fragment needs arguments.
        initData();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override//通过监听WebView的所加载的页面的title来获取网页的标题。
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the last good title stays; sharing falls back to the
                // issue name while pageTitle is empty.
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                }
            }
        });
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // A one-shot flag: it is reset after every finished page, whether it was set or not.
        if (clearHistoryOnFinish) {
            view.clearHistory();
        }
        clearHistoryOnFinish = false;
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        initFontSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here so the reload happens only once for each time it is set.
        if (isSelected) {
            isSelected = false;
            updateUI(lastPeriodBean);
            // Clearing runs 500 ms later, after the load started by updateUI, rather than before
            // that load begins.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.clearHistory();
                }
            }, 500);
        }
    }

    public final void initData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        if (presenter == null)
            presenter = new ReadNewsPaperPresenter(getContext(), this);

        presenter.requestPaperLastPeriod();
        showLeftBack = getArguments().getBoolean("SHOW_LEFT_BACK", false);
        openList = getArguments().getBoolean("openList", false);
        if (showLeftBack) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            // With no back button the header grows to the status-bar height plus 49 dp and is
            // padded down by that height. For example, a 63 px status bar with 49 dp as 147 px
            // gives a 210 px header with content starting at 63 px.
            int statusBarHeight = DensityUtils.getStatusBarHeight(hostActivity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            layoutParams.height = statusBarHeight + DensityUtils.dp2px(49);
            rlHead.setLayoutParams(layoutParams);
            rlHead.setPadding(0, statusBarHeight, 0, 0);
        }
        
        // Tapping the empty view repeats the issue-list request.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestPaperLastPeriod();
            }
        });
    }

    public final void applyHeadStyle(){
        // In back-button mode the theme colour is always used; otherwise the status-bar drawable
        // is used when the theme has one. The white icons and text are applied in every case.
        if (showLeftBack) {
            applyHeadColor();
        } else {
            if (AppThemeInstance.getInstance().hasStatusBarBg()) {
                rlHead.setBackgroundResource(R.drawable.status_bar_bg);
            } else {
                applyHeadColor();
            }
        }

        ivShare.setBackgroundResource(R.drawable.share_white_img);
        tvName.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        ivReadPic.setImageResource(R.drawable.ic_read_top_white);
    }
    public final void applyHeadColor() {
        // Theme type 0 selects blue; any other value selects red.
        int headColor = AppThemeInstance.getInstance().getThemeType() == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
        rlHead.setBackgroundColor(ContextCompat.getColor(hostActivity, headColor));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @OnClick({11772, 12047, 11923})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (view.getId() == R.id.ll_change) {
            // The picker opens only after at least one issue has been loaded.
            if (periodList.size() > 0)
                SelectedNewsPaperActivity.startPaperActivity(hostActivity, periodList);
        } else if (view.getId() == R.id.iv_share) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.shareUrl = webView.getUrl();
            // lastPeriodBean must already be set, because both the title fallback and the id read
            // it.
            shareInfo.shareTitle = TextUtils.isEmpty(pageTitle) ? lastPeriodBean.getName() : pageTitle;
            shareInfo.shareSummary = null;
            shareInfo.id = lastPeriodBean.getId();
            shareInfo.hideReport = true;
            ShareManager.getInstance().share(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String errMsg) {
        // Every error, whatever its logicName, sets the empty view to type 1.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.getList() != null) {
            // The returned issues replace the contents of periodList, which is never reassigned.
            periodList.clear();
            periodList.addAll(result.getList());
        }
        if (result.getList() == null || result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        ivReadPic.setVisibility(View.VISIBLE);
        // The first entry in the returned order becomes the current issue.
        lastPeriodBean = result.getList().get(0);
        updateUI(lastPeriodBean);
        // When the openList argument is set, the issue picker opens straight after the first load.
        if (openList) {
            SelectedNewsPaperActivity.startPaperActivity(hostActivity, periodList);
        }
    }

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Speech is paused only when the base class handled the back press; otherwise false is
        // returned and speech is left running.
        if (super.onBackPressed()) {
            SpeechSynthesizer mTts = SpeechManager.getInstance().getSynthesizer();
            mTts.pauseSpeaking();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        SpeechSynthesizer mTts = SpeechManager.getInstance().getSynthesizer();
        if (mTts != null) {
            mTts.pauseSpeaking();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared speech manager is released with the view, after onPause has already paused
        // speaking.
        SpeechManager.getInstance().release();
    }

    public void updateUI(LastPeriodBean lastPeriodBean) {
        tvName.setText(lastPeriodBean.getName());
        clearHistoryOnFinish = true; // the issue left goes from the history once the new one is shown
        webView.loadWebUrl(lastPeriodBean.getUrl(), true);
        ivShare.setVisibility(View.VISIBLE);
    }
}
