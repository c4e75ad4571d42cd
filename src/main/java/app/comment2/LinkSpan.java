/*
 * A clickable text span that draws its text in a set colour with no underline and forwards clicks
 * to an OnClickListener.
 */
package app.comment2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * SpannableString 添加点击事件
 */
public class LinkSpan extends ClickableSpan {

    public Context context;

    /**
     * 点击事件
     */
    public android.view.View.OnClickListener clickListener;
    /**
     * 字体的颜色
     */
    public int color;

    public LinkSpan(Context context, android.view.View.OnClickListener clickListener) {
        // The default colour is the R.color.color_4385f4 resource.
        this(context, clickListener, R.color.color_4385f4);
    }

    public LinkSpan(Context context, android.view.View.OnClickListener clickListener, int colorId) {
        this.clickListener = clickListener;
        this.context = context;
        // The resource id is resolved to a colour value once, here; setColor, by contrast, expects
        // a colour value, not a resource id.
        this.color = context.getResources().getColor(colorId);
    }

    /**
     * 设置字体的颜色
     *
     * @param color 要设置字体的颜色
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onClick(android.view.View widget) {
        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // The cast above requires the widget to be a TextView, and clearing its highlight colour
        // keeps a tap from shading the span. With a null listener, the click does nothing further.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This replaces ClickableSpan's default link style: the stored colour replaces the link
        // colour, and the underline is removed.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
