/*
 * Shows a channel's web page inside the home screen on top of UrlFragment. It adds a floating back
 * button when the flavor uses the top layout. It adds a floating share button for pages whose URL
 * carries showSideShareMenu=1. Both buttons are hidden five seconds after resume; touching the web
 * view shows them again and cancels pending hides. Page enter and leave statistics, keyed by the
 * web bean title, are reported only when a channel was passed in. The page reloads after login,
 * and smart-information pages also reload on refresh.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.support.ShareManager;

import lj.AppFlavorConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.TouchInterceptor;

import statistics.StatisticsManager;

import webclient.TouchAwareWebViewClient;

/**
 * 连接首页带频道的HTML连接类型，使用Fragment显示
 */
@Route(path = "/main/LinkChannelFragment")
public class LinkChannelFragment extends UrlFragment {

    /**
     * Set from the "channel" argument in initBundle; when null, no statistics are reported and the
     * share picture is not overridden.
     */
    public ChannelBean channel;

    /**
     * A new button is created on every qualifying page start.
     */
    public ImageView shareButton;

    public static LinkChannelFragment newInstance(WebBean webBean) {
        // Defaults to hiding the left back icon.
        return newInstance(webBean, false);
    }

    public static LinkChannelFragment newInstance(WebBean webBean, boolean showLeftBackIcon) {
        // Builds the fragment through ARouter by path, passing the web bean and back-icon flag
        // along; the cast relies on the path resolving to this class.
        return (LinkChannelFragment) ARouter.getInstance().build("/main/LinkChannelFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("SHOW_LEFT_BACK", showLeftBackIcon)
                .navigation();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void addBackButton() {
        // In the top layout the button is created once (the null check stops duplicates), placed
        // 16dp from the left and 20dp from the top, and starts hidden until touch handling reveals
        // it.
        if (AppFlavorConfig.isTopLayout()) {
            if (backButton != null) {
                return;
            }
            backButton = new ImageView(fragmentContext);
            backButton.setImageResource(R.drawable.ic_back_link_channel);
            backButton.setOnClickListener(this::onBackButtonClick);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            pageContainer.addView(backButton, params);
            backButton.setVisibility(View.GONE);
        } else {
            super.addBackButton();
        }
    }

    private void onBackButtonClick(View view) {
        // Steps back in web history; when there is no history left, the button hides itself
        // instead.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageStarted(String url) {
        super.onPageStarted(url);
        // An innerModule: URL hides the web view and the progress bar instead of showing the page.
        if (!TextUtils.isEmpty(url) && url.startsWith("innerModule:")) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        if (shareButton != null) {
            pageContainer.removeView(shareButton);
            shareButton = null;
        }
        // 仅带 showSideShareMenu=1 参数的页面显示侧边分享按钮
        if (!TextUtils.isEmpty(url) && url.contains("showSideShareMenu=1") && sideShareEnabled) {
            shareButton = new ImageView(fragmentContext);
            shareButton.setImageResource(R.drawable.ic_share_home_channel);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareInfo shareInfo = new ShareInfo();
                    // Without custom share info, the share uses the current URL and pageTitle,
                    // falling back to the web view's title when pageTitle is empty. With custom
                    // info, only a missing URL is filled in. In both cases a known channel's logo
                    // becomes the picture.
                    if (customShareInfo == null) {
                        shareInfo.setShareUrl(webView.getUrl());
                        if (TextUtils.isEmpty(pageTitle)) {
                            shareInfo.setShareTitle(webView.getTitle());
                        } else {
                            shareInfo.setShareTitle(pageTitle);
                        }
                    } else {
                        shareInfo = customShareInfo;
                        if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                            shareInfo.setShareUrl(webView.getUrl());
                        }
                    }
                    if (channel != null) {
                        shareInfo.setSharePic(channel.getLogo());
                    }
                    ShareManager.getInstance().setSource(shareSource);
                    ShareManager.getInstance().share(activity, shareInfo, false);
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // In the top layout the share button sits top-right, 20dp below the top edge;
            // otherwise it sits bottom-right, 20dp above the bottom edge.
            if (AppFlavorConfig.isTopLayout()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.setMargins(0, SizeUtils.dp2px(20), 0, 0);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, SizeUtils.dp2px(20));
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            pageContainer.addView(shareButton, params);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        Parcelable parcelable = bundle.getParcelable("channel");
        // A missing entry leaves channel null; an entry of another Parcelable type throws
        // ClassCastException.
        channel = (ChannelBean) parcelable;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Calls UrlFragment's resetPage because this class's own override does nothing.
        super.resetPage();
        if (channel != null) {
            reportPageEnter();
        }
        // Hides the floating buttons five seconds after the page resumes.
        webView.postDelayed(hideButtonsTask, 5000);


        // Touch-driven show and hide works only when the callback client is a
        // TouchAwareWebViewClient; with any other client the buttons just hide after the first
        // delay.
        if (webView.mWebViewCallbackClient instanceof TouchAwareWebViewClient) {
            ((TouchAwareWebViewClient) webView.mWebViewCallbackClient).setTouchInterceptor(new TouchInterceptor() {
                @Override
                public boolean shouldInterceptTouch(MotionEvent event) {
                    // 延迟隐藏按钮
                    webView.postDelayed(hideButtonsTask, 5000);
                    return false;
                }

                @Override
                public boolean handleTouchEvent(MotionEvent event) {
                    // Refreshes the back button for the current history, shows the share button
                    // and cancels queued hides, without consuming the event.
                    onLoadedBackState(webView.canGoBack());
                    if (shareButton != null) {
                        shareButton.setVisibility(View.VISIBLE);
                    }
                    // 清除隐藏按钮任务
                    webView.removeCallbacks(hideButtonsTask);
                    return false;
                }
            });
        }

    }

    /**
     * A single shared Runnable lets removeCallbacks cancel the exact task that postDelayed queued;
     * a new lambda on each call could not be removed.
     */
    public final Runnable hideButtonsTask = () -> {
        hideButtons();
    };

    /**
     * 隐藏侧边栏分享和返回按钮
     */
    private void hideButtons() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (channel != null) {
            // Leave is reported only for channel pages, matching the enter reports in
            // onLazyLoadResume and onResumeLoaded.
            reportPageLeave();
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (channel != null) {
            reportPageEnter();
        }
        // Every resume also runs the refresh path with no event.
        reload(null);
    }

    @Override
    public void reload(RefreshEvent refreshEvent) {
        super.reload(refreshEvent);
        // Reloads only in the smart-info app, and only when the current URL contains the
        // smart-information index path.
        if (AppFlavorConfig.isSmartInfoApp()) {
            if (webView != null) {
                if (!TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("h5-smart-information/index.html#/?")) {
                    webView.reload();
                }
            }
        }
    }

    public final void reportPageLeave() {
        // Nothing is reported without a web bean; the first argument is false here and true in
        // reportPageEnter.
        if (webBean != null) {
            StatisticsManager.getInstance().reportPageEvent(false, webBean.getTitle());
        }
    }

    public final void reportPageEnter() {
        if (webBean != null) {
            StatisticsManager.getInstance().reportPageEvent(true, webBean.getTitle());
        }
    }
}
