/*
 * Text view that folds long text to three lines ending in an ellipsis; a tap unfolds it to its
 * full length and a second tap folds it again.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FolderTextView extends AppCompatTextView {

    public static final int FOLDED_LINES = 3;

    public boolean unfolded;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> setUnfolded(!unfolded));
    }

    public void setUnfolded(boolean unfolded) {
        this.unfolded = unfolded;
        setMaxLines(unfolded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
