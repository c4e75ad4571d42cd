/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves (vendor repository
 * only): a push client that registers with no push server. It keeps the on/off switch the app
 * sets and hands out an empty client id because no push server ever assigns one. The service the
 * app registers is started as the SDK starts it, and gets what is sent to it (GTIntentService). */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private boolean pushOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the (absent) push service; afterwards the switch below applies. */
    public void initialize(Context context) {
        initialized = true;
    }

    /** Names the app's service that receives the push events, and starts it as the SDK does. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        context.startService(new Intent(context, service));
    }

    /** The id the push server gave this device: always "" because there is no server. */
    public String getClientid(Context context) {
        return "";
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /**
     * Acknowledges a received message to the server. There is no server, so the acknowledgement is
     * never sent: returns false.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
