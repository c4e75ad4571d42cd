/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: whether a
 * platform's client app (WeChat, QQ, Weibo) is installed on the device, and the platform profile
 * of a sign-in: with the client app there, that of the account the device holds for it (the
 * accounts of the client's package as type, in AccountManager), else the SDK's "not installed"
 * error. The answer is given at once, so there is never a platform result waiting in
 * onActivityResult. */
package com.umeng.socialize;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * Signs in with the platform and answers its profile of the user: uid and openid (the
     * account's "uid" user data, else its name), name (the account's name), gender, iconurl and
     * accessToken (its user data of those names).
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装应用"));
            return;
        }
        AccountManager manager = AccountManager.get(activity.getApplicationContext());
        Account[] accounts = manager.getAccountsByType(clientPackage(platform));
        if (accounts.length == 0) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有登录的账号"));
            return;
        }
        listener.onStart(platform);
        Account account = accounts[0];
        String uid = manager.getUserData(account, "uid");
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid != null ? uid : account.name);
        profile.put("openid", profile.get("uid"));
        profile.put("name", account.name);
        for (String key : new String[]{"gender", "iconurl", "accessToken"}) {
            profile.put(key, manager.getUserData(account, key));
        }
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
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
