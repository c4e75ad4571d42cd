/*
 * Shows or hides a view: hide takes it out of the layout (GONE), show makes it visible. A null
 * view is left alone.
 */
package viewutil;

import android.view.View;

public final class ViewVisibility {

    private ViewVisibility() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
