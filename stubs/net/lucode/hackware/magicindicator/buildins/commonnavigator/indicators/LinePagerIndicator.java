/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a line under the current title that slides and changes colour with the pager. Its width
 * follows the mode: the whole title (MODE_MATCH_EDGE), the title's text (MODE_WRAP_CONTENT) or
 * lineWidth centred on the title (MODE_EXACTLY). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float lineHeight;
    private float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private int lastPosition;
    private float lastOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        update();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        update();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        update();
    }


    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        update();
    }


    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }


    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    public Paint getPaint() {
        return paint;
    }

    public RectF getLineRect() {
        return lineRect;
    }

    private float startOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentLeft;
        }
        if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() - lineWidth / 2f;
        }
        return data.left;
    }

    private float endOf(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentRight;
        }
        if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() + lineWidth / 2f;
        }
        return data.right;
    }

    private void update() {
        onPageScrolled(lastPosition, lastOffset, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineRect.width() > 0) {
            // This stub always uses half the line height as the corner radius, so the line has
            // fully rounded ends. The library's LinePagerIndicator draws with its own round-radius
            // setting, which callers set with setRoundRadius.
            float radius = lineRect.height() / 2f;
            canvas.drawRoundRect(lineRect, radius, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        if (positions == null || positions.isEmpty()) {
            lineRect.setEmpty();
            invalidate();
            return;
        }
        int size = positions.size();
        PositionData current = positions.get(Math.max(0, Math.min(position, size - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, size - 1)));
        float startFraction = startInterpolator.getInterpolation(positionOffset);
        float endFraction = endInterpolator.getInterpolation(positionOffset);
        lineRect.left = startOf(current) + (startOf(next) - startOf(current)) * startFraction;
        lineRect.right = endOf(current) + (endOf(next) - endOf(current)) * endFraction;
        lineRect.bottom = getHeight();
        // This stub always puts the line flush with the bottom edge. The library's indicator also
        // subtracts its configurable y offset here.
        lineRect.top = getHeight() - lineHeight;
        if (colors != null && !colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        update();
    }
}
