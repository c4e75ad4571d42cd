/* Stand-in for the Aliyun RTC SDK (com.alivc.rtc), which no registry serves: what the engine
 * reports of the local user's call, joining its channel and leaving it (result 0 for success). */
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }
}
