/*
 * Front of three outside services the app hands work to, none of which this build carries:
 * - recharge: an instance made for an activity takes a top-up (submit) and reports the outcome to
 *   its Callback. Paying needs the WeChat prepay data or the Alipay SDK, neither of which the
 *   build provides, so every top-up is reported as failed (with the reason) and nothing is paid
 *   or credited; success is only ever reported by a completed payment.
 * - file upload to object storage (getInstance().upload): the file goes to the address the OSS
 *   config gives, as OssUploader sends it.
 * - encode: a picked picture (or the first frame of a picked video) as a base64 data URI for the
 *   web pages' JavaScript bridge; this one works locally.
 */
package helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PlayerMonitor {

    private static final String TAG = "PlayerMonitor";
    private static final String WECHAT_PAY = "WXPAY_APP";

    /** Outcome of a top-up; isWechat tells which channel was used. */
    public interface Callback {
        void onSuccess(CommonResponse response, boolean isWechat);

        void onFailure(String msg, boolean isWechat);
    }

    private static volatile PlayerMonitor uploader;

    private final Context context;
    private final Callback callback;
    /** Whether the top-up is for the live coin account (as opposed to a one-off payment). */
    private final boolean liveRecharge;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PlayerMonitor(Context context, Callback callback, boolean liveRecharge) {
        this.context = context == null ? null : context.getApplicationContext();
        this.callback = callback;
        this.liveRecharge = liveRecharge;
    }

    /** The shared instance used for uploads. */
    public static PlayerMonitor getInstance() {
        if (uploader == null) {
            synchronized (PlayerMonitor.class) {
                if (uploader == null) {
                    uploader = new PlayerMonitor(null, null, false);
                }
            }
        }
        return uploader;
    }

    // ---- recharge ----

    /** Pays the chosen preset through the channel in params; see the header for this build. */
    public void submit(LiveTopUpParams params, RechargePresetBean preset) {
        final boolean wechat = params != null && TextUtils.equals(params.getPayType(), WECHAT_PAY);
        Log.w(TAG, "no payment SDK in this build; top-up " + (preset == null ? "" : preset.id)
                + " via " + (params == null ? null : params.getPayType()) + " not paid"
                + (liveRecharge ? " (live coins)" : ""));
        if (callback != null) {
            main.post(() -> callback.onFailure(wechat ? "微信支付暂不可用" : "支付宝支付暂不可用", wechat));
        }
    }

    // ---- upload ----

    public void upload(Context context, OSSConfigBean config, String objectName, String localPath,
                       OnUploadListener listener) {
        gj.OssUploader.put(config, objectName, localPath, listener);
    }

    // ---- base64 for the web bridge ----

    /**
     * The file at path as "data:&lt;mime&gt;;base64,...": a picture as it is, a video as a JPEG of its
     * first frame. Null when the file cannot be read.
     */
    public static String encode(String path, String mimeType) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            if (mimeType != null && mimeType.startsWith("video")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Bitmap frame = retriever.getFrameAtTime(0);
                    if (frame == null) {
                        return null;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                } finally {
                    retriever.release();
                }
            }
            String mime = TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType;
            return "data:" + mime + ";base64," + Base64.encodeToString(readAll(path), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot encode " + path, e);
            return null;
        }
    }

    private static byte[] readAll(String path) throws IOException {
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
