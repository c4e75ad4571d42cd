/*
 * The list of a live room's or radio/TV channel's activities (votes, lotteries, surveys): style 1
 * (the default) shows live-room activities, style 2 the radio/TV channel activities; see
 * BaseRecyclerAdapter, which does the work. Data, paging and row taps work as in every
 * BaseEntryAdapter list.
 */
package news.reporter;

import android.content.Context;

public class ActivityAdapter<T> extends BaseRecyclerAdapter<T> {

    public ActivityAdapter(Context context) {
        super(context);
    }
}
