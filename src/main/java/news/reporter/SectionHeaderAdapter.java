/*
 * News list (NewsListAdapter) shown under section header rows that the screen adds around it
 * (for example through a header-wrapping adapter): setHeaderCount says how many there are, and
 * getHeaderCount reports them so list decorations count the news rows from the first news item.
 */
package news.reporter;

import android.content.Context;

public class SectionHeaderAdapter extends NewsListAdapter {

    public int headerCount;

    public SectionHeaderAdapter(Context context) {
        super(context);
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public int getHeaderCount() {
        return headerCount;
    }
}
