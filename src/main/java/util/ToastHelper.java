/*
 * Short toasts for the whole app: show a message given as text or as a string resource, from any
 * thread (off the main thread the toast is posted to it). Empty messages show nothing. The
 * show/showToast/showShort/showHint/showMessage/... names are the ones the screens call; they all
 * show a short toast, showError shows the message of an error (or its text).
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void show(CharSequence msg) {
        showText(msg);
    }

    public static void show(int resId) {
        showRes(resId);
    }

    public static void showToast(CharSequence msg) {
        showText(msg);
    }

    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void showToastRes(int resId) {
        showRes(resId);
    }

    public static void showToastText(CharSequence msg) {
        showText(msg);
    }

    public static void showShort(CharSequence msg) {
        showText(msg);
    }

    public static void showHint(CharSequence msg) {
        showText(msg);
    }

    public static void showHintToast(CharSequence msg) {
        showText(msg);
    }

    public static void showMessage(CharSequence msg) {
        showText(msg);
    }

    /** Shows an error: a Throwable's message, or the text of anything else. */
    public static void showError(Object error) {
        if (error == null) {
            return;
        }
        if (error instanceof Throwable) {
            showText(((Throwable) error).getMessage());
        } else {
            showText(String.valueOf(error));
        }
    }

    private static void showRes(int resId) {
        Context context = Utils.getApp();
        showText(context.getString(resId));
    }

    private static void showText(final CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
