/*
 * Base of the live-room screens that keep a chat connection to the room's chat server
 * (chatHost:chatPort, allowed once chatConnectEnabled is set). While created it is on
 * ActivityStack, so chat messages reach the newest live room only. The socket client library the
 * connection needs is not part of this build, so connectChat and disconnectChat only record and
 * log the connection state; messages come to the on*Message hooks from the screens' own event
 * handling.
 *
 * It also keeps the last RftStartTimeEvent posted while it is the newest room (startTimeState), so
 * that a chat page made after that event still starts or stops its poll.
 *
 * It also keeps the room's chat settings the screens fill from the programme and the user
 * signature: the room (roomId), whether it is the platform's own chat room (chatRoomType 1) and
 * which chat it uses (chatType 1 IM, 3 the custom socket chat), and the signed-in chat user. The
 * screens name the chat address and its switch differently (imHost/imPort/needConnect,
 * socketHost/socketPort/socketEnabled, chatHost/chatPort/chatReconnect); connectIm, connectSocket
 * and initChatSdk each take their own names over and connect, and disconnectIm, disconnectSocket
 * and logoutChat close the connection.
 */
package com.dravator.basic.core.netty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.stack.ActivityStack;

public abstract class NettyActivity extends BaseActivity {

    private static final String TAG = "NettyActivity";

    public String chatHost;
    public int chatPort;
    public boolean chatConnectEnabled;
    public boolean chatConnected;

    /** This screen, as context and as activity, under the names some screens use. */
    public Context mContext = this;
    public Activity mActivity = this;

    // The room and its chat.
    public String roomId;
    /** 1: the platform's chat room; other values: a custom room. */
    public int chatRoomType = 1;
    /** 1: IM chat; 3: the custom socket chat. */
    public int chatType = 1;
    /** Set by the radio/TV screens. */
    public boolean isRtf;

    // The signed-in chat user (from the user signature reply).
    public String userId;
    public String userToken;
    /** The same token as userToken, under the name some screens use. */
    public String token;
    public String accid;
    public String chatAccid;
    public String imUserId;
    public String imToken;
    public String imAccid;
    public String imSessionId;
    public String nimAccount;

    // The chat address and its switch, under each screen's names.
    public String imHost;
    public int imPort;
    public boolean needConnect;
    public String socketHost;
    public int socketPort;
    public boolean socketEnabled;
    public boolean chatReconnect;
    /** Set by a screen once its chat has started. */
    public boolean chatStarted;

    /** The last RftStartTimeEvent posted while this was the newest room, or null. */
    public RftStartTimeEvent startTimeState;
    private final StartTimeRecorder startTimeRecorder = new StartTimeRecorder(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Before the screen's own setup, which posts the room's first start events.
        ActivityStack.getInstance().push(this);
        EventBus.getDefault().register(startTimeRecorder);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        disconnectChat();
        EventBus.getDefault().unregister(startTimeRecorder);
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

    /** Keeps the room's last start event while the room is the newest one. */
    public static final class StartTimeRecorder {
        private final NettyActivity room;

        StartTimeRecorder(NettyActivity room) {
            this.room = room;
        }

        @Subscribe
        public void onStartTimeEvent(RftStartTimeEvent event) {
            if (ActivityStack.getInstance().peek() == room) {
                room.startTimeState = event;
            }
        }
    }

    /** Connects to imHost:imPort when needConnect is set. */
    public void connectIm() {
        connectTo(imHost, imPort, needConnect);
    }

    public void disconnectIm() {
        disconnectChat();
    }

    /** Connects to socketHost:socketPort when socketEnabled is set. */
    public void connectSocket() {
        connectTo(socketHost, socketPort, socketEnabled);
    }

    public void disconnectSocket() {
        disconnectChat();
    }

    /** Connects to chatHost:chatPort when chatReconnect is set. */
    public void initChatSdk() {
        connectTo(chatHost, chatPort, chatReconnect);
    }

    public void logoutChat() {
        disconnectChat();
    }

    private void connectTo(String host, int port, boolean enabled) {
        chatHost = host;
        chatPort = port;
        chatConnectEnabled = enabled;
        connectChat();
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
