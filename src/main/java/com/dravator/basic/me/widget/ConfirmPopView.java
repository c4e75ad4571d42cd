/*
 * Centred popup with one message and one button, used by the wallet screens (reward lists, draw
 * type, my account) to explain something or to send the user to the account settings. The button
 * calls the listener given to the constructor; the caller decides whether to dismiss. A tap
 * outside closes it.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopView extends BasePopupWindow {

    public ConfirmPopView(Context context, String message, String buttonText,
                          View.OnClickListener onConfirm) {
        super(context, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(buildContent(context, message, buttonText, onConfirm));
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
    }

    private View buildContent(Context context, String message, String buttonText,
                              View.OnClickListener onConfirm) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setLineSpacing(0, 1.2f);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView button = new TextView(context);
        button.setText(buttonText);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#F54D42"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad / 2, 0, pad / 2);
        button.setOnClickListener(onConfirm);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        root.addView(button, lp);
        return root;
    }

    public void show() {
        showPopupWindow();
    }
}
