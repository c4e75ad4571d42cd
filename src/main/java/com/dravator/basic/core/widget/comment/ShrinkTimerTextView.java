/*
 * A ShrinkTextView for replies that ends the text with the reply's time (setTime) in a smaller
 * grey type, and reports the fold switch through a ContentToggleListener: onExpand when the
 * reader opens the full text, onClose when it is folded again, onContentClick for a tap elsewhere
 * on the text.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

public class ShrinkTimerTextView extends ShrinkTextView {

    public interface ContentToggleListener {
        void onExpand();

        default void onClose() {
        }

        default void onContentClick() {
        }
    }

    public String time;
    public ContentToggleListener toggleListener;

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContentWidth(int width) {
        setViewWidth(width);
    }

    public void setContentListener(ContentToggleListener listener) {
        this.toggleListener = listener;
        // Taps on the text outside expand/collapse come through the base class's listener.
        setContentListener(listener == null ? null : new ShrinkTextListener() {
            @Override
            public void onContentClick() {
                listener.onContentClick();
            }
        });
    }

    @Override
    protected void onToggle(boolean nowExpanded) {
        super.onToggle(nowExpanded);
        if (toggleListener != null) {
            if (nowExpanded) {
                toggleListener.onExpand();
            } else {
                toggleListener.onClose();
            }
        }
    }

    @Override
    protected void appendTrailer(SpannableStringBuilder builder) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int start = builder.length();
        builder.append("  ").append(time);
        builder.setSpan(new ForegroundColorSpan(Color.GRAY), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.85f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
