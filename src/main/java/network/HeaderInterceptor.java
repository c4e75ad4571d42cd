/*
 * Adds the headers that every request of the app carries: the platform and the app's version.
 */
package network;

import java.io.IOException;

import app.config.AppBuildConfig;
import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("platform", "android")
                .header("version", AppBuildConfig.VERSION_NAME)
                .build());
    }
}
