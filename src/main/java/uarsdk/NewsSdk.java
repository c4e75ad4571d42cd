/*
 * The recommendation service's client setup: init keeps the application context the requests
 * run with (NewsRequests); it can be called again, the last context wins.
 */
package uarsdk;

import android.content.Context;

public final class NewsSdk {

    private static volatile Context appContext;

    private NewsSdk() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
