/*
 * A screen's title bar: a left button, a centred title and a right button, each button showing a
 * text, an icon or both and calling its click listener. The bar builds its own child views, so it
 * needs no layout; its colours and texts are set from code.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Public final fields so callers can style the three views directly. Both buttons start GONE and
 * appear only once a setter gives them a text or an icon.
 */
public class TitleBar extends RelativeLayout {

    public final TextView leftButton;
    public final TextView titleView;
    public final TextView rightButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp of start and end padding is shared by both buttons. It is the distance between a
        // button's text or icon and the bar's edge.
        int padding = dp(12);
        leftButton = createButton(context, padding);
        // MATCH_PARENT height makes each button's touch area as tall as the bar, and
        // createButton's CENTER_VERTICAL keeps its content in the middle.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // START and END rules follow the layout direction, so in a right-to-left locale the left
        // button sits on the right.
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftButton, leftParams);

        rightButton = createButton(context, padding);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightButton, rightParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred on the whole bar, whatever the buttons' widths. The 64dp margins on
        // both sides cap its width at the bar's width minus 128dp, and longer titles end in an
        // ellipsis.
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);
    }

    private TextView createButton(Context context, int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(padding, 0, padding, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.BLACK);
        button.setCompoundDrawablePadding(dp(4));
        button.setVisibility(GONE);
        return button;
    }

    /**
     * Converts dp to whole pixels using this view's display metrics. For example, 12 at density
     * 2.0 gives 24px and at density 2.75 gives 33px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Sets the content and also replaces any earlier click listener with the given one.
     */
    private static void setButton(TextView button, CharSequence text, int imageRes, OnClickListener listener) {
        showButton(button, text, imageRes);
        button.setOnClickListener(listener);
    }

    /**
     * Changes what the button shows and keeps its click listener.
     */
    private static void showButton(TextView button, CharSequence text, int imageRes) {
        button.setText(text);
        // The icon goes in the start slot, before the text, at its own intrinsic size. An imageRes
        // of 0 removes any icon already shown.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(imageRes == 0 ? null
                : ContextCompat.getDrawable(button.getContext(), imageRes), null, null, null);
        // The button is hidden only when there is neither text nor icon. For example,
        // setRightBtnOnlyImage(0) hides the right button, while text with icon 0 leaves it showing
        // text only.
        button.setVisibility(TextUtils.isEmpty(text) && imageRes == 0 ? GONE : VISIBLE);
    }

    private CharSequence text(int textRes) {
        // A textRes of 0 becomes null, which lets the button show an icon alone or hide.
        return textRes == 0 ? null : getContext().getText(textRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        // Unlike the button setters, 0 is not read as "none" here; the id goes straight to
        // TextView.setText.
        titleView.setText(titleRes);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    // Left button: text (a string or string resource, 0 for none), icon (0 for none), listener.

    public void setLeftBtn(int textRes, int imageRes, OnClickListener listener) {
        setButton(leftButton, text(textRes), imageRes, listener);
    }

    public void setLeftBtn(CharSequence text, int imageRes, OnClickListener listener) {
        setButton(leftButton, text, imageRes, listener);
    }

    public void setLeftButton(int textRes, int imageRes, OnClickListener listener) {
        setLeftBtn(textRes, imageRes, listener);
    }

    public void setLeftButton(CharSequence text, int imageRes, OnClickListener listener) {
        setLeftBtn(text, imageRes, listener);
    }

    public void setLeftText(CharSequence text, int imageRes, OnClickListener listener) {
        setLeftBtn(text, imageRes, listener);
    }

    /**
     * Goes through the same path as setLeftBtn, so it replaces the left button's text, icon and
     * listener rather than adding a second action.
     */
    public void addLeftAction(int textRes, int imageRes, OnClickListener listener) {
        setLeftBtn(textRes, imageRes, listener);
    }

    public void setLeftBtnOnlyImage(int imageRes) {
        // Text is cleared and the listener kept. An imageRes of 0 hides the button.
        showButton(leftButton, null, imageRes);
    }

    public void setLeftBtnOnClickListen(OnClickListener listener) {
        // Only the listener changes. A button still GONE stays hidden until a setter gives it
        // content.
        leftButton.setOnClickListener(listener);
    }

    public void setLeftBtnTextColor(int color) {
        // Affects the text only; an icon keeps its own colours.
        leftButton.setTextColor(color);
    }

    // Right button, in the same forms.

    public void setRightBtn(int textRes, int imageRes, OnClickListener listener) {
        setButton(rightButton, text(textRes), imageRes, listener);
    }

    public void setRightBtn(CharSequence text, int imageRes, OnClickListener listener) {
        setButton(rightButton, text, imageRes, listener);
    }

    public void setRightBtnOnlyImage(int imageRes) {
        showButton(rightButton, null, imageRes);
    }

    public void setRightBtnOnlyText(CharSequence text) {
        // Removes any icon, and empty text hides the right button.
        showButton(rightButton, text, 0);
    }

    public void setRightBtnTextColor(int color) {
        rightButton.setTextColor(color);
    }
}
