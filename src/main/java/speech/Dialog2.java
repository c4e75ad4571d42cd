/*
 * The window of the speech input ("请说话…"). When shown it asks its DialogConfig for the speech
 * service's configuration (app key and token, loaded from the server) and, when that arrives,
 * would start listening. This build has no speech-recognition engine (neither a library nor a
 * stand-in), so it only logs that recognition is unavailable; with auto-dismiss on it closes after
 * the timeout. Cancelable, outside-touch, debug, timeout and interval come from DialogBuilder.
 */
package speech;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import vm.DialogConfig;
import vm.DialogContext;

public class Dialog2 extends Dialog implements DialogContext {

    private static final String TAG = "SpeechDialog";

    private final DialogConfig config;
    private final boolean autoDismiss;
    private final boolean debug;
    private final long timeoutMs;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechConfig speechConfig;

    Dialog2(Activity activity, DialogConfig config, boolean cancelable, boolean canceledOnTouchOutside,
            boolean autoDismiss, boolean debug, long timeoutMs, long intervalMs) {
        super(activity);
        this.config = config;
        this.autoDismiss = autoDismiss;
        this.debug = debug;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        float density = activity.getResources().getDisplayMetrics().density;
        TextView prompt = new TextView(activity);
        prompt.setText("请说话…");
        prompt.setTextColor(Color.WHITE);
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        prompt.setGravity(Gravity.CENTER);
        int pad = Math.round(24 * density);
        prompt.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * density);
        prompt.setBackground(bg);
        setContentView(prompt);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        super.show();
        if (config != null) {
            config.requestConfig(this);
        }
        if (autoDismiss && timeoutMs > 0) {
            handler.postDelayed(() -> {
                if (isShowing()) {
                    dismiss();
                }
            }, timeoutMs);
        }
    }

    /** The speech service's configuration arrived; recognition would start here. */
    @Override
    public void onConfigLoaded(SpeechConfig config) {
        this.speechConfig = config;
        Log.w(TAG, "speech recognition is not available in this build; nothing is recorded"
                + (debug ? " (interval " + intervalMs + " ms, timeout " + timeoutMs + " ms)" : ""));
    }

    public SpeechConfig getSpeechConfig() {
        return speechConfig;
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
