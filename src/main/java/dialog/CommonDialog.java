/*
 * The app's confirm dialog: an optional title, a message and two buttons (cancel on the left,
 * confirm on the right; "取消"/"确定" unless other texts are given). The listener hears which
 * button was pressed; the dialog closes either way. Built with
 * new CommonDialog.Builder(activity) (or DialogBuilder) ... .build(), then show()/showDialog().
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CommonDialog extends Dialog {

    /** Told which button was pressed. */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        /** For dialogs with an input: the text entered when confirming. */
        void onConfirmText(String text);
    }

    /** Told which button was pressed. */
    public interface DialogListener {
        void onConfirm();

        void onCancel();

        /** For dialogs with an input: the text entered when confirming. */
        void onInput(String content);
    }

    private CommonDialog(Activity activity) {
        super(activity);
    }

    public void showDialog() {
        Activity owner = getOwnerActivity();
        if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
            return;
        }
        show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String negativeText = "取消";
        private String positiveText = "确定";
        private float messageTextSizeSp = 16;
        private int messageColor = Color.parseColor("#333333");
        private int[] padding;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnDialogClickListener clickListener;
        private DialogListener dialogListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        /** Message text size in sp. */
        public Builder setTextSize(float sizeSp) {
            this.messageTextSizeSp = sizeSp;
            return this;
        }

        /** Message colour as a colour resource. */
        public Builder setColor(int colorRes) {
            this.messageColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        public Builder setMessageColor(int colorRes) {
            return setColor(colorRes);
        }

        /** Padding around the message, in pixels. */
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setListener(OnDialogClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = activity.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(10 * density);
            root.setBackground(bg);
            root.setMinimumWidth(Math.round(280 * density));

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setGravity(Gravity.CENTER);
                int p = Math.round(16 * density);
                titleView.setPadding(p, p, p, 0);
                root.addView(titleView);
            }
            TextView messageView = new TextView(activity);
            messageView.setText(message == null ? "" : message);
            messageView.setTextColor(messageColor);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSizeSp);
            messageView.setGravity(Gravity.CENTER);
            if (padding != null) {
                messageView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            } else {
                int p = Math.round(20 * density);
                messageView.setPadding(p, p, p, p);
            }
            root.addView(messageView);

            View line = new View(activity);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(0.5f * density))));

            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            int height = Math.round(48 * density);
            TextView negative = button(negativeText, Color.parseColor("#666666"));
            TextView positive = button(positiveText, Color.parseColor("#E53935"));
            buttons.addView(negative, new LinearLayout.LayoutParams(0, height, 1));
            View divider = new View(activity);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, Math.round(0.5f * density)), height));
            buttons.addView(positive, new LinearLayout.LayoutParams(0, height, 1));
            root.addView(buttons);

            negative.setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
            });
            positive.setOnClickListener(v -> {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
            });

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        private TextView button(String text, int color) {
            TextView b = new TextView(activity);
            b.setText(text);
            b.setTextColor(color);
            b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            b.setGravity(Gravity.CENTER);
            return b;
        }
    }

    /** The same builder under the other name the screens use. */
    public static class DialogBuilder extends Builder {
        public DialogBuilder(Activity activity) {
            super(activity);
        }
    }
}
