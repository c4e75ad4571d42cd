/*
 * Shared drawing code of the round-corner views: it keeps four corner radii and a stroke width,
 * builds the rounded outline for the view's current size, clips the view's drawing to it and
 * paints the stroke along it in the theme's accent colour.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

class RoundCornerHelper {

    /**
     * Radii in pixels, in the order top-left, top-right, bottom-right, bottom-left.
     */
    final float[] radii = new float[4];
    int strokeWidth;
    int strokeColor;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundCornerHelper(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        strokeColor = a.getColor(0, Color.WHITE);
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    void setRadius(int radius) {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
    }

    void clip(Canvas canvas, View view) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        float[] corners = {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
        path.addRoundRect(rect, corners, Path.Direction.CW);
        canvas.clipPath(path);
    }

    boolean isRounded() {
        for (float r : radii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    void drawStroke(Canvas canvas, View view) {
        if (strokeWidth <= 0) {
            return;
        }
        strokePaint.setColor(strokeColor);
        // The stroke is drawn inside the clip, so twice the width leaves the full width visible.
        strokePaint.setStrokeWidth(strokeWidth * 2f);
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        float[] corners = {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
        path.addRoundRect(rect, corners, Path.Direction.CW);
        canvas.drawPath(path, strokePaint);
    }
}
