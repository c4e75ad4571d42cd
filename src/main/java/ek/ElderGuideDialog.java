/*
 * The first-start guide of the elder edition: a dialog that explains the larger, simpler layout;
 * "知道了" closes it and remembers (KEY_SHOW_ELDER_GUILD_DIALOG) that it was seen, so it is not
 * shown again.
 */
package ek;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

import bh.SearchHistoryStore;

public class ElderGuideDialog extends Dialog {

    /**
     * This is the preference key that the guide's flag is written under; it is public so the same
     * name can be used elsewhere.
     */
    public static final String KEY_SHOWN = "KEY_SHOW_ELDER_GUILD_DIALOG";

    public ElderGuideDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither the back key nor taps outside can close it; only the button
        // does, and the button is also where the flag is written.
        setCancelable(false);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);
        int p = Math.round(24 * density);
        TextView message = new TextView(activity);
        message.setText(R.string.elder_guide_message);
        message.setTextColor(Color.parseColor("#333333"));
        // The 20sp text here and on the button, together with the 56dp button height, make the
        // guide larger to read and easier to tap.
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        message.setPadding(p, p, p, p);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView ok = new TextView(activity);
        ok.setText(R.string.elder_guide_ok);
        ok.setTextColor(Color.parseColor("#E02717"));
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> {
            // Stores false under KEY_SHOWN through SearchHistoryStore first, and only then closes
            // the dialog.
            SearchHistoryStore.putBoolean(activity, KEY_SHOWN, false);
            dismiss();
        });
        // The button is 56dp tall, which is 168px at density 3, and as wide as the dialog.
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(56 * density)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is 85% of the screen's pixel width, rounded, so 1080 gives 918; the
            // transparent window background lets the 10dp rounded corners show.
            window.setLayout(Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
