/*
 * An image span drawn centred on the text line (instead of on the baseline), e.g. a tag icon in
 * front of a title.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * getSize enlarges the line's font metrics so the drawable fits when its middle sits on the text's
 * middle, and returns the span's width; draw then shifts the canvas to place the drawable there.
 * Both read the drawable's bounds, so those bounds must be set before the text is laid out.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawHeight = rect.bottom - rect.top;
            // Metrics are relative to the baseline, with ascent negative. For ascent -30 and
            // descent 10, fontHeight is 40 and center is -10; a drawable 60 tall then gives ascent
            // min(-30, -40) = -40 and descent max(10, 20) = 20.
            int center = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, center - drawHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(pfm.descent, center + drawHeight / 2);
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        // save and restore undo the translation, so text drawn after the span is not shifted.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; adding half of descent plus ascent gives the text's vertical middle,
        // and transY places the drawable's top half its height above that middle.
        int center = y + (fm.descent + fm.ascent) / 2;
        int transY = center - (d.getBounds().bottom - d.getBounds().top) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
