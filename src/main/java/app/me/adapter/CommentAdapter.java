/*
 * Generic adapter for the user's own comments: every row uses item_mine_comment, with the holder
 * picked by the adapter-wide type among plain, media and strait-circle comments. Every item gets
 * that same type, so each list shows one kind.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

import news.reporter.BaseEntryAdapter;

public class CommentAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int COMMENT_TYPE = 0;
    public static final int MEDIA_COMMENT_TYPE = 1;
    public static final int STRAIT_CIRCLE_COMMENT_TYPE = 2;
    /**
     * Starts at 0, which selects CommentHolder; it must be set before rows bind to pick another
     * holder.
     */
    public int type;

    public CommentAdapter(Context context) {
        super(context);
        addItemType(COMMENT_TYPE, R.layout.item_mine_comment, CommentHolder.class);
        addItemType(STRAIT_CIRCLE_COMMENT_TYPE, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        addItemType(MEDIA_COMMENT_TYPE, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    @Override
    public int getViewType(T item) {
        return type;
    }

    @Override
    public String getItemKey(T item) {
        // No item keys are provided; every item returns null.
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
