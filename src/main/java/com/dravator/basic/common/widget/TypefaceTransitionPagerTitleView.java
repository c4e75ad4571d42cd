/*
 * Tab title for MagicIndicator navigators whose text turns bold while its tab is selected, on top
 * of the colour change between the normal and the selected colour.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TypefaceTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public TypefaceTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
