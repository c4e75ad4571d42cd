/*
 * Options of a page's empty/error layout: the listener that receives a tap on the retry panel.
 */
package tp;

import android.view.View;

public final class EmptyLayoutOptions {

    private EmptyLayoutOptions() {
    }

    /** A tap on the empty or error panel, to load the page again. */
    public interface OnRetryClickListener {
        void onRetryClick(View view);
    }
}
