/*
 * Runs one Retrofit call of a repository synchronously and turns its HTTP outcome into the reply
 * class asked for. The request Retrofit built for the call (base URL, path, headers, body) is sent
 * through the app's shared OkHttpClient and the body read as JSON: the server's envelope
 * {"status"/"code", "msg"/"message", "data"} is read so that the members of a "data" object become
 * the reply's own fields and a "data" array its "list" (a reply class that has a field named
 * "data" gets the envelope as it is), and a JSON document without any status (a published file)
 * counts as served. The transport fields tell the outcome: _success true when a body was read,
 * _responseCode the HTTP code, and, on a failed call (no connection, a non-2xx code, a body that
 * is no JSON), _success false with the error body (its msg when it is the envelope) or message in _response. A reply is never
 * null. parse, call, execute and request are the same operation under the names the repositories
 * use, for a Call or for a service method that answers with an Observable; download saves a file
 * to the download folder.
 */
package app.api2;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.DownloadResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import bh.MediaUtils;
import network.HttpClientManager;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import response.ReplyResponse;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.HttpException;

public final class ApiCaller {

    private static final String TAG = "ApiCaller";
    private static final Gson GSON = new Gson();

    private ApiCaller() {
    }

    /** Runs the call and reads its reply into type. */
    public static <T> T parse(Class<T> type, Call<?> call) {
        T empty = newInstance(type);
        if (call == null) {
            fail(empty, 0, "no call");
            return empty;
        }
        Request request;
        try {
            request = call.request();
        } catch (RuntimeException e) {
            fail(empty, 0, String.valueOf(e.getMessage()));
            return empty;
        }
        try (Response response = HttpClientManager.getInstance().client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : null;
            if (!response.isSuccessful()) {
                fail(empty, response.code(), !TextUtils.isEmpty(text) ? text : response.message());
                return empty;
            }
            return fromJson(type, text, response.code(), empty);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "call failed: " + request.url(), e);
            fail(empty, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            return empty;
        }
    }

    /**
     * The first reply of a service method that answers with an Observable (already parsed by the
     * Retrofit converter); a failed call gives the failed reply with its HTTP code and message.
     */
    public static <T> T parse(Class<T> type, Observable<?> observable) {
        T empty = newInstance(type);
        if (observable == null) {
            fail(empty, 0, "no call");
            return empty;
        }
        try {
            Object body = observable.blockingFirst();
            T result;
            if (type.isInstance(body)) {
                result = type.cast(body);
            } else if (body instanceof ResponseBody) {
                return fromJson(type, ((ResponseBody) body).string(), 200, empty);
            } else {
                result = GSON.fromJson(GSON.toJsonTree(body), type);
            }
            if (result instanceof BaseResponse && ((BaseResponse) result).status == 0) {
                ((BaseResponse) result).status = 200;
            }
            if (result instanceof ReplyResponse) {
                ((ReplyResponse) result)._success = true;
                ((ReplyResponse) result)._responseCode = 200;
                ((ReplyResponse) result)._response = null;
            }
            return result;
        } catch (HttpException e) {
            fail(empty, e.code(), e.message());
            return empty;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "call failed", e);
            fail(empty, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            return empty;
        }
    }

    public static <T> T call(Class<T> type, Observable<?> observable) {
        return parse(type, observable);
    }

    public static <T> T execute(Class<T> type, Observable<?> observable) {
        return parse(type, observable);
    }

    public static <T> T request(Class<T> type, Observable<?> observable) {
        return parse(type, observable);
    }

    public static <T> T call(Class<T> type, Call<?> call) {
        return parse(type, call);
    }

    public static <T> T execute(Class<T> type, Call<?> call) {
        return parse(type, call);
    }

    public static <T> T request(Class<T> type, Call<?> call) {
        return parse(type, call);
    }

    /** Runs a call whose reply nobody reads (a report). */
    public static void execute(Call<?> call) {
        parse(BaseResponse.class, call);
    }

    /**
     * Downloads the body of the call into the download folder, under the last path segment of url,
     * reporting progress to listener (which may be null).
     */
    public static DownloadResponse download(Call<ResponseBody> call,
                                            String url,
                                            HttpClientManager.DownloadProgressListener listener) {
        DownloadResponse result = new DownloadResponse();
        String name = url != null ? url.substring(url.lastIndexOf('/') + 1) : null;
        if (call == null || TextUtils.isEmpty(name)) {
            fail(result, 0, "nothing to download");
            return result;
        }
        File dir = MediaUtils.getDownloadDir(Utils.getApp());
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        try (Response response = HttpClientManager.getInstance().client.newCall(call.request()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(result, response.code(), body != null ? body.string() : response.message());
                return result;
            }
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.onProgress(done, total, false);
                    }
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                fail(result, response.code(), "cannot write " + target);
                return result;
            }
            if (listener != null) {
                listener.onProgress(done, total < 0 ? done : total, true);
            }
            result._responseCode = response.code();
            result.statusOK();
            return result;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "download failed: " + url, e);
            part.delete();
            fail(result, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            return result;
        }
    }

    // ---- the reading ----

    private static <T> T fromJson(Class<T> type, String json, int code, T empty) {
        if (json == null || json.trim().isEmpty()) {
            fail(empty, code, "empty body");
            return empty;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            JsonElement source = hasField(type, "data") ? root : unwrap(root);
            T result = GSON.fromJson(source, type);
            if (result == null) {
                result = empty;
            }
            copyStatus(root, result);
            if (result instanceof ReplyResponse) {
                ReplyResponse reply = (ReplyResponse) result;
                reply._success = true;
                reply._responseCode = code;
                reply._response = null;
            }
            return result;
        } catch (RuntimeException e) {
            fail(empty, code, "unreadable reply: " + e.getMessage());
            return empty;
        }
    }

    /** The object whose members are the reply's fields: the envelope's "data", merged with its status. */
    private static JsonObject unwrap(JsonElement root) {
        JsonObject out = new JsonObject();
        if (root == null || root.isJsonNull()) {
            return out;
        }
        if (root.isJsonArray()) {
            out.add("list", root);
            return out;
        }
        if (!root.isJsonObject()) {
            return out;
        }
        JsonObject obj = root.getAsJsonObject();
        JsonElement data = obj.get("data");
        boolean structured = data != null && (data.isJsonObject() || data.isJsonArray());
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            if (!structured || !"data".equals(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (!out.has(e.getKey()) || !isStatusKey(e.getKey())) {
                    out.add(e.getKey(), e.getValue());
                }
            }
        } else if (data != null && data.isJsonArray()) {
            out.add("list", data);
        }
        return out;
    }

    private static boolean isStatusKey(String key) {
        return "status".equals(key) || "code".equals(key) || "msg".equals(key) || "message".equals(key);
    }

    /** Status and message of the envelope under either spelling; none at all means a served file. */
    private static void copyStatus(JsonElement root, Object reply) {
        if (!(reply instanceof BaseResponse)) {
            return;
        }
        BaseResponse base = (BaseResponse) reply;
        JsonObject obj = root != null && root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
        JsonElement status = obj.has("status") ? obj.get("status") : obj.get("code");
        JsonElement msg = obj.has("msg") ? obj.get("msg") : obj.get("message");
        if (status != null && status.isJsonPrimitive()) {
            try {
                base.status = status.getAsInt();
            } catch (RuntimeException e) {
                base.status = 0;
            }
        } else {
            base.status = 200;
        }
        if (msg != null && msg.isJsonPrimitive()) {
            base.msg = msg.getAsString();
        }
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void fail(Object reply, int code, String message) {
        if (reply instanceof ReplyResponse) {
            ReplyResponse r = (ReplyResponse) reply;
            r._success = false;
            r._responseCode = code;
            r._response = messageOf(message);
        }
    }

    /** The msg of an error body that is the server's envelope, else the text as it is. */
    private static String messageOf(String text) {
        try {
            JsonElement root = text == null ? null : JsonParser.parseString(text);
            if (root != null && root.isJsonObject()) {
                JsonElement msg = root.getAsJsonObject().has("msg") ? root.getAsJsonObject().get("msg")
                        : root.getAsJsonObject().get("message");
                if (msg != null && msg.isJsonPrimitive()) {
                    return msg.getAsString();
                }
            }
        } catch (RuntimeException notJson) {
            // a plain-text error body is shown as it is
        }
        return text;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no empty constructor in " + type.getName(), e);
        }
    }
}
