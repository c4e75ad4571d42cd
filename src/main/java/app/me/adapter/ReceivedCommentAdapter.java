/*
 * Generic adapter for received comments where every row uses item_mine_comment but the holder
 * class follows the adapter-wide type: news, media or strait-circle. getViewType ignores the item
 * and returns that one type, so a list shows one kind of comment at a time.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaReceivedCommentHolder;
import com.dravator.basic.me.holder.NewsReceivedCommentHolder;
import com.dravator.basic.me.holder.StraitCircleReceivedCommentHolder;

import news.reporter.BaseEntryAdapter;

public class ReceivedCommentAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int NEWS_TYPE = 0;
    public static final int MEDIA_TYPE = 1;
    public static final int STRAIT_CIRCLE_TYPE = 2;
    /**
     * Starts at 0, which selects NewsReceivedCommentHolder.
     */
    public int type;

    public ReceivedCommentAdapter(Context context) {
        super(context);
        addItemType(NEWS_TYPE, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        addItemType(MEDIA_TYPE, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
        addItemType(STRAIT_CIRCLE_TYPE, R.layout.item_mine_comment, StraitCircleReceivedCommentHolder.class);
    }

    @Override
    public int getViewType(T item) {
        return type;
    }

    @Override
    public String getItemKey(T item) {
        // No item key is supplied; every item returns null.
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
