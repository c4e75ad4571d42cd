/*
 * Tells the user that the permission application was submitted, with one button that moves on
 * (the click listener given at construction; it also closes the dialog). Built in code.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

public class PermissionDialog {

    private final Dialog dialog;

    public PermissionDialog(Activity activity, View.OnClickListener onNext) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: the back key and taps outside leave it open, so the next button is the
        // only way the user can close it.
        dialog.setCancelable(false);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The radius scales with density, so 8dp is 24px at density 3; the window background is
        // made transparent below so that these corners show.
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        TextView message = new TextView(activity);
        message.setText(R.string.permission_dialog_message);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        int p = Math.round(24 * density);
        message.setPadding(p, p, p, p);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView next = new TextView(activity);
        next.setText(R.string.permission_dialog_next);
        next.setTextColor(Color.parseColor("#E02717"));
        next.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        next.setGravity(Gravity.CENTER);
        // onNext runs first and may be null; the dialog closes in either case, so the caller's
        // listener does not need to dismiss it.
        next.setOnClickListener(v -> {
            if (onNext != null) {
                onNext.onClick(v);
            }
            dismiss();
        });
        // The button is a fixed 48dp tall, which is 144px at density 3, and it spans the full
        // width of the dialog.
        root.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(48 * density)));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is 80% of the screen width in pixels, rounded, so 1080 gives 864; the
            // height follows the content.
            window.setLayout(Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Like dismiss, this is guarded by isShowing, so calling it again does nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
