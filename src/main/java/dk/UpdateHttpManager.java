/*
 * The network access the update check uses (update_app's HttpManager), done with OkHttp: a GET
 * with the parameters as query parameters, the body handed back as text, failures as their
 * message. Answers arrive on OkHttp's thread.
 */
package dk;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateHttpManager implements HttpManager {

    /**
     * One client is shared by every instance and call, so connections and threads are pooled
     * across update checks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        // parse returns null for a malformed or non-HTTP(S) address; that error is reported at
        // once on the calling thread, not on OkHttp's thread.
        if (parsed == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The builder percent-encodes each entry and appends it after any query the url
                // already has.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a missing message into the text "null" instead of passing
                // null on.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The try-with-resources closes the body on every path; a non-2xx status such as
                // 404 is reported as "HTTP 404" without being read, and a read that fails midway
                // ends up in the catch.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callBack.onError("HTTP " + response.code());
                        return;
                    }
                    callBack.onResponse(body.string());
                } catch (IOException e) {
                    callBack.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
