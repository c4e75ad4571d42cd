/*
 * Title text view that can put a small picture (such as a "live" or "vote" tag) in front of the
 * text, on the first line, as part of the text so the title wraps around it.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The icon at its own size, scaled to the text's height when it is taller.
     */
    public void setTextWithIcon(CharSequence text, Drawable icon) {
        int lineHeight = (int) getTextSize();
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        if (height > lineHeight && height > 0) {
            width = width * lineHeight / height;
            height = lineHeight;
        }
        setTextWithIconSize(text, icon, width, height);
    }

    public void setTextWithIconSize(CharSequence text, Drawable icon, int width, int height) {
        icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }
}
