/*
 * The app's tab indicator line for MagicIndicator navigators: a rounded line under the current
 * tab, 3dp high and as wide as the tab's text unless a caller sets another mode or size. The
 * colour is set with setColors.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        setMode(MODE_WRAP_CONTENT);
        setLineHeight(UIUtil.dip2px(context, 3));
    }
}
