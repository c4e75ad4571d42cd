/*
 * Tells the radio/TV chat room that playback of a channel has started (the room of that channel
 * then opens for the viewer). The chat room service is not part of this build: the notice is only
 * written to the log.
 */
package helper;

import android.content.Context;
import android.util.Log;

public final class ChatRoomLauncher {

    private ChatRoomLauncher() {
    }

    public static void notifyPlayStarted(Context context, String channelId) {
        Log.i("ChatRoomLauncher", "no chat room service in this build: playback of channel " + channelId + " started");
    }
}
