/*
 * Container of the floating audio bar: a rounded, shadowed card pinned to the bottom of the
 * screen's content area that holds the view given to addContentView.
 */
package com.dravator.basic.core.widget.floatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {

    public FloatView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (12 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setElevation(6 * density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins(margin, margin, margin, margin * 5);
        setLayoutParams(params);
    }

    /**
     * Shows the view in the card, taking it from any parent it still has.
     */
    public void addContentView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        removeAllViews();
        addView(view);
    }
}
