/*
 * Writes each HTTP request (method and URL) and its response (code, URL and time taken) to the
 * app's log; requests that fail are logged with their error and the error is passed on.
 */
package bj;

import java.io.IOException;

import bh.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.debug("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Logger.debug("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
            return response;
        } catch (IOException e) {
            Logger.error("<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
    }
}
