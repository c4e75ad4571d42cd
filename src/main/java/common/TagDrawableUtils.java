/*
 * Renders a small tag (such as "投票" or "主推" in front of a title) from a tag layout: the layout
 * is inflated with the title view's context, its text view gets the tag text, and the laid-out
 * view is drawn into a bitmap at its own measured size. As a drawable it has that size as its
 * bounds, ready for an image span.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TagDrawableUtils {

    private TagDrawableUtils() {
    }

    public static Bitmap createTagBitmap(View host, int layoutRes, CharSequence text) {
        View tag = LayoutInflater.from(host.getContext()).inflate(layoutRes, null, false);
        TextView label = findText(tag);
        if (label != null) {
            label.setText(text);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tag.measure(unspecified, unspecified);
        int width = Math.max(1, tag.getMeasuredWidth());
        int height = Math.max(1, tag.getMeasuredHeight());
        tag.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Drawable createTagDrawable(View host, int layoutRes, CharSequence text) {
        Bitmap bitmap = createTagBitmap(host, layoutRes, text);
        BitmapDrawable drawable = new BitmapDrawable(host.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
