/*
 * Shows a full-screen dialog that cannot be cancelled and offers two choices, a street and a
 * department, both leading to the same binding screen. The template argument picks which choice is
 * drawn highlighted in the app theme colour. param is passed through as the id for the next
 * screen. Each choice opens that screen for a result with request code 1 and then closes the
 * dialog, while the cancel view only closes it.
 */
package ui.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import utils.BackgroundDrawables;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;
import app.support.StatusBarUtils;

import utils.DensityUtils;

public class BindingStreetDialog extends Dialog {

    public Context context;

    public BindingStreetDialog(@NonNull Context context, String template, String param) {
        // Uses the user_default_dialog style; the context field is set only on this path, after
        // the other constructor has already wired the views.
        this(context, R.style.user_default_dialog, template, param);
        this.context = context;
    }

    public BindingStreetDialog(@NonNull Context context, int themeResId, String template, String param) {
        super(context, themeResId);
        // Back presses and outside taps do not close the dialog, so it ends only through cancel or
        // a choice.
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_binding_street);
        StatusBarUtils.applyTransparentStatusBar(window);
        // Zero decor padding plus MATCH_PARENT width and height make the layout cover the whole
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        TextView tvStreet = (TextView) window.findViewById(R.id.tv_street);
        TextView tvDepartment = (TextView) window.findViewById(R.id.tv_dept);
        int themeColor = AppThemeInstance.getInstance().getThemeColor();
        // TCOM018 highlights the street choice and TCOM019 the department choice, each with white
        // text on a theme-filled shape of 25 dp radius; any other template leaves both plain.
        if (TextUtils.equals(template, "TCOM018")) {
            tvStreet.setTextColor(Color.WHITE);
            tvStreet.setBackground(BackgroundDrawables.create(Color.TRANSPARENT, themeColor, themeColor, DensityUtils.dpToPx(context, 25.0F)));
        } else if (TextUtils.equals(template, "TCOM019")) {
            tvDepartment.setTextColor(Color.WHITE);
            tvDepartment.setBackground(BackgroundDrawables.create(Color.TRANSPARENT, themeColor, themeColor, DensityUtils.dpToPx(context, 25.0F)));
        }
        tvStreet.setOnClickListener(view -> onStreetClick(param, context, view));
        tvDepartment.setOnClickListener(view -> onDeptClick(param, context, view));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onStreetClick(String param, Context context, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", param);
        bundle.putString("KEY_TEMPLATE", "TCOM018");
        bundle.putString("KEY_TITLE", context.getString(R.string.select_street));
        // The context must be an Activity, or the cast throws ClassCastException; the same holds
        // for the department choice.
        NavigationHelper.openActivity((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    private void onDeptClick(String param, Context context, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", param);
        bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
        bundle.putString("KEY_TEMPLATE", "TCOM019");
        NavigationHelper.openActivity((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
