/*
 * The "please wait" dialog shown while something is submitted or uploaded: a spinner and a
 * message in a small dark box. show/showLoading/showLoadingDialog put one up (cancelable or not,
 * with a listener for when it goes away) and remember it, so dismiss/dismissLoading can take it
 * down later from anywhere; createLoadingDialog builds one without showing it. sign gives the
 * signature of request parameters (the MD5 of their values in key order, as SignUtils signs).
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

import util.SignUtils;

public final class LoadingDialogUtils {

    private static WeakReference<Dialog> current;

    private LoadingDialogUtils() {
    }

    /** Builds the dialog without showing it. */
    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable,
                                            DialogInterface.OnDismissListener onDismiss) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = Math.round(20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(Math.round(120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, Math.round(10 * density), 0, 0);
        text.setText(message == null ? "" : message);
        box.addView(text, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        return dialog;
    }

    /** Shows a dialog and remembers it for dismiss(); null when the screen is already gone. */
    public static Dialog show(Context context, String message, boolean cancelable,
                              DialogInterface.OnDismissListener onDismiss) {
        Activity activity = activityOf(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        dismiss();
        Dialog dialog = createLoadingDialog(context, message, cancelable, onDismiss);
        dialog.show();
        current = new WeakReference<>(dialog);
        return dialog;
    }

    public static Dialog show(Context context, String message) {
        return show(context, message, false, null);
    }

    public static Dialog showLoading(Context context) {
        return show(context, "加载中...", false, null);
    }

    public static Dialog showLoading(Context context, String message, boolean cancelable,
                                     DialogInterface.OnDismissListener onDismiss) {
        return show(context, message, cancelable, onDismiss);
    }

    public static Dialog showLoadingDialog(Context context, String message, boolean cancelable,
                                           DialogInterface.OnDismissListener onDismiss) {
        return show(context, message, cancelable, onDismiss);
    }

    /** Takes down the dialog shown last, if it is still up. */
    public static void dismiss() {
        Dialog dialog = current != null ? current.get() : null;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            Activity activity = activityOf(dialog.getContext());
            if (activity == null || !activity.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    /** The signature of request parameters: SignUtils.sign over their values in key order. */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (e.getValue() != null) {
                    sb.append(e.getValue());
                }
            }
        }
        return SignUtils.sign(sb.toString());
    }

    private static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }
}
