/*
 * News list (NewsListAdapter) that can hide the "top" label of pinned news rows, for lists where
 * pinning means nothing to the reader (setHideTop).
 */
package news.reporter;

import android.content.Context;

public class HideTopNewsListAdapter extends NewsListAdapter {

    public boolean hideTop = true;

    public HideTopNewsListAdapter(Context context) {
        super(context);
    }

    public void setHideTop(boolean hideTop) {
        this.hideTop = hideTop;
        notifyDataSetChanged();
    }

    public boolean isHideTop() {
        return hideTop;
    }
}
