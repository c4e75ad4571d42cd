/*
 * Base of the live-room screens that keep a chat connection to the room's chat server
 * (chatHost:chatPort, allowed once chatConnectEnabled is set). While created it is on
 * ActivityStack, so chat messages reach the newest live room only. The socket client library the
 * connection needs is not part of this build, so connectChat and disconnectChat only record and
 * log the connection state; messages come to the on*Message hooks from the screens' own event
 * handling.
 */
package com.dravator.basic.core.netty;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.others.XYMsgBean;

import app.stack.ActivityStack;

public abstract class NettyActivity extends BaseActivity {

    private static final String TAG = "NettyActivity";

    public String chatHost;
    public int chatPort;
    public boolean chatConnectEnabled;
    public boolean chatConnected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        disconnectChat();
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * Opens the chat connection to chatHost:chatPort when allowed.
     */
    public void connectChat() {
        if (!chatConnectEnabled || chatHost == null || chatPort <= 0) {
            return;
        }
        Log.i(TAG, "chat " + chatHost + ":" + chatPort + " not connected: no socket client in this build");
    }

    public void disconnectChat() {
        if (chatConnected) {
            chatConnected = false;
        }
        Log.i(TAG, "chat disconnected");
    }

    // Messages of the room's chat; each screen handles the kinds it shows.

    public void onChatMessageReceived(XYMsgBean bean) {
    }

    public void onActivityMessageReceived(XYMsgBean bean) {
    }

    public void onCustomMessageReceived(XYMsgBean bean) {
    }

    public void onChatRefresh(XYMsgBean bean) {
    }

    public void onChatReceived(XYMsgBean bean) {
    }

    public void onChatMessage(XYMsgBean bean) {
    }

    public void onChatActivityRefresh(XYMsgBean bean) {
    }

    public void onChatStatusChanged(XYMsgBean bean) {
    }

    public void onChatMessageEvent(XYMsgBean bean) {
    }
}
