/* Stand-in for the Aliyun RTC SDK (com.alivc.rtc), which no registry serves: an engine with no
 * media and no RTC server. joinChannel joins the named channel at once and leaveChannel leaves it;
 * each reports its result (0, success) to the listener on a thread of its own, as the SDK's
 * callbacks arrive off the main thread. One engine for the app, as the SDK keeps. */
package com.alivc.rtc;

import android.content.Context;

public class AliRtcEngine {

    private static AliRtcEngine instance;

    private AliRtcEngineEventListener listener;
    private String channel;

    /** What the engine tells of a call when it leaves it; the stand-in measures nothing. */
    public static class AliRtcStats {
    }

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public int joinChannel(String token, String channelId, String userId, String userName) {
        channel = channelId;
        new Thread(() -> listener.onJoinChannelResult(0, channelId, userId, 0)).start();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return -1;
        }
        channel = null;
        new Thread(() -> listener.onLeaveChannelResult(0, new AliRtcStats())).start();
        return 0;
    }
}
