/*
 * Edit box with a clear button: while it has focus and holds text, a cross shows at its end, and
 * tapping the cross empties it. Otherwise it behaves as a plain EditText.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The constructor and onFocusChanged call updateClearIcon, and so does every text change through
 * the TextWatcher; it puts clearIcon in the end compound slot, or takes it out, and keeps the
 * start, top and bottom drawables. After construction the end slot therefore holds either
 * clearIcon or nothing. onTouchEvent treats a finger lifted over that slot as a tap on the cross.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passing the AppCompat editTextStyle attribute gives a box built from code or XML the
        // same default look as a plain EditText.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bounds are set by hand because setCompoundDrawablesRelative draws with the
        // drawable's own bounds; with a text size of 42 px the cross becomes 50 px square (42 ×
        // 1.2 = 50.4, truncated).
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Text set from XML arrives in the super constructor, before the watcher exists, so this
        // call brings the icon in line with the starting text and focus.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = clearIcon != null && hasFocus() && getText() != null && getText().length() > 0;
        // Indices 0 to 3 are start, top, end and bottom; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            // In RTL the end slot is on the left, so the hit area runs from 0 to paddingStart plus
            // the icon width; in LTR, with width 600, paddingEnd 20 and a 50 px icon, it is x >=
            // 530.
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            boolean onIcon = rtl
                    ? x <= getPaddingStart() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onIcon) {
                // Clearing fires onTextChanged, which hides the cross again; returning true
                // consumes the up event so the tap does not also move the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
