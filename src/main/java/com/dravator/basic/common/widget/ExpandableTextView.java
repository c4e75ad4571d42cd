/*
 * Post text folded to six lines with an ellipsis. While the text is folded and longer than that,
 * a tap unfolds it; otherwise a tap goes to the view click listener (which opens the post).
 * resetState folds it again for a reused row; refreshState reapplies the current state after the
 * text changed.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    public static final int FOLDED_LINES = 6;

    public boolean expanded;
    public View.OnClickListener viewClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(this::onTap);
    }

    public void setViewClickListener(View.OnClickListener listener) {
        this.viewClickListener = listener;
    }

    private void onTap(View v) {
        if (!expanded && isCut()) {
            expanded = true;
            refreshState();
            return;
        }
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }
    }

    /**
     * True when the folded text does not show all of it.
     */
    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        int last = layout.getLineCount() - 1;
        return layout.getEllipsisCount(last) > 0 || layout.getLineCount() > FOLDED_LINES;
    }

    public void resetState() {
        expanded = false;
        refreshState();
    }

    public void refreshState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
