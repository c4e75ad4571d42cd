/*
 * Shortens long comment text in a TextView to a cut prefix followed by an ellipsis, an expand
 * label and a collapse label. Tapping the expand label swaps in the full text with the collapse
 * label appended. A builder sets the limit (characters or lines), the labels, the colours and two
 * flags. setCollapsibleText shows the full text first and then posts an ExpandTextRunnable, which
 * measures the laid-out lines before cutting. The click spans reach the settings, the view and the
 * original text through that runnable, and they report taps through the optional CollapseListener;
 * this class never restores the cut form on its own.
 */
package app.comment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CollapsibleText {

    // 按字数限制
    public static final int MODE_CHARS = 2;

    // 最大显示文字个数或行数
    public int maxLines;

    /**
     * Appended after the ellipsis in the cut form. In line mode its length is also subtracted when
     * the cut point is computed.
     */
    public String expandText;

    /**
     * Must be set through setCollapseText, because both forms append it and read its length to
     * place the grey, smaller styling.
     */
    public String collapseText;

    /**
     * Only its length is used: that many leading characters of the text are painted in the
     * ellipsis colour, so the text passed in should already start with it.
     */
    public String prefixText;

    public int expandColor;

    /**
     * The builder does not set this colour or ellipsisColor, so both always keep these defaults.
     */
    public int collapseColor = Color.parseColor("#333333");

    public int ellipsisColor = Color.parseColor("#999999");

    public boolean underlineText;

    /**
     * When true, the TextView's parent gets a CHANGING layout transition, so the parent must be a
     * ViewGroup.
     */
    public boolean animateChanges;

    // 限制方式：MODE_LINES 或 MODE_CHARS
    public int mode;

    public Context context;

    // 按行数限制
    public static final int MODE_LINES = 1;

    public static final String TAG = "b";

    /**
     * Optional; every notification checks it for null first.
     */
    public CollapseListener listener;

    /**
     * Copies the builder's values once, so later builder changes do not affect this instance.
     */
    public CollapsibleText(CollapsibleTextBuilder builder) {
        this.context = builder.context;
        this.maxLines = builder.maxLines;
        this.mode = builder.mode;
        this.expandText = builder.expandText;
        this.expandColor = builder.expandColor;
        this.underlineText = builder.underlineText;
        this.animateChanges = builder.animateChanges;
        this.collapseText = builder.collapseText;
        this.prefixText = builder.prefixText;
    }

    /**
     * 判断是否需要折叠
     */
    public void setCollapsibleText(TextView textView, CharSequence text) {
        // In character mode, text within the limit is shown as it is, with no listener callback.
        // For example, with a limit of 100, an 80-character text stops here. Line mode always goes
        // on, because the line count is known only after layout.
        if (mode == MODE_CHARS && text.length() <= this.maxLines) {
            textView.setText(text);
            return;
        }
        // The full text is set first so that the posted runnable runs after layout and can read
        // the line boundaries.
        textView.setText(text);
        textView.post(new ExpandTextRunnable(this, textView, text));
    }

    public static class ExpandTextRunnable implements Runnable {

        private final CollapsibleText collapsibleText;

        private final TextView textView;

        private final CharSequence text;

        public ExpandTextRunnable(CollapsibleText collapsibleText, TextView textView, CharSequence text) {
            this.collapsibleText = collapsibleText;
            this.textView = textView;
            this.text = text;
        }

        @Override
        public void run() {
            // In character mode the cut point is maxLines itself, so the kept prefix is exactly
            // maxLines characters long.
            int validTextEndLine = collapsibleText.maxLines;
            if (collapsibleText.mode == MODE_LINES) {
                // Text that fits within maxLines fires onNoCollapseNeeded and keeps the full text
                // on screen.
                if (textView.getLayout().getLineCount() <= collapsibleText.maxLines) {
                    if (collapsibleText.listener != null) {
                        collapsibleText.listener.onNoCollapseNeeded();
                    }
                    return;
                }
                // The characters that fill the first maxLines laid-out lines.
                String subString =
                        text.toString().substring(textView.getLayout().getLineStart(0), textView.getLayout().getLineEnd(collapsibleText.maxLines - 1));
                Layout layout = textView.getLayout();
                int linecount = textView.getLineCount();
                // The text of the last laid-out line of the full text.
                String stringStr = new StringBuilder(textView.getText().toString()).subSequence(layout.getLineStart(linecount - 1),
                        layout.getLineEnd(linecount - 1)).toString();
                // Line-mode cut point: the length of the first maxLines lines, minus half the last
                // line's length, minus both label lengths. For example, 60 characters, a
                // 10-character last line and labels of 9 and 2 characters give 60 - 5 - 9 - 2 =
                // 44.
                validTextEndLine =
                        Math.max(0, subString.length() - stringStr.length() / 2 - collapsibleText.expandText.length() - collapsibleText.collapseText.length());
            }
            // The cut form is the kept prefix, three dots, the expand label and then the collapse
            // label.
            SpannableString ss =
                    SpannableString.valueOf(new SpannableStringBuilder(text.subSequence(0, validTextEndLine)).append("...").append(collapsibleText.expandText).append(collapsibleText.collapseText));

            ExpandClickSpan expandClickSpan = new ExpandClickSpan(this);
            CollapseClickSpan collapseClickSpan = new CollapseClickSpan(this);
            // The size is in dp because the second argument is true, and it applies only to the
            // collapse label.
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(12, true);

            // The expand span covers both labels at the end. The collapse span covers everything
            // before them, so a tap on the body reports a collapse.
            ss.setSpan(expandClickSpan, ss.length() - (collapsibleText.expandText.length() + collapsibleText.collapseText.length()), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(collapseClickSpan, 0, ss.length() - (collapsibleText.expandText.length() + collapsibleText.collapseText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The collapse label is drawn in the ellipsis colour, while the expand label keeps
            // expandColor from its span.
            ss.setSpan(new ForegroundColorSpan(collapsibleText.ellipsisColor), ss.length() - collapsibleText.collapseText.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!TextUtils.isEmpty(collapsibleText.prefixText)) {
                ss.setSpan(new ForegroundColorSpan(collapsibleText.ellipsisColor), 0, collapsibleText.prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(textSize, ss.length() - collapsibleText.collapseText.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (collapsibleText.animateChanges) {
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                ((ViewGroup) textView.getParent()).setLayoutTransition(layoutTransition);
            }
            textView.setText(ss);
            // LinkMovementMethod makes the ClickableSpans respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public static class ExpandClickSpan extends ClickableSpan {
        private final ExpandTextRunnable expandTextRunnable;

        public ExpandClickSpan(ExpandTextRunnable expandTextRunnable) {
            this.expandTextRunnable = expandTextRunnable;
        }

        @Override
        public void onClick(View widget) {
            // Swaps the cut text for the full text first, then notifies onExpand.
            expandTextRunnable.collapsibleText.applyExpandableSpans(expandTextRunnable.textView, expandTextRunnable.text);
            if (expandTextRunnable.collapsibleText.listener != null) {
                expandTextRunnable.collapsibleText.listener.onExpand();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Uses the same underline setting as the collapse span but takes its colour from
            // expandColor.
            ds.setUnderlineText(expandTextRunnable.collapsibleText.underlineText);
            ds.setColor(expandTextRunnable.collapsibleText.expandColor);
        }
    }

    public static class CollapseClickSpan extends ClickableSpan {

        private final ExpandTextRunnable expandTextRunnable;

        public CollapseClickSpan(ExpandTextRunnable expandTextRunnable) {
            this.expandTextRunnable = expandTextRunnable;
        }

        @Override
        public void onClick(View widget) {
            // Only notifies the listener; the text on screen is left unchanged.
            if (expandTextRunnable.collapsibleText.listener != null) {
                expandTextRunnable.collapsibleText.listener.onCollapse();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(expandTextRunnable.collapsibleText.underlineText);
            ds.setColor(expandTextRunnable.collapsibleText.collapseColor);
        }
    }

    /**
     * 显示全文并追加收起文字
     */
    public final void applyExpandableSpans(TextView textView, CharSequence text) {
        // Removes any line cap on the view so the whole text is shown.
        textView.setMaxLines(Integer.MAX_VALUE);
        SpannableString ss = SpannableString.valueOf(new SpannableStringBuilder(text).append(collapseText));

        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(12, true);

        // The whole text, label included, is one clickable region that only reports onCollapse.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onCollapse();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underlineText);
                ds.setColor(collapseColor);
            }
        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing collapse label gets the ellipsis colour and a 12dp size, the same styling
        // as in the cut form.
        ss.setSpan(new ForegroundColorSpan(ellipsisColor), ss.length() - collapseText.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(textSize, ss.length() - collapseText.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(prefixText)) {
            ss.setSpan(new ForegroundColorSpan(ellipsisColor), 0, prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 汉字按两个字符计算长度
    public final int visualLength(String str) {
        // Each CJK unified ideograph in the range U+4E00 to U+9FA5 becomes two characters, so
        // "ab中" gives a length of 4. Nothing in this class calls it.
        String chinaStr = str.replaceAll("[\\u4e00-\\u9fa5]", "aa");
        int sum = chinaStr.length();
        return sum;
    }

    public void setListener(CollapseListener listener) {
        this.listener = listener;
    }

    /**
     * Collapsing is left entirely to the implementer. onNoCollapseNeeded fires only in line mode,
     * when the text already fits.
     */
    public interface CollapseListener {
        void onCollapse();

        void onExpand();

        /**
         * 不需要折叠
         */
        void onNoCollapseNeeded();
    }

    public static class CollapsibleTextBuilder {
        public Context context;

        public int maxLines = 100;  // 默认最大显示文字个数

        public int mode = MODE_CHARS;   // 默认按字数限制

        /**
         * Default expand label. collapseText and prefixText have no default and stay null until
         * they are set.
         */
        public String expandText = "read more";

        public String collapseText;

        public String prefixText;

        public int expandColor = Color.parseColor("#ff00ff");

        public boolean underlineText = false;

        public boolean animateChanges = false;

        public CollapsibleTextBuilder(Context context) {
            this.context = context;
        }

        /**
         * setCollapseText should be called before this, because the built object reads the length
         * of collapseText.
         */
        public CollapsibleText build() {
            return new CollapsibleText(this);
        }

        /**
         * 是否显示变化效果
         * @param animateChanges true 显示
         */
        public CollapsibleTextBuilder setAnimateChanges(boolean animateChanges) {
            this.animateChanges = animateChanges;
            return this;
        }

        /**
         * 展开按钮文字是否有下划线
         * @param underlineText true 有
         */
        public CollapsibleTextBuilder setUnderlineText(boolean underlineText) {
            this.underlineText = underlineText;
            return this;
        }

        public CollapsibleTextBuilder setExpandText(String expandText) {
            this.expandText = expandText;
            return this;
        }

        /**
         * 展开按钮颜色
         */
        public CollapsibleTextBuilder setExpandColor(int expandColor) {
            this.expandColor = expandColor;
            return this;
        }

        /**
         * 评论前缀
         */
        public CollapsibleTextBuilder setPrefixText(String prefixText) {
            this.prefixText = prefixText;
            return this;
        }

        /**
         * @param maxLines  最大显示文字个数或行数
         * @param mode      限制方式：MODE_LINES 或 MODE_CHARS
         */
        public CollapsibleTextBuilder setLimit(int maxLines, int mode) {
            // maxLines counts characters in MODE_CHARS and laid-out lines in MODE_LINES.
            this.maxLines = maxLines;
            this.mode = mode;
            return this;
        }

        public CollapsibleTextBuilder setCollapseText(String collapseText) {
            this.collapseText = collapseText;
            return this;
        }

    }

}
