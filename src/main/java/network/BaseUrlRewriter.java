/*
 * The call factory of the app's Retrofit: before a request goes out, its URL may be rewritten
 * against the base URL that the request names in its BaseUrlName header. The header itself is
 * removed, and the rewritten request is run by the shared OkHttpClient.
 */
package network;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseUrlRewriter implements Call.Factory {
    public static final String HEADER = "BaseUrlName";

    private final OkHttpClient client;

    public BaseUrlRewriter(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Returns the URL the request goes to, given the base URL it names (null when it names none).
     */
    public abstract HttpUrl rewrite(String baseUrl, Request request);

    @Override
    public Call newCall(Request request) {
        HttpUrl url = rewrite(request.header(HEADER), request);
        return client.newCall(request.newBuilder().url(url).removeHeader(HEADER).build());
    }
}
