/*
 * Service handed out by ARouter for the live video-call (RTC) feature: a push that invites the
 * user into a call is passed, as its raw JSON, to handlePush with the activity in front
 * (net.dravator.rtc.AliRtcServiceImpl).
 */
package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliRtcService extends IProvider {

    void handlePush(Activity activity, String pushJson);
}
