/*
 * Holds the process-wide application instance and a set of public playback and selection fields
 * (content id, live id, position, live, VOD and radio-TV beans, selected tab positions) that other
 * screens read and write through the static accessor. onCreate publishes the instance, registers
 * one ActivityLifecycleTracker, and in debug builds adds a LoggingInterceptor to the shared HTTP
 * client. onTerminate unregisters the tracker. The static gsInstance stays null until onCreate has
 * run, so instance() must not be used earlier. removeMsg clears most of the playback state in one
 * call.
 */
package com.dravator.basic.core;

import bj.LoggingInterceptor;

import ci.ActivityLifecycleTracker;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import lj.AppFlavorConfig;

import network.HttpClientManager;

/**
 * 程序全局唯一Application
 */
public class CoreApplication extends BaseApplication {
    /**
     * Static singleton written by onCreate and setGsInstance; getGsInstance and instance both
     * return this same field.
     */
    public static CoreApplication gsInstance;
    public String contentId;
    public String currentLiveId;
    /**
     * Playback position of the current item; removeMsg resets it to 0.
     */
    public long currentPosition;

    public RTFLiveBean rtfLiveBean;
    public VodProgramBean vodProgramBean;
    public int rftOutLiveSelectPos;
    public int mainPageSelectPos;
    public ActivityLifecycleTracker lifecycleCallbacks;
    
    public RadioTelevisionBean radioTelevisionBean;

    public static CoreApplication getGsInstance() {
        return gsInstance;
    }

    /**
     * Return app context
     *
     * @return app context instance
     */
    public static CoreApplication instance() {
        return gsInstance;
    }

    public static void setGsInstance(CoreApplication gsInstance) {
        CoreApplication.gsInstance = gsInstance;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getMainPageSelectPos() {
        return mainPageSelectPos;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public int getRftOutLiveSelectPos() {
        return rftOutLiveSelectPos;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gsInstance = this;

        // The null check means registration happens only once, even if onCreate is reached again
        // on the same object, so the tracker is never registered twice.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityLifecycleTracker();
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Request and response logging is attached only when AppFlavorConfig reports a debug
        // build.
        if (AppFlavorConfig.isDebug()) {
            HttpClientManager.getInstance().addInterceptor2(new LoggingInterceptor());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (lifecycleCallbacks != null)
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Resets the content id, position and live selection, and replaces the three beans with fresh
     * empty instances rather than null, so readers after a reset can still dereference them.
     * currentLiveId and mainPageSelectPos keep their values.
     */
    public void removeMsg() {
        contentId = "";
        currentPosition = 0;
        rtfLiveBean = new RTFLiveBean();
        radioTelevisionBean = new RadioTelevisionBean();
        vodProgramBean = new VodProgramBean();
        rftOutLiveSelectPos = 0;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
        this.rftOutLiveSelectPos = rftOutLiveSelectPos;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
