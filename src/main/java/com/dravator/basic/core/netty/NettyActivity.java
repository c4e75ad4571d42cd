/*
 * Base of the live-room screens that keep a chat connection to the room's chat server
 * (chatHost:chatPort, allowed once chatConnectEnabled is set). While created it is on
 * ActivityStack, so chat messages reach the newest live room only. connectChat opens a socket to
 * the room's chat server (JDK sockets, on a thread of its own), joins the room as the chat user with
 * one JSON line ({"roomId", "userId", "token"}) and reads the room's messages, one XYMsgBean as JSON
 * a line; each is handed on the main thread to the hook of its kind (msgType 0 a chat message:
 * onChatMessageReceived; 101 an activity message: onActivityMessageReceived; 102 the room's
 * activities changed: onChatRefresh); a radio/TV room whose chat server cannot be reached polls
 * instead (RftStartTimeEvent true). disconnectChat closes the socket. The hooks a screen does not
 * override hand on to the names other screens give the same kind.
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
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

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
    /** The open chat connection, or null. */
    private volatile Socket chatSocket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
     * Opens the chat connection to chatHost:chatPort when allowed, closing an open one first.
     */
    public void connectChat() {
        if (!chatConnectEnabled || chatHost == null || chatPort <= 0) {
            return;
        }
        disconnectChat();
        JsonObject join = new JsonObject();
        join.addProperty("roomId", roomId);
        join.addProperty("userId", userId);
        join.addProperty("token", userToken);
        Socket socket = new Socket();
        chatSocket = socket;
        String host = chatHost;
        int port = chatPort;
        new Thread(() -> readChat(socket, host, port, join.toString()), "chat " + host + ":" + port).start();
    }

    /** Runs on the connection's thread: joins the room and hands on each message until closed. */
    private void readChat(Socket socket, String host, int port, String join) {
        try {
            socket.connect(new InetSocketAddress(host, port), 10000);
            OutputStream out = socket.getOutputStream();
            out.write((join + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            chatConnected = true;
            Log.i(TAG, "chat " + host + ":" + port + " joined room " + roomId);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Gson gson = new Gson();
            String line;
            while ((line = in.readLine()) != null) {
                XYMsgBean bean = gson.fromJson(line, XYMsgBean.class);
                if (bean != null) {
                    mainHandler.post(() -> onChatPushed(bean));
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.i(TAG, "chat " + host + ":" + port + ": " + e);
            if (!chatConnected && socket == chatSocket && isRtf) {
                // The room's chat server cannot be reached: its chat page polls instead.
                mainHandler.post(() -> EventBus.getDefault().post(new RftStartTimeEvent(true)));
            }
        } finally {
            if (socket == chatSocket) {
                chatConnected = false;
            }
            closeQuietly(socket);
        }
    }

    /** A pushed message, to the hook of its kind (on the main thread). */
    private void onChatPushed(XYMsgBean bean) {
        if (isFinishing() || isDestroyed() || bean.getDetail() == null || bean.getDetail().getExtend() == null) {
            return;
        }
        if (bean.getMsgType() == 101) {
            onActivityMessageReceived(bean);
        } else if (bean.getMsgType() == 102) {
            onChatRefresh(bean);
        } else if (bean.getMsgType() == 0) {
            onChatMessageReceived(bean);
        }
    }

    public void disconnectChat() {
        Socket socket = chatSocket;
        chatSocket = null;
        chatConnected = false;
        if (socket != null) {
            closeQuietly(socket);
            Log.i(TAG, "chat disconnected");
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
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

    // Messages of the room's chat; each screen handles the kinds it shows. A kind's hook that a
    // screen does not override hands on to the name another screen gives that kind.

    /** A chat message. */
    public void onChatMessageReceived(XYMsgBean bean) {
        onChatMessage(bean);
    }

    /** An activity message: shown in the chat, and the room's activities asked for again. */
    public void onActivityMessageReceived(XYMsgBean bean) {
        onChatMessageReceived(bean);
        onChatRefresh(bean);
    }

    public void onCustomMessageReceived(XYMsgBean bean) {
    }

    /** The room's activities changed: asked for again. */
    public void onChatRefresh(XYMsgBean bean) {
        onChatActivityRefresh(bean);
        onChatStatusChanged(bean);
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
