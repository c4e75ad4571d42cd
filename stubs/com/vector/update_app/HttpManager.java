/* Stand-in for update_app (com.vector.update_app), which no registry serves: the network access
 * the app supplies to UpdateAppManager for fetching the update description. */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    /** Answer of a request; may be called on any thread. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /** GETs url with params as query parameters and hands the body to callBack. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);
}
