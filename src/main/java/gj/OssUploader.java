/*
 * Uploads a local file to the app's object storage (Aliyun OSS) under the object name and with
 * the credentials of the OSS config the server handed out. The build has no OSS client library
 * and no stand-in for it, so an upload only writes what was asked to the log and tells the
 * listener it failed (onConfigFailure without a config, onFailure otherwise); nothing is sent.
 */
package gj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

public final class OssUploader {

    private static final String TAG = "OssUploader";
    private static final OssUploader INSTANCE = new OssUploader();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OSSConfigBean config;

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public OssUploader setConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }

    /** Uploads localPath as objectName; channelType is the kind of content (0 chat, 1 video post). */
    public void upload(Context context, int channelType, String objectName, String localPath, OnUploadListener listener) {
        final boolean configured = config != null;
        Log.w(TAG, "no OSS client in this build; " + localPath + " not uploaded as " + objectName
                + " (type " + channelType + ")");
        if (listener == null) {
            return;
        }
        main.post(() -> {
            if (configured) {
                listener.onFailure(0);
            } else {
                listener.onConfigFailure();
            }
        });
    }
}
