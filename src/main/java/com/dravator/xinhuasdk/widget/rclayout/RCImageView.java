/*
 * An ImageView drawn with rounded corners: the image is clipped to a rounded rectangle whose
 * radius is set for all corners (setRadius) or for the top corners alone, and an optional stroke
 * (setStrokeWidth, in pixels) outlines it, e.g. to mark a selected picture. A radius of 0 draws
 * square corners.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {

    private final RoundCornerHelper helper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundCornerHelper(context);
    }

    public void setRadius(int radius) {
        helper.setRadius(radius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        helper.radii[0] = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        helper.radii[1] = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        if (helper.isRounded()) {
            helper.clip(canvas, this);
        }
        super.onDraw(canvas);
        helper.drawStroke(canvas, this);
        canvas.restoreToCount(save);
    }
}
