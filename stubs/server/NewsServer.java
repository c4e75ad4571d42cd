/*
 * Stand-in for the app's news server: a plain HTTP server on this machine that answers
 * the paths the app's request layer calls. It reads the request (query string, url-encoded form,
 * JSON body or the text fields of a multipart body), looks the path up in the route table of the
 * data file (stubs/server/data.json, "routes": path -> "handler arguments") and lets one of the
 * few generic handlers in Handlers answer from the content the data file holds. Replies are flat
 * JSON with status 200 and msg (the fields of the app's response class as keys); errors answer a
 * non-200 HTTP code with {status, msg}; an unknown path answers 404 JSON. A file PUT to a path (an
 * object-storage upload to the file URL the "oss" route hands out) is kept and given back on GET, as
 * are the files of a multipart body at the addresses Handlers gives them.
 * The radio/TV rooms' chat socket (ChatSocket) starts with it on a free port of its own.
 *
 * Start: java -cp <classes and Gson> server.NewsServer [port]  (default 8080, 0 = a free port),
 * from the project directory (or with -Dnewsserver.data=PATH/data.json); the app reaches it with
 * -Dapp.baseUrl=http://127.0.0.1:PORT/ . Tests call NewsServer.start(0) and stop() it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class NewsServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Handlers handlers;
    /** Files PUT to this server: path -> content. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    private NewsServer(HttpServer http, Handlers handlers) {
        this.http = http;
        this.handlers = handlers;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        NewsServer server = start(port);
        System.out.println("News server listening on " + server.url());
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one) with the data file's content. */
    public static NewsServer start(int port) throws IOException {
        JsonObject data = Data.load();
        Handlers handlers = new Handlers(data);
        handlers.chat = ChatSocket.start(data, 0);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        NewsServer server = new NewsServer(http, handlers);
        handlers.files = server.files;
        // the data's own pictures (img/...) answer one plain grey placeholder
        java.awt.image.BufferedImage grey = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = grey.getGraphics();
        paint.setColor(java.awt.Color.GRAY);
        paint.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(grey, "png", png);
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("\\{base}(img/[^\"]+)").matcher(data.toString());
        while (img.find()) {
            server.files.put(img.group(1), png.toByteArray());
        }
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int port() {
        return getPort();
    }

    /** The base URL the app is given (-Dapp.baseUrl), ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        handlers.chat.stop();
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    // ---------------------------------------------------------------- one request

    private void serve(HttpExchange ex) throws IOException {
        Handlers.Reply reply;
        try {
            // repeated slashes count as one, as web servers merge them ("//json/..." is no host name here)
            String path = java.net.URLDecoder.decode(ex.getRequestURI().getRawSchemeSpecificPart().replaceAll("\\?.*$", ""),
                    "UTF-8").replaceAll("/{2,}", "/").replaceAll("^/+", "").replaceAll("/+$", "");
            if ("PUT".equals(ex.getRequestMethod()) || files.containsKey(path)) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            readQuery(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> posted = new LinkedHashMap<>();
            readBody(ex, params, posted);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Handlers.Request request = new Handlers.Request(path, params, base,
                    ex.getRequestHeaders().getFirst("BaseUrlName"), firstHeader(ex, "token", "us", "utoken"));
            request.posted = posted;
            reply = handlers.handle(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Handlers.Reply.error(500, "server error: " + e);
        }
        byte[] bytes = (reply.html != null ? reply.html : GSON.toJson(reply.json())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (reply.html != null ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the body of a PUT under its path (answering its ETag), gives it back on GET. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] out = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = readAll(ex.getRequestBody());
            files.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        } else {
            out = files.get(path);
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static String firstHeader(HttpExchange ex, String... names) {
        for (String n : names) {
            String v = ex.getRequestHeaders().getFirst(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static void readQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }

    /** Form fields, the members of a JSON object body, or the parts of a multipart body (files' content into posted). */
    private static void readBody(HttpExchange ex, Map<String, String> into, Map<String, byte[]> posted) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            readMultipart(type, new String(body, StandardCharsets.ISO_8859_1), into, posted);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                JsonElement root = JsonParser.parseString(text);
                if (root.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: nothing to read
            }
        } else {
            readQuery(text, into);
        }
    }

    /** text: the body byte for byte (ISO-8859-1), so that a file keeps its bytes and a text field is read as UTF-8. */
    private static void readMultipart(String type, String text, Map<String, String> into, Map<String, byte[]> posted) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            boolean file = f.find();
            String value = file ? "file:" + f.group(1) : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (file) {
                posted.put(f.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            // several files under one name (a list of pictures) are kept together, comma separated
            into.merge(m.group(1), value, (was, now) -> now.startsWith("file:") ? was + "," + now : now);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The data file, read once per server. */
    static final class Data {
        static JsonObject load() throws IOException {
            String[] candidates = {System.getProperty("newsserver.data"), "stubs/server/data.json",
                    "../stubs/server/data.json"};
            for (String c : candidates) {
                if (c != null && new java.io.File(c).isFile()) {
                    return parse(new java.io.FileInputStream(c));
                }
            }
            InputStream in = NewsServer.class.getResourceAsStream("/server/data.json");
            if (in == null) {
                throw new IOException("data.json not found (set -Dnewsserver.data=PATH)");
            }
            return parse(in);
        }

        private static JsonObject parse(InputStream in) throws IOException {
            try (InputStream s = in) {
                return JsonParser.parseString(new String(readAll(s), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
    }
}
