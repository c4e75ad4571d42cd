/*
 * A ShrinkTextView whose text is HTML (such as a media account's description): the markup is
 * rendered before the text is folded or unfolded.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.text.HtmlCompat;

public class ShrinkHtmlTextView extends ShrinkTextView {

    public ShrinkHtmlTextView(Context context) {
        super(context);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCloseText(String html) {
        super.setCloseText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void setExpandText(String html) {
        super.setExpandText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
