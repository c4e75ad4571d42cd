/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: a share to one
 * platform. share() hands the web link (title, description, link and picture) to the platform's
 * client app when it is installed and reports the result to the callback; with no client there it
 * answers "not installed" as an error, as the SDK does. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Throwable("没有安装应用"));
            }
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(UMShareAPI.clientPackage(platform));
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        StringBuilder text = new StringBuilder();
        if (web.getDescription() != null) {
            text.append(web.getDescription()).append('\n');
        }
        send.putExtra(Intent.EXTRA_TEXT, text.append(web.toUrl()).toString());
        UMImage thumb = web.getThumbImage();
        if (thumb != null) {
            String image = thumb.asUrl() != null ? thumb.asUrl() : MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), thumb.asBitmap(), web.getTitle(), null);
            if (image != null) {
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            }
        }
        activity.startActivity(send);
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
