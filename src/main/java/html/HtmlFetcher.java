/*
 * Fetches a page or JSON file as text, blocking (OkHttp): new Builder().url(url).build() gives a
 * fetcher for that address, and fetch() reads it and gives the body, or null when the request
 * fails. Call fetch off the main thread.
 */
package html;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HtmlFetcher {

    private static final HtmlFetcher INSTANCE = new HtmlFetcher();

    private static final OkHttpClient client = new OkHttpClient();
    private volatile String url;

    private HtmlFetcher() {
    }

    public static HtmlFetcher getInstance() {
        return INSTANCE;
    }

    public String fetch() {
        String address = url;
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.string();
        } catch (Exception e) {
            Log.w("HtmlFetcher", "fetch of " + address + " failed", e);
            return null;
        }
    }

    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public HtmlFetcher build() {
            HtmlFetcher fetcher = new HtmlFetcher();
            fetcher.url = url;
            return fetcher;
        }
    }
}
