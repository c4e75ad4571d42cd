/*
 * Service handed out by ARouter for the reporter live-connection feature: a push asking the user
 * to join a reporter's live connection is passed with the activity in front, the push's id,
 * connection id, phone number and title, and whether to join without asking
 * (net.dravator.rtc.ReporterConnectServiceImpl).
 */
package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ReporterConnectService extends IProvider {

    void connect(Activity activity, String id, String connectionId, String phone, String title, boolean autoJoin);

    void startConnection(Activity activity, String id, String connectionId, String phone, String title, boolean autoJoin);
}
