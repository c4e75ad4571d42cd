/*
 * The tab strip of a substation page: FlycoTabLayout's SlidingTabLayout with an indicator colour
 * range. The indicator is painted in the start colour (the theme colour the page passes); the end
 * colour is kept beside it, since the stock strip paints its indicator in one colour.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class GradientSlidingTabLayout extends SlidingTabLayout {

    public int indicatorStartColor;
    public int indicatorEndColor;

    public GradientSlidingTabLayout(Context context) {
        super(context);
    }

    public GradientSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStartColor(int color) {
        indicatorStartColor = color;
        setIndicatorColor(color);
    }

    public void setIndicatorEndColor(int color) {
        indicatorEndColor = color;
        invalidate();
    }
}
