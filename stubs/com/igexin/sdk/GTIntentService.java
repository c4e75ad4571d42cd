/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: the service the app
 * subclasses to receive push events. Started with a pass-through message (its bytes in the extra
 * "payload"), it hands it to onReceiveMessageData; started without one, it reports the client id.
 * Each hook does nothing by default, and subclasses override the ones they need. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    /** Log tag that subclasses use for their push logging. */
    public static final String TAG = "GTIntentService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("payload")) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("appid"),
                    intent.getStringExtra("taskid"), intent.getStringExtra("messageid"), getPackageName(),
                    PushManager.getInstance().getClientid(this), intent.getByteArrayExtra("payload")));
        } else {
            onReceiveClientId(this, PushManager.getInstance().getClientid(this));
        }
        return START_NOT_STICKY;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
