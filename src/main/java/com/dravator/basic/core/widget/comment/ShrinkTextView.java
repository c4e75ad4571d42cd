/*
 * Text view for comment bodies that folds long text: with setCloseText, text longer than three
 * lines (at the width given by setViewWidth/initWidth) is cut to three lines ending in "… expand";
 * with setExpandText the whole text shows, ending in "collapse". Tapping expand or collapse
 * switches the form and tells the listener (onExpandClick and onExpand, onCollapse); tapping elsewhere on the
 * text reports onContentClick. The first headContentLength characters (the writer's name) are
 * shown in bold.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

public class ShrinkTextView extends AppCompatTextView {

    /**
     * Told about taps on the text; each method does nothing unless overridden.
     */
    public interface ShrinkTextListener {
        default void onContentClick() {
        }

        default void onExpandClick() {
        }

        /** The text was opened to its full length, right after onExpandClick. */
        default void onExpand() {
        }

        default void onCollapse() {
        }
    }

    public static final int MAX_LINES = 3;

    public int viewWidth;
    public int headContentLength;
    public CharSequence fullText;
    public boolean expanded;
    public ShrinkTextListener contentListener;
    /**
     * Set when a tap hit expand or collapse, so the same tap is not also reported as a content
     * tap.
     */
    private boolean toggleTapped;

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public void initWidth(int width) {
        setViewWidth(width);
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    /**
     * Text colour, as a colour resource.
     */
    public void setContentColor(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setContentListener(ShrinkTextListener listener) {
        this.contentListener = listener;
        setOnClickListener(v -> {
            if (toggleTapped) {
                toggleTapped = false;
                return;
            }
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        });
    }

    public void setCloseText(CharSequence text) {
        fullText = text;
        expanded = false;
        render();
    }

    public void setExpandText(CharSequence text) {
        fullText = text;
        expanded = true;
        render();
    }

    protected void onToggle(boolean nowExpanded) {
        if (contentListener != null) {
            if (nowExpanded) {
                contentListener.onExpandClick();
                contentListener.onExpand();
            } else {
                contentListener.onCollapse();
            }
        }
    }

    /**
     * Adds whatever follows the text itself (nothing here); subclasses append, e.g., a time.
     */
    protected void appendTrailer(SpannableStringBuilder builder) {
    }

    private SpannableStringBuilder styledText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int head = Math.min(headContentLength, builder.length());
        if (head > 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, head, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private ClickableSpan toggleSpan(boolean expandOnTap) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggleTapped = true;
                fullTextToggle(expandOnTap);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
    }

    private void fullTextToggle(boolean expand) {
        expanded = expand;
        render();
        onToggle(expand);
    }

    private int availableWidth() {
        int width = viewWidth > 0 ? viewWidth : getWidth();
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private StaticLayout measure(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    protected void render() {
        SpannableStringBuilder text = styledText(fullText);
        appendTrailer(text);
        int width = availableWidth();
        if (width <= 0 || measure(text, width).getLineCount() <= MAX_LINES) {
            setText(text);
            return;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        if (expanded) {
            String collapse = getContext().getString(R.string.string_collapse);
            int start = text.length();
            text.append(' ').append(collapse);
            text.setSpan(toggleSpan(false), start + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
            return;
        }
        String expand = getContext().getString(R.string.string_expand);
        String ellipsis = "\u2026";
        StaticLayout layout = measure(text, width);
        int end = layout.getLineEnd(MAX_LINES - 1);
        SpannableStringBuilder cut;
        // Drop characters from the end of the third line until the text with "… expand" fits.
        while (true) {
            cut = new SpannableStringBuilder(text, 0, Math.max(end, 0));
            // A line break left at the cut would push the suffix onto a fourth line.
            while (cut.length() > 0 && cut.charAt(cut.length() - 1) == '\n') {
                cut.delete(cut.length() - 1, cut.length());
            }
            cut.append(ellipsis).append(expand);
            if (end <= 0 || measure(cut, width).getLineCount() <= MAX_LINES) {
                break;
            }
            end--;
        }
        cut.setSpan(toggleSpan(true), cut.length() - expand.length(), cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(cut);
    }
}
