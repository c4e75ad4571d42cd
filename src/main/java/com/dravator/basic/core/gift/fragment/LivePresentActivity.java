/*
 * Base of the radio and TV live and on-demand screens: a chat-connected screen (NettyActivity)
 * whose player callbacks (VideoAllCallBack) arrive here and do nothing unless a screen overrides
 * them. Its content is built by the screen in initWidget, initView and initData, run in that order
 * after the base setup, and the status bar takes the screen's theme colour (getThemeColor).
 */
package com.dravator.basic.core.gift.fragment;

import com.dravator.basic.core.netty.NettyActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class LivePresentActivity extends NettyActivity implements VideoAllCallBack {

    @Override
    public void initView2() {
        initWidget();
        initView();
        initData();
    }

    public void initWidget() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * The screen's colour as "#RRGGBB"; by default the app theme's colour.
     */
    public String getThemeColor() {
        return String.format("#%06X", 0xFFFFFF & AppThemeInstance.getInstance().getThemeColor());
    }

    @Override
    public String getStatusBarColor() {
        return getThemeColor();
    }

    // Player callbacks.

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }
}
