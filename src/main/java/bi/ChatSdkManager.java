/*
 * The instant-messaging SDK of the radio/TV chat rooms (init and release around a chat server
 * address). That SDK is not part of this build: release only writes to the log.
 */
package bi;

import android.util.Log;

public final class ChatSdkManager {

    private static final ChatSdkManager INSTANCE = new ChatSdkManager();

    private ChatSdkManager() {
    }

    public static ChatSdkManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        Log.i("ChatSdkManager", "no chat SDK in this build: nothing to release");
    }
}
