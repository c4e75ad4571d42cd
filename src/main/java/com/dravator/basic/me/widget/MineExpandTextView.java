/*
 * The folding comment text of the "my comments" rows: a FolderTextView whose fold state the row's
 * "expand" control sets through setChanged (true shows the whole text, false folds it again).
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.core.widget.FolderTextView;

public class MineExpandTextView extends FolderTextView {

    public MineExpandTextView(Context context) {
        super(context);
    }

    public MineExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Unfolds the text to its full length when changed is true, folds it otherwise. */
    public void setChanged(boolean changed) {
        setUnfolded(changed);
    }
}
