/*
 * Channel title of the home page's channel strip, 10dp clear of its neighbours on each side. The
 * pager's progress (onEnter/onLeave) blends the text colour between the normal and the selected
 * colour; a selected title can be bold and can carry a drawable on its right. Over a transparent
 * header the colours themselves follow the scroll: setScrollAlpha(0) uses the start colours (for
 * the picture behind the header), 1 the end colours, values between blend them; resetAlpha goes
 * back to the end colours.
 */
package com.dravator.basic.main.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class Main2ChannelTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private boolean needBold;
    private boolean selected;
    private float selectedFraction;

    private boolean hasStartEnd;
    private int normalStartColor;
    private int normalEndColor;
    private int selectedStartColor;
    private int selectedEndColor;
    private boolean normalStartSet;
    private boolean normalEndSet;
    private boolean selectedStartSet;
    private boolean selectedEndSet;

    public Main2ChannelTitleView(Context context) {
        this(context, null);
    }

    public Main2ChannelTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(gap, 0, gap, 0);
        applyColor();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        applyColor();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        applyColor();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** A selected title is drawn bold when set. */
    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
        applyStyle();
    }

    /** Puts the drawable resId at the right of the text (0 removes it). */
    public void setDrawableRight(int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(null, null, drawable, null);
    }

    public void setNormalStartColor(int color) {
        normalStartColor = color;
        normalStartSet = true;
        updateHasStartEnd();
    }

    public void setNormalEndColor(int color) {
        normalEndColor = color;
        normalEndSet = true;
        updateHasStartEnd();
    }

    public void setSelectedStartColor(int color) {
        selectedStartColor = color;
        selectedStartSet = true;
        updateHasStartEnd();
    }

    public void setSelectedEndColor(int color) {
        selectedEndColor = color;
        selectedEndSet = true;
        updateHasStartEnd();
    }

    private void updateHasStartEnd() {
        hasStartEnd = normalStartSet && normalEndSet && selectedStartSet && selectedEndSet;
    }

    /** Blends the colours between start (alpha 0) and end (alpha 1); ignored until all four are set. */
    public void setScrollAlpha(float alpha) {
        if (!hasStartEnd) {
            return;
        }
        float a = Math.max(0f, Math.min(1f, alpha));
        normalColor = (int) EVALUATOR.evaluate(a, normalStartColor, normalEndColor);
        selectedColor = (int) EVALUATOR.evaluate(a, selectedStartColor, selectedEndColor);
        applyColor();
    }

    /** Goes back to the end colours. */
    public void resetAlpha() {
        setScrollAlpha(1f);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        selectedFraction = 1f;
        applyColor();
        applyStyle();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        selectedFraction = 0f;
        applyColor();
        applyStyle();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        selectedFraction = 1f - leavePercent;
        applyColor();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        selectedFraction = enterPercent;
        applyColor();
    }

    private void applyColor() {
        setTextColor((int) EVALUATOR.evaluate(selectedFraction, normalColor, selectedColor));
    }

    private void applyStyle() {
        setTypeface(Typeface.DEFAULT, needBold && selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
