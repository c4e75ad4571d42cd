/*
 * How a carousel shows its items: each page is inflated from getLayoutId() and filled by
 * bindView(view, item).
 */
package banner;

import android.view.View;

public interface CarouselAdapter<T> {

    int getLayoutId();

    void bindView(View view, T item);
}
