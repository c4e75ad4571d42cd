/*
 * Stand-in for the radio/TV rooms' chat server (chat type 3), started with NewsServer on a port of
 * its own (127.0.0.1, a free one). The protocol is line-based JSON: a client joins with one line
 * {"roomId", "userId", "token"}; the server then pushes to every client joined to a room, one
 * XYMsgBean a line ({"msgType", "msg", "detail": {"extend": {the message's fields}}}), each new
 * message kept for that room (msgType 0, or 101 for an activity message, commentType 3) and a
 * change of the activities (msgType 102). A message's room is the roomId of its programme, else of
 * its channel. The user config of a chat-type-3 room (getUserConfig, channelType 3) gives this
 * socket's address as its url (config).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChatSocket {

    /** A joined client: its room, user and connection. */
    private static final class Client {
        final String roomId;
        final String userId;
        final Socket socket;

        Client(String roomId, String userId, Socket socket) {
            this.roomId = roomId;
            this.userId = userId;
            this.socket = socket;
        }
    }

    private final JsonObject data;
    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    private ChatSocket(JsonObject data, ServerSocket server) {
        this.data = data;
        this.server = server;
    }

    /** Listens on 127.0.0.1 (port 0 = a free one) for the rooms of the data file's programmes and channels. */
    static ChatSocket start(JsonObject data, int port) throws IOException {
        ChatSocket chat = new ChatSocket(data, new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        Thread accept = new Thread(chat::accept, "chat socket " + chat.server.getLocalPort());
        accept.setDaemon(true);
        accept.start();
        return chat;
    }

    /** host:port, as a chat-type-3 room's user config gives it. */
    String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closed already
        }
        for (Client c : clients) {
            close(c.socket);
        }
        clients.clear();
    }

    /** The chat fields of a room's user config: the chat user, and this socket's address for chat type 3. */
    void config(JsonObject into, String channelType, String userId, String token) {
        into.addProperty("userId", userId);
        into.addProperty("accid", userId);
        into.addProperty("token", token);
        if ("3".equals(channelType)) {
            into.addProperty("url", address());
        }
    }

    /** An item the server has just kept in coll: a room's message, or an activity, pushed to the joined clients. */
    void kept(String coll, JsonObject item) {
        if ("messages".equals(coll)) {
            String room = roomOf(item);
            int commentType = item.has("commentType") ? item.get("commentType").getAsInt() : 0;
            push(room, commentType == 3 ? 101 : 0, item);
        } else if ("votes".equals(coll)) {
            // the activities are the site's: every room lists them
            push(null, 102, item);
        }
    }

    private String roomOf(JsonObject message) {
        JsonObject programme = byId("programs", str(message, "programId"));
        JsonObject channel = byId("rftChannels", str(message, "channelId"));
        return programme != null ? str(programme, "roomId") : channel != null ? str(channel, "roomId") : "";
    }

    private JsonObject byId(String coll, String id) {
        JsonArray items = data.getAsJsonObject("collections").getAsJsonArray(coll);
        for (JsonElement e : items == null || id.isEmpty() ? new JsonArray() : items) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sends the message to the clients of room (null: of every room). */
    private void push(String room, int msgType, JsonObject item) {
        JsonObject detail = new JsonObject();
        detail.add("extend", item);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgType", msgType);
        msg.addProperty("msg", str(item, "txt").isEmpty() ? str(item, "title") : str(item, "txt"));
        msg.add("detail", detail);
        byte[] line = (msg + "\n").getBytes(StandardCharsets.UTF_8);
        for (Client c : clients) {
            if (room == null || room.equals(c.roomId)) {
                try {
                    OutputStream out = c.socket.getOutputStream();
                    synchronized (c) {
                        out.write(line);
                        out.flush();
                    }
                } catch (IOException e) {
                    clients.remove(c);
                    close(c.socket);
                }
            }
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "chat client " + socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // stopped
            }
        }
    }

    /** One client: its join line, then it stays joined until it closes the connection. */
    private void serve(Socket socket) {
        Client client = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            JsonObject join = line == null ? null : JsonParser.parseString(line).getAsJsonObject();
            if (join == null || str(join, "roomId").isEmpty()) {
                close(socket);
                return;
            }
            client = new Client(str(join, "roomId"), str(join, "userId"), socket);
            clients.add(client);
            while (in.readLine() != null) {
                // the client sends nothing more; the line read ends when it leaves
            }
        } catch (IOException | RuntimeException e) {
            // a client gone or a join that is no JSON: dropped
        } finally {
            if (client != null) {
                clients.remove(client);
            }
            close(socket);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }
}
