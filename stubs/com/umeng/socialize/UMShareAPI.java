/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: no platform
 * client (WeChat, QQ, Weibo) is ever installed here, so no share or sign-in is started and there
 * is never a platform result waiting in onActivityResult. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's client app is installed: never, here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * Would hand a platform client's answer back to the pending share or sign-in. None is ever
     * pending, so every result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
