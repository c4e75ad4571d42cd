/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves (vendor repository
 * only): a push client that registers nowhere and so never delivers a message. It keeps the
 * on/off switch the app sets, and hands out an empty client id because no push server ever
 * assigns one. */
package com.igexin.sdk;

import android.content.Context;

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
     * Acknowledges a received message to the server. No message is ever received and there is no
     * server, so the acknowledgement is never sent: returns false.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
