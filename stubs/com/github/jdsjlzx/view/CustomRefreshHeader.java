/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the default
 * pull-to-refresh header, an arrow and a hint while pulling, then a spinner (or the animation
 * drawable set in m) while refreshing. l and m are the app-wide settings its callers assign:
 * l is the colour of the hint and the spinner (0 keeps the defaults), m a drawable resource
 * shown while refreshing instead of the spinner (0 for the spinner). */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class CustomRefreshHeader extends LinearLayout implements IRefreshHeader {

    /** Colour of the hint text and the spinner; 0 keeps the defaults. */
    public static int l;
    /** Drawable resource shown while refreshing in place of the spinner; 0 for the spinner. */
    public static int m;

    private final int contentHeight;
    private final ImageView arrowView;
    private final ProgressBar progressBar;
    private final ImageView refreshingView;
    private final TextView hintView;
    private int state = -1;
    private int progressStyle;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        contentHeight = (int) (60 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int iconSize = (int) (24 * density);
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        row.addView(arrowView, new LayoutParams(iconSize, iconSize));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        row.addView(progressBar, new LayoutParams(iconSize, iconSize));
        refreshingView = new ImageView(context);
        row.addView(refreshingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize));
        hintView = new TextView(context);
        hintView.setTextSize(14);
        LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = (int) (8 * density);
        row.addView(hintView, hintParams);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** The spinner style number; this header always draws a plain spinner. */
    public void setProgressStyle(int style) {
        this.progressStyle = style;
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getRefreshHeight() {
        return contentHeight;
    }

    @Override
    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : Math.max(0, lp.height);
    }

    @Override
    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (l != 0) {
            hintView.setTextColor(l);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(l));
        }
        boolean refreshing = state == STATE_REFRESHING;
        Drawable animation = null;
        if (refreshing && m != 0) {
            animation = getContext().getResources().getDrawable(m, getContext().getTheme());
        }
        refreshingView.setImageDrawable(animation);
        refreshingView.setVisibility(animation != null ? VISIBLE : GONE);
        if (animation instanceof Animatable) {
            ((Animatable) animation).start();
        }
        progressBar.setVisibility(refreshing && animation == null ? VISIBLE : GONE);
        arrowView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        arrowView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                hintView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                hintView.setText("正在刷新...");
                break;
            case STATE_DONE:
                hintView.setText("刷新完成");
                break;
            default:
                hintView.setText("下拉刷新");
                break;
        }
    }
}
