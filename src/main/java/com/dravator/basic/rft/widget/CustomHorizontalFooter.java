/*
 * Footer of a horizontal SmoothRefreshLayout (the programme strip of the radio/TV page): a narrow
 * vertical label at the end of the list that reads "左滑查看更多" while pulled, "释放查看更多" once the
 * pull is far enough, and "加载中" while more items load.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;

public class CustomHorizontalFooter extends TextView implements IRefreshView {

    public CustomHorizontalFooter(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(Color.GRAY);
        setEms(1);
        setText("左滑查看更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        setText("左滑查看更多");
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, int offset, int size) {
        setText(offset >= size ? "释放查看更多" : "左滑查看更多");
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout) {
        setText("加载中");
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        setText("左滑查看更多");
    }
}
