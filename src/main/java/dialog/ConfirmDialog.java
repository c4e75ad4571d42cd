/*
 * A centred message dialog built in code with a negative and a positive button (either may be
 * left out). A button's listener gets the tapped view (View.OnClickListener) or the view and the
 * dialog's text (ButtonListener); the dialog closes after either button. Created with
 * new ConfirmDialog(context).init(), then message, buttons, cancelable, show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog {

    /** A button tap with the view and the dialog's message text. */
    public interface ButtonListener {
        void onClick(View view, String text);
    }

    protected final Context context;
    protected Dialog dialog;
    private TextView message;
    private TextView negative;
    private TextView positive;
    private View split;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /** Builds the dialog; call before the setters. */
    public ConfirmDialog init() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        message = new TextView(context);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        int p = Math.round(24 * density);
        message.setPadding(p, p, p, p);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        int height = Math.round(48 * density);
        negative = button(Color.parseColor("#666666"));
        positive = button(Color.parseColor("#E02717"));
        split = new View(context);
        split.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(negative, new LinearLayout.LayoutParams(0, height, 1f));
        buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, height, 1f));
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        split.setVisibility(View.GONE);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView button(int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void ensureInit() {
        if (dialog == null) {
            init();
        }
    }

    public ConfirmDialog setMessage(String text) {
        ensureInit();
        message.setText(text);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        ensureInit();
        return setButton(positive, text, (v, t) -> {
            if (listener != null) listener.onClick(v);
        });
    }

    public ConfirmDialog setPositiveButton(String text, ButtonListener listener) {
        ensureInit();
        return setButton(positive, text, listener);
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        ensureInit();
        return setButton(negative, text, (v, t) -> {
            if (listener != null) listener.onClick(v);
        });
    }

    public ConfirmDialog setNegativeButton(String text, ButtonListener listener) {
        ensureInit();
        return setButton(negative, text, listener);
    }

    private ConfirmDialog setButton(TextView button, String text, ButtonListener listener) {
        ensureInit();
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        split.setVisibility(negative.getVisibility() == View.VISIBLE && positive.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v, message.getText().toString());
            }
        });
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        ensureInit();
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        ensureInit();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
