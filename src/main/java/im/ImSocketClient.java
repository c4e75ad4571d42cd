/*
 * The chat room's live connection of the radio/TV screens: close closes the newest room's chat
 * connection (NettyActivity.disconnectChat), before the room connects again.
 */
package im;

import com.dravator.basic.core.netty.NettyActivity;

import app.stack.ActivityStack;

public final class ImSocketClient {

    private static final ImSocketClient INSTANCE = new ImSocketClient();

    private ImSocketClient() {
    }

    public static ImSocketClient getInstance() {
        return INSTANCE;
    }

    public void close() {
        NettyActivity room = ActivityStack.getInstance().peek();
        if (room != null) {
            room.disconnectChat();
        }
    }
}
