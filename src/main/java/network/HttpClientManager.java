/*
 * Holds one shared OkHttpClient and the Retrofit instance built on it, and hands out service
 * implementations through createService. initClient builds both in one step. Each request passes
 * through the header interceptor and an optional custom interceptor, then through Stetho and a
 * network interceptor that wraps every response body in a ProgressResponseBody tied to the current
 * download listener. Retrofit's call factory swaps the fixed base URL prefix whenever a non-empty
 * alternative base URL is supplied. The listeners are plain mutable fields set through the
 * setters.
 */
package network;

import android.text.TextUtils;

import bh.Logger;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import adapter.PrimaryAdapterFactory;
import adapterext.SecondaryAdapterFactory;
import converter.ResponseConverterFactory;
import retrofit2.Retrofit;

import progress.ProgressResponseBody;

/**
 * 网络客户端的创建
 * 可单独设置下载和上传
 */
public class HttpClientManager {

    /**
     * 单例初始化Holder
     */
    public static class SingletonHolder {
        /**
         * The holder class is initialized only on first access, so the instance and its client are
         * created lazily, and JVM class initialization runs that creation once. The public
         * constructor still allows separate instances.
         */
        public static final HttpClientManager INSTANCE = new HttpClientManager();

        public static HttpClientManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取实例
     */
    public static HttpClientManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 默认超时时间
     */
    public static final long CONNECT_TIMEOUT = 10L;
    /**
     * Writes and reads may each take 60 seconds, while connecting is limited to 10; initClient
     * applies all three in seconds.
     */
    public static final int WRITE_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 60;

    public static final String DEFAULT_BASE_URL = "https://api.example/";

    /**
     * The server's base URL (ending in "/"), read once: the system property "app.baseUrl" when a
     * run or a test sets it, else DEFAULT_BASE_URL. A test may also assign it before the client is
     * built (the first getInstance()).
     */
    public static String baseUrl = System.getProperty("app.baseUrl", DEFAULT_BASE_URL);

    public OkHttpClient client;
    public Retrofit retrofit;
    /**
     * handle download by listener
     */
    public DownloadProgressListener downloadListener;
    public UploadProgressListener uploadListener;

    /**
     * 初始化网络引擎
     */
    public HttpClientManager() {
        initDefault();
    }

    public interface UploadProgressListener {
        void onProgress(long uploaded, long total, boolean done);
    }

    public interface DownloadProgressListener {
        void onProgress(long downloaded, long total, boolean done);
    }

    /**
     * This runs as a network interceptor, so it sees every network response. downloadListener is
     * read at that moment, so a listener set later applies to the responses that follow.
     */
    private Response proceedWithProgress(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().
                body(new ProgressResponseBody(originalResponse.body(), downloadListener)).
                build();
    }

    public static void log(Object msg) {
        Logger.log(msg);
    }

    /**
     * 添加自定义的拦截器
     */
    public void addInterceptor2(Interceptor interceptor) {
        // This rebuilds client and retrofit from scratch, so only the most recent custom
        // interceptor is kept; later createService calls use the new instances.
        initClient(interceptor);
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public final void initDefault() {
        initClient(null);
    }

    public final void initClient(Interceptor interceptor) {
        // OkHttp is limited to HTTP/1.1 here, so HTTP/2 is never negotiated.
        ArrayList<Protocol> protocols = new ArrayList<Protocol>() {
            {
                add(Protocol.HTTP_1_1);
            }
        };
        // Application interceptors run in the order added, so HeaderInterceptor sees each request
        // before any custom interceptor; of the network interceptors, Stetho runs first and the
        // progress wrapper second.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(this::proceedWithProgress)
                .addInterceptor(new HeaderInterceptor())
                .protocols(protocols)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        client = builder.build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .callFactory(new BaseUrlRewriter(client) {
                    @Override
                    public HttpUrl rewrite(String baseUrl, Request request) {
                        HttpUrl url = request.url();
                        if (!TextUtils.isEmpty(baseUrl)) {
                            String rawUrl = request.url().toString();
                            rawUrl = rawUrl.replace(HttpClientManager.baseUrl, baseUrl);
                            url = HttpUrl.get(rawUrl);
                        }
                        // With the base URL set to another server (a run or a test on this
                        // machine), every request goes there, whatever host its URL names.
                        if (!DEFAULT_BASE_URL.equals(HttpClientManager.baseUrl)) {
                            HttpUrl server = HttpUrl.get(HttpClientManager.baseUrl);
                            url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        }
                        return url;
                    }
                })
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(PrimaryAdapterFactory.create())
                .addCallAdapterFactory(SecondaryAdapterFactory.create())
                .build();
    }

    /**
     * 设置下载监听
     */
    public void setDownloadListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setUploadListener(UploadProgressListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
