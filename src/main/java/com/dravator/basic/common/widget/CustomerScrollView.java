/*
 * NestedScrollView used as the scrolling body of pages with a pull-to-refresh parent; it adds
 * nothing to NestedScrollView, so the parent's listeners see its scroll changes as usual.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomerScrollView extends NestedScrollView {

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
