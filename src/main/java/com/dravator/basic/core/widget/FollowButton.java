/*
 * Follow button of a media account or author: it reads "follow" on the theme colour until the
 * user follows, then "followed" in grey. setFollowed sets the state (the caller sends the follow
 * request); isSelected reports it.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class FollowButton extends AppCompatTextView {

    public boolean followed;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Left and right get 10dp of padding; top and bottom keep what the style gave.
        int h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        setPadding(h, getPaddingTop(), h, getPaddingBottom());
        // Gives the button its unfollowed look from the start.
        setFollowed(false);
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        // The selected state mirrors followed, so isSelected and any state-based drawables agree
        // with isFollowed.
        setSelected(followed);
        setText(followed ? R.string.subscribe_followed : R.string.subscribe_follow);
        // A new background with 14dp corners is built on every call.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
        if (followed) {
            background.setColor(Color.parseColor("#F2F2F2"));
            setTextColor(ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            // The theme colour is read on each call, so it follows the current theme at the moment
            // the state is set.
            background.setColor(AppThemeInstance.getInstance().getThemeColor());
            setTextColor(ColorStateList.valueOf(Color.WHITE));
        }
        setBackground(background);
    }

    /**
     * Returns the value set by the last setFollowed call, which the constructor makes false.
     */
    public boolean isFollowed() {
        return followed;
    }
}
