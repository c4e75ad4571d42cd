/*
 * Description text that folds to maxLines (setMaxLines) ending in "…" and the open suffix (in the
 * open-suffix colour); tapping the suffix unfolds the whole text, followed by the close suffix
 * when there is one, which folds it again. The width to fold at is given with initWidth.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class EndTextView extends AppCompatTextView {

    /**
     * When above 0, this pixel width is used for folding instead of getWidth(). It must be set
     * with initWidth before setOriginalText, because before layout getWidth() is 0 and render then
     * shows the text unfolded.
     */
    public int viewWidth;
    public int foldLines;
    private boolean foldLinesSet;
    public CharSequence openSuffix = "";
    public CharSequence closeSuffix = "";
    public int openSuffixColor;
    public CharSequence originalText;
    public boolean expanded;

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setMaxLines is overridden, so a call made while the superclass constructor runs (for a
        // maxLines attribute, say) has already set foldLines and this flag. The default of 3
        // applies only when no such call was made.
        if (!foldLinesSet) {
            foldLines = 3;
        }
        openSuffixColor = getCurrentTextColor();
        // Without a link movement method, taps never reach the ClickableSpan suffixes.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initWidth(int width) {
        this.viewWidth = width;
    }

    /**
     * Lines shown while folded; the view itself is not limited, so the unfolded text shows whole.
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.foldLines = maxLines;
        this.foldLinesSet = true;
    }

    /**
     * The suffix and colour setters do not redraw. They take effect at the next setOriginalText or
     * suffix tap.
     */
    public void setOpenSuffix(CharSequence openSuffix) {
        this.openSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(CharSequence closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    /**
     * Lays the text out off-screen with the view's paint, spacing and padding flag to count its
     * lines. The builder takes (extra, multiplier) while the older constructor takes (multiplier,
     * extra).
     */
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

    private ClickableSpan suffixSpan(boolean expandOnTap) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The open span passes true and the close span false; render then rebuilds the
                // shown text from originalText.
                expanded = expandOnTap;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Both suffixes are painted in openSuffixColor, with no underline.
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
            }
        };
    }

    private void render() {
        CharSequence text = originalText == null ? "" : originalText;
        // Compound padding is subtracted so the measured width matches the text area.
        int width = (viewWidth > 0 ? viewWidth : getWidth()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Text that fits in foldLines is shown as is, with no suffix in either state. A width of 0
        // or less also shows plain text.
        if (width <= 0 || measure(text, width).getLineCount() <= foldLines) {
            setText(text);
            return;
        }
        if (expanded) {
            SpannableStringBuilder full = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(closeSuffix)) {
                int start = full.length();
                full.append(closeSuffix);
                full.setSpan(suffixSpan(false), start, full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(full);
            return;
        }
        // This is the offset just past the last folded line, where trimming starts.
        int end = measure(text, width).getLineEnd(foldLines - 1);
        SpannableStringBuilder cut;
        while (true) {
            cut = new SpannableStringBuilder(text, 0, Math.max(end, 0));
            // Trailing newlines are dropped so the ellipsis stays beside the last character
            // instead of opening a new line.
            while (cut.length() > 0 && cut.charAt(cut.length() - 1) == '\n') {
                cut.delete(cut.length() - 1, cut.length());
            }
            cut.append("\u2026").append(openSuffix);
            // For example, with foldLines 3, if the third line ends at offset 90 but the cut plus
            // "…" and the suffix wraps to a fourth line, the loop tries 89, then 88, and so on
            // until it fits. When end reaches 0, the loop stops with only the ellipsis and suffix.
            if (end <= 0 || measure(cut, width).getLineCount() <= foldLines) {
                break;
            }
            end--;
        }
        if (openSuffix.length() > 0) {
            // Only the suffix is clickable; the ellipsis is not.
            cut.setSpan(suffixSpan(true), cut.length() - openSuffix.length(), cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(cut);
    }
}
