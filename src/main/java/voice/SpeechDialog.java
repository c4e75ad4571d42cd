/*
 * The voice input of the search screens: show opens the speech window that the screen's
 * DialogProvider makes (a speech.Dialog2, built once and kept), and recognised text is handed to
 * the result listener. The window exists from the first getWindow or show on, so a screen can
 * style it beforehand. stop closes the window; release and destroy also drop it. Recognition
 * itself belongs to the speech window, which in this build has no recognition engine, so no text
 * arrives.
 */
package voice;

import android.app.Activity;
import android.view.Window;

import speech.Dialog2;

public class SpeechDialog {

    /** Receives the recognised text. */
    public interface OnResultListener {
        void onResult(String text);
    }

    private final Activity activity;
    private DialogProvider provider;
    private OnResultListener resultListener;
    private Dialog2 dialog;

    public SpeechDialog(Activity activity) {
        this.activity = activity;
    }

    public void setDialogProvider(DialogProvider provider) {
        this.provider = provider;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    /** Hands recognised text to the listener. */
    public void deliverResult(String text) {
        if (resultListener != null && text != null) {
            resultListener.onResult(text);
        }
    }

    private Dialog2 dialog() {
        if (dialog == null && provider != null && activity != null) {
            dialog = provider.createDialog(activity);
        }
        return dialog;
    }

    /** The speech window's window (null without a provider). */
    public Window getWindow() {
        Dialog2 d = dialog();
        return d == null ? null : d.getWindow();
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog2 d = dialog();
        if (d != null && !d.isShowing()) {
            d.show();
        }
    }

    public void stop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        stop();
        dialog = null;
    }

    public void destroy() {
        release();
        resultListener = null;
    }
}
