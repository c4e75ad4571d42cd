/*
 * Popup that asks the user to accept the terms before posting a first short video ("paipai"). It
 * shows the notice with a "disagree" and an "agree" button; either button calls the listener set
 * by setOnConfirmClickListener / setOnAgreeListener with the clicked view, whose tag is
 * Boolean.TRUE for agree and Boolean.FALSE for disagree. The caller closes the popup.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

public class PaiPaiPrivacyPop extends BasePopupWindow {

    private View.OnClickListener listener;

    public PaiPaiPrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(buildContent(context));
    }

    private View buildContent(Context context) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("用户协议与隐私政策");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(context);
        TextView message = new TextView(context);
        message.setText("发布拍拍内容前，请阅读并同意《用户协议》和《隐私政策》。"
                + "您上传的图片、视频和文字将在审核通过后公开展示。");
        message.setTextSize(14);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(0, pad, 0, pad);
        scroll.addView(message);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(makeButton(context, "不同意", false, Color.GRAY),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(makeButton(context, "同意", true, Color.parseColor("#F54D42")),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeButton(Context context, String text, boolean agree, int color) {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        button.setTag(agree);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }

    /** The listener gets the clicked button; its tag is the Boolean choice. */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** Same as setOnConfirmClickListener. */
    public void setOnAgreeListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** Whether a touch outside the popup reaches the views below (false keeps it modal). */
    public void setOutsideTouchable(boolean touchable) {
        setOutSideTouchable(touchable);
        setOutSideDismiss(touchable);
    }

    public void show() {
        showPopupWindow();
    }
}
