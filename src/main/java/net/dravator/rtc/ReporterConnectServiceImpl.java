/*
 * The ReporterConnectService provider, in front of the RTC SDK (Aliyun RTC): a reporter's
 * connection push asks the user to join (unless autoJoin), and on yes the signed-in user joins the
 * connection's channel. While joined a dialog shows the call with a hang-up button; when the
 * engine reports the call left, the user is told it has ended. AliRtcServiceImpl runs a call push
 * the same way.
 */
package net.dravator.rtc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.main.R;

import app.user.UserManager;
import util.ToastHelper;

@Route(path = "/rtc/ReporterConnectService")
public class ReporterConnectServiceImpl implements ReporterConnectService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void connect(Activity activity, String id, String connectionId, String phone, String title, boolean autoJoin) {
        startConnection(activity, id, connectionId, phone, title, autoJoin);
    }

    @Override
    public void startConnection(Activity activity, String id, String connectionId, String phone, String title, boolean autoJoin) {
        if (autoJoin) {
            join(activity, connectionId, title);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(R.string.rtc_join_ask)
                .setPositiveButton(R.string.rtc_join, (dialog, which) -> join(activity, connectionId, title))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Joins the channel; the engine reports on a thread of its own, the dialogs show on the UI thread. */
    private static void join(Activity activity, String channel, String title) {
        AliRtcEngine engine = AliRtcEngine.getInstance(activity.getApplicationContext());
        engine.setRtcEngineEventListener(new AliRtcEngineEventListener() {
            @Override
            public void onJoinChannelResult(int result, String joined, String userId, int elapsed) {
                activity.runOnUiThread(() -> {
                    if (result != 0) {
                        ToastHelper.show(R.string.rtc_join_failed);
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(R.string.rtc_in_call)
                            .setCancelable(false)
                            .setPositiveButton(R.string.rtc_hang_up, (dialog, which) -> engine.leaveChannel())
                            .show();
                });
            }

            @Override
            public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
                activity.runOnUiThread(() -> ToastHelper.show(R.string.rtc_ended));
            }
        });
        engine.joinChannel(null, channel, UserManager.getInstance().getUserId(),
                UserManager.getInstance().getOrCreateUserInfo().getUsername());
    }
}
