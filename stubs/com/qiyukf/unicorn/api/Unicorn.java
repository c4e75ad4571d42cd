/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: a
 * chat with no service behind it. It reports to the log what the app asks of the chat: started
 * for an app key, opened for a user (setUserInfo: "chat for user <id>") and ended (logout: "chat
 * ended"). */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {

    private static final String TAG = "Unicorn";

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Log.i(TAG, "init " + appKey);
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        Log.i(TAG, "chat for user " + userInfo.userId);
        return true;
    }

    public static void logout() {
        Log.i(TAG, "chat ended");
    }
}
