/*
 * Small outlined label for a shop item's promotion tag (such as "free delivery"), in the app's
 * red on a light background.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ShopTagView extends AppCompatTextView {

    public ShopTagView(Context context) {
        this(context, null);
    }

    public ShopTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.parseColor("#E02717"));
        setGravity(Gravity.CENTER);
        setSingleLine();
        setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF1F0"));
        background.setStroke((int) Math.max(1, density / 2), Color.parseColor("#E02717"));
        background.setCornerRadius(2 * density);
        setBackground(background);
    }

    public void setShopTag(String tag) {
        setText(tag);
    }
}
