/*
 * A RelativeLayout whose children are drawn clipped to a rounded rectangle of the radius given
 * with setRadius (pixels), so a video or picture placed inside gets rounded corners.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    private final RoundCornerHelper helper;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundCornerHelper(context);
    }

    public void setRadius(int radius) {
        helper.setRadius(radius);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        if (helper.isRounded()) {
            helper.clip(canvas, this);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
