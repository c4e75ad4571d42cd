/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: whether a
 * platform's client app (WeChat, QQ, Weibo) is installed on the device; no sign-in is started
 * here, so there is never a platform result waiting in onActivityResult. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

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

    /** Whether the platform's client app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(clientPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of the platform's client app. */
    static String clientPackage(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN ? "com.tencent.mm"
                : platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.sina.weibo";
    }

    /**
     * Would hand a platform client's answer back to the pending share or sign-in. None is ever
     * pending, so every result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
