/*
 * Receives events from the GeTui push SDK and turns transmitted messages into in-app actions or
 * system notifications. onReceiveMessageData acknowledges every message, then hands the decoded
 * payload to dispatchPushMessage. That method sends RTC and reporter-connection pushes to a routed
 * service on the foreground activity's UI thread. When it returns false, showNotificationIfEnabled
 * posts a notification whose tap opens the splash activity with the raw payload. The remaining
 * callbacks only log.
 */
package com.dravator.basic.main.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import utils.BackgroundDrawables;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonMapper;

import lifecycle.ActivityLifecycleManager;

public class GeTuiIntentService extends GTIntentService {

    /**
     * Runs on the UI thread via runOnUiThread and hands the RTC service the whole raw payload, not
     * the parsed bean.
     */
    public static void startAliRtcPush(AliRtcService aliRtcService, Activity currentActivity, String content) {
        aliRtcService.handlePush(currentActivity, content);
    }

    /**
     * Passes the custom block's id, connection id and phone plus the push title, with a final flag
     * always false.
     */
    public static void startReporterConnectPush(ReporterConnectService connectService, Activity currentActivity, PushCustomBean customBean, PushBean pushBean) {
        connectService.startConnection(currentActivity, customBean.getId(), customBean.getConnectionId(), customBean.getPhone(), pushBean.getTitle(), false);
    }

    // Hands RTC and reporter-connection pushes straight to the foreground activity; false means show a notification instead
    public final boolean dispatchPushMessage(String payload) {
        // Each missing piece ends in false: an empty payload, an unparseable body, no custom
        // block, no application, lifecycle manager or live activity, or no routed service.
        if (TextUtils.isEmpty(payload)) {
            return false;
        }
        PushBean pushBean = JsonMapper.fromJson(payload, PushBean.class);
        if (pushBean == null) {
            return false;
        }
        PushCustomBean customBean = pushBean.getCustom();
        if (customBean == null) {
            return false;
        }
        BaseApplication application = BaseApplication.instance();
        if (application == null) {
            return false;
        }
        ActivityLifecycleManager lifecycleManager = application.getActivityLifecycleManager();
        if (lifecycleManager == null) {
            return false;
        }
        Activity currentActivity = lifecycleManager.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return false;
        }
        // RTC is checked first, so a push flagged as both RTC and reporter connection only reaches
        // the RTC service.
        if (customBean.isXWMRTCPush()) {
            AliRtcService aliRtcService = ARouter.getInstance().navigation(AliRtcService.class);
            if (aliRtcService == null) {
                return false;
            }
            // Returns true as soon as the work is posted, so the result says a handler was
            // scheduled, not that it succeeded.
            currentActivity.runOnUiThread(() -> startAliRtcPush(aliRtcService, currentActivity, payload));
            return true;
        }
        if (customBean.isReporterConnection()) {
            ReporterConnectService connectService = ARouter.getInstance().navigation(ReporterConnectService.class);
            if (connectService == null) {
                return false;
            }
            currentActivity.runOnUiThread(() -> startReporterConnectPush(connectService, currentActivity, customBean, pushBean));
            return true;
        }
        return false;
    }

    public void showNotificationIfEnabled(Context context, String payload) {
        // From API 33 a notification is posted only when the app's notifications are enabled;
        // below that it is always posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean enabled = notificationManagerCompat.areNotificationsEnabled();
            if (enabled) {
                showNotification(context, payload);
            }
        } else {
            showNotification(context, payload);
        }

    }

    public void showNotification(Context context, String payload) {
        // These defaults survive only if the JSON fails to parse; optString gives an empty string
        // for a missing key, so a body without "title" shows an empty title, not "title".
        String title = "title";
        String content = "content";
        try {
            JSONObject jsonObject = new JSONObject(payload);
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            PushBean pushBean = JsonMapper.fromJson(payload, PushBean.class);
            if (pushBean != null) {
                PushCustomBean pushCustomBean = pushBean.getCustom();
                // Content type 28 also posts a RELOAD_USER_INFO event, and the notification is
                // still shown afterwards.
                if (pushCustomBean != null && pushCustomBean.getContentType() == 28) {
                    EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
                }
            }
        } catch (JSONException e) {
            // A parse failure skips the content-type check too, since the bean is mapped only
            // after the JSONObject succeeds, and posting continues with the default texts.
            e.printStackTrace();
        }

        //创建一个Id(根据时间)
        int notifyId = (int) System.currentTimeMillis();
        NotificationCompat.Builder mBuilder;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifyIntent = new Intent();
        // The splash screen is targeted by class name string, and it receives the action
        // "android.intent.action.push" with the payload under the "data" extra.
        notifyIntent.setComponent(new ComponentName(context.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notifyIntent.setAction("android.intent.action.push");
        notifyIntent.putExtra("data", payload);
        // notifyId doubles as the request code, so each notification keeps its own PendingIntent;
        // with a shared code, FLAG_UPDATE_CURRENT would overwrite the earlier notification's data
        // extra.
        PendingIntent intent = PendingIntent.getActivity(context, notifyId, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //8.0以后通知必须有通道,没有设置渠道id的通知8.0收不到

        mBuilder = new NotificationCompat.Builder(context, "1");
        // Channel "1" must exist from Android 8.0 for the builder's channel id to work; recreating
        // an existing channel with the same id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "pushChannel", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        int icon = BackgroundDrawables.getAppIconId(context);
        int smallIcon = BackgroundDrawables.getDrawableId(context, "icon_push_small");
        // A lookup result of 0 means no icon_push_small drawable was found, so the app icon is
        // reused as the small icon.
        if (smallIcon == 0) {
            smallIcon = icon;
        }
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The time-based id makes each push a separate notification; two pushes in the same
        // millisecond would share an id and the second would replace the first.
        manager.notify(notifyId, mBuilder.build());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Handles every transmitted message: first acknowledges it, then logs it, then dispatches
        // or notifies.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // Feedback goes out for every message, even one with a null payload, and its result is
        // only logged.
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\npayload= " + (payload == null ? "null" : new String(payload)));

        // A null or empty payload is acknowledged and logged, but nothing is dispatched or shown.
        if (payload != null && payload.length > 0) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            boolean dispatched = dispatchPushMessage(data);
            if (!dispatched) {
                showNotificationIfEnabled(context, data);
            }
        }
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

}
