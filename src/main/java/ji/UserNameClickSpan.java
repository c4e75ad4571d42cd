/*
 * Shows a gift's icon in place of a marker character (★) of a live room's gift line: the icon is
 * loaded from its URL (Glide) and drawn at the text's height once it has arrived, the text view
 * being redrawn then; until then the marker keeps its place.
 */
package ji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class UserNameClickSpan extends ReplacementSpan {

    private final TextView textView;
    private Drawable icon;

    public UserNameClickSpan(String iconUrl, TextView textView) {
        this.textView = textView;
        if (textView != null && iconUrl != null) {
            Glide.with(textView.getContext()).load(iconUrl).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    icon = resource;
                    textView.setText(textView.getText());
                    textView.invalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    icon = null;
                }
            });
        }
    }

    private int size(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return size(paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        int size = size(paint);
        if (icon == null) {
            canvas.drawText(text, start, end, x, y, paint);
            return;
        }
        int iconTop = y + paint.getFontMetricsInt().ascent;
        icon.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        icon.draw(canvas);
    }
}
