/*
 * Uploads a local file to the app's object storage under the object name of the OSS config the
 * server handed out: the file is PUT to the config's endpoint followed by the object name (the
 * address the config's file URL names), off the main thread, with its progress reported as the
 * bytes go out. The listener hears on the main thread: onConfigFailure without a config,
 * onSuccess(index, local path, object name) once the storage took the file, onFailure otherwise.
 */
package gj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import java.io.File;
import java.io.IOException;

import io.reactivex.schedulers.Schedulers;
import network.HttpClientManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import upload.ProgressRequestBody;

public final class OssUploader {

    private static final String TAG = "OssUploader";
    private static final OssUploader INSTANCE = new OssUploader();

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
        put(config, objectName, localPath, listener);
    }

    /** PUTs localPath to the config's endpoint + objectName and tells listener the outcome. */
    public static void put(OSSConfigBean config, String objectName, String localPath, OnUploadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (config == null || config.getEndpoint() == null) {
            main.post(listener::onConfigFailure);
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            boolean stored;
            RequestBody file = RequestBody.create(new File(localPath), MediaType.parse("application/octet-stream"));
            Request request = new Request.Builder().url(config.getEndpoint() + objectName)
                    .put(new ProgressRequestBody(file, (sent, total, done) ->
                            main.post(() -> listener.onProgress(0, sent, total))))
                    .build();
            try (Response response = HttpClientManager.getInstance().client.newCall(request).execute()) {
                stored = response.isSuccessful();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, localPath + " not uploaded as " + objectName, e);
                stored = false;
            }
            final boolean ok = stored;
            main.post(() -> {
                if (ok) {
                    listener.onSuccess(0, localPath, objectName);
                } else {
                    listener.onFailure(0);
                }
            });
        });
    }
}
