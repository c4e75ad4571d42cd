/*
 * Colours views: a text view's text colour.
 */
package views;

import android.widget.TextView;

import androidx.annotation.ColorInt;

public final class ViewTints {

    private ViewTints() {
    }

    public static void setTextColor(TextView view, @ColorInt int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }
}
