/*
 * The AliRtcService provider: a video-call push (its raw JSON) asks the user to join the call's
 * channel and runs the call as a reporter's connection does (ReporterConnectServiceImpl).
 */
package net.dravator.rtc;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;

import json.JsonMapper;

@Route(path = "/rtc/AliRtcService")
public class AliRtcServiceImpl implements AliRtcService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void handlePush(Activity activity, String pushJson) {
        PushBean push = JsonMapper.fromJson(pushJson, PushBean.class);
        PushCustomBean call = push.getCustom();
        new ReporterConnectServiceImpl().startConnection(activity, call.getId(), call.getConnectionId(),
                call.getPhone(), push.getTitle(), false);
    }
}
