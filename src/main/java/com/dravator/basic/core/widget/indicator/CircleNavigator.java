/*
 * Page indicator for a MagicIndicator: one dot per page in a centred row, the current page's dot
 * in the circle colour and the others in the unselected colour.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Draws a centred row of circleCount dots for a MagicIndicator, filling the dot at current, which
 * onPageSelected sets, with circleColor and the others with unSelectColor. onMeasure and onDraw
 * share radius: each dot is one diameter wide with a one-diameter gap, so centres sit 4×radius
 * apart. The colour setters only redraw, while setRadius and notifyDataSetChanged also request a
 * new layout.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleColor = Color.WHITE;
    private int unSelectColor = Color.LTGRAY;
    private int current;

    public CircleNavigator(Context context) {
        super(context);
        // Default radius of 3 dp, converted to pixels by the screen density.
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes 2×radius and each of the circleCount−1 gaps another 2×radius; 3 dots of
        // radius 3 give 18 + 12 = 30 px, which is onDraw's 24 px between outer centres plus a
        // radius at each end.
        int width = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * radius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int spacing = radius * 4;
        // Span from the first to the last centre; starting half of it left of the middle centres
        // the row at any measured width.
        int total = circleCount == 0 ? 0 : (circleCount - 1) * spacing;
        float startX = getWidth() / 2f - total / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == current ? circleColor : unSelectColor);
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scroll offsets are ignored, so the highlight jumps to the selected page rather than
        // sliding.
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
