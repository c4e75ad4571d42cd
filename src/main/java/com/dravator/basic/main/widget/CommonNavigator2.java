/*
 * A CommonNavigator whose titles can be spaced apart (or pulled together with a negative value):
 * setTabSpacing sets the gap in pixels before every title but the first, for the current titles
 * and for the ones the navigator adds when its adapter changes.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CommonNavigator2 extends CommonNavigator {

    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
        getTitleContainer().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                applySpacing(child, ((ViewGroup) parent).indexOfChild(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
        LinearLayout container = getTitleContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            applySpacing(container.getChildAt(i), i);
        }
    }

    public int getTabSpacing() {
        return tabSpacing;
    }

    private void applySpacing(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).leftMargin = index > 0 ? tabSpacing : 0;
            child.setLayoutParams(params);
        }
    }
}
