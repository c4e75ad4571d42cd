/*
 * Row under a video that holds the "appreciate" (reward) entry and the avatars of those who
 * appreciated it; the screen fills it with its child views.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class AppreciatesLayout extends LinearLayout {

    public AppreciatesLayout(Context context) {
        this(context, null);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
