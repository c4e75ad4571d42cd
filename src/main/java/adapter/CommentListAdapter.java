/*
 * A list of comments (CommentBean rows), bound by NewsCommentListHolder: the reply button shows
 * while replies are enabled, the link to the commented content while showLink is set.
 */
package adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.List;

import news.reporter.BaseEntryAdapter;

public class CommentListAdapter extends BaseEntryAdapter<CommentBean, XYBaseViewHolder> {

    /** Whether each row links to the commented content. */
    public boolean showLink;
    private boolean replyEnabled = true;

    public CommentListAdapter(Context context) {
        this(context, null);
    }

    public CommentListAdapter(Context context, List<CommentBean> list) {
        super(context, list);
        addItemType(0, R.layout.news_item_comment_list, NewsCommentListHolder.class);
    }

    public boolean isReplyEnabled() {
        return replyEnabled;
    }

    public void setReplyEnabled(boolean replyEnabled) {
        this.replyEnabled = replyEnabled;
    }
}
