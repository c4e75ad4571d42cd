/*
 * The chat of the radio/TV chat rooms (init and release around a chat server address): release
 * closes the newest room's chat connection (NettyActivity.disconnectChat), before the room
 * connects again.
 */
package bi;

import com.dravator.basic.core.netty.NettyActivity;

import app.stack.ActivityStack;

public final class ChatSdkManager {

    private static final ChatSdkManager INSTANCE = new ChatSdkManager();

    private ChatSdkManager() {
    }

    public static ChatSdkManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        NettyActivity room = ActivityStack.getInstance().peek();
        if (room != null) {
            room.disconnectChat();
        }
    }
}
