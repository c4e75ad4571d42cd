/*
 * The app's comment lists, one row type per style (set once before the rows bind; setItemType,
 * setItemStyle, setLayoutStyle, setLayoutType and setDefaultItemType are the same setting):
 *   1  comments in the comment popup (CommentBean, NewsCommentPopHolder) - the default
 *   2  comments of a page with their replies (CommentBean, NewsCommentHolder)
 *   12 the replies under such a comment (CommentBean, NewsCommentChildHolder)
 *   15 the replies under a popup comment (CommentBean, NewsCommentPopChildHolder)
 *   22 comment details (CommentBean, NewsCommentDetailHolder)
 *   21, 23, 24 media-account comments: list, detail and popup (MNewsCommentResponse,
 *      NewsMCommentPopHolder); a list given a ChildItemListener holds media replies
 *      (NewsMCommentPopChildHolder)
 * Interest labels (LabelBean) are shown as checkable tags whatever the style. Whether the user may
 * comment and reply (setCommentMode/Type/Enabled, setIsComment: 1 = yes) decides if taps on
 * comments reply. Replies report taps to the ChildListener (news) or ChildItemListener (media);
 * setOnReplyListener gets the comment id and author of a tapped comment to reply to. getPopHolder
 * gives the popup rows' holder so the popup can take their actions. setDisplayLimit caps the rows
 * shown. Data and row taps otherwise work as in every BaseEntryAdapter list.
 */
package news.reporter;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

import itemholder.BaseItemHolder;

public class CommentAdapter<T> extends BaseEntryAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_POP = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_COMMENT_CHILD = 12;
    public static final int TYPE_POP_CHILD = 15;
    public static final int TYPE_MEDIA_LIST = 21;
    public static final int TYPE_DETAIL = 22;
    public static final int TYPE_MEDIA_DETAIL = 23;
    public static final int TYPE_MEDIA_POP = 24;
    public static final int TYPE_MEDIA_CHILD = 25;
    public static final int TYPE_LABEL = 30;

    /** Taps on the replies under a news comment. */
    public interface ChildListener {
        void onItemClick(int position, CommentBean item);

        void onExpand(int position, CommentBean item);
    }

    /** Taps on the replies under a media-account comment. */
    public interface ChildItemListener {
        void onChildClick(int childPosition, MNewsCommentResponse childBean);

        void onChildExpand(int childPosition, MNewsCommentResponse childBean);
    }

    /** What the media reply rows report (handed on to the ChildItemListener). */
    public interface CommentListener {
        void onItemClick(int position, MNewsCommentResponse item);

        void onItemExpand(int position, MNewsCommentResponse item);
    }

    /** What the news reply rows report (handed on to the ChildListener). */
    public interface CommentClickListener {
        void onCommentClick(int position, CommentBean item);

        void onCommentExpand(int position, CommentBean item);
    }

    /** Told which comment to reply to: its id and its author's name. */
    public interface OnReplyListener {
        void onReply(String commentId, String replyTo);
    }

    /** The popup rows' holder, whichever kind of comments the popup shows. */
    public final class PopHolder {
        public void setItemActionListener(NewsCommentPopHolder.ItemActionListener listener) {
            ((NewsCommentPopHolder) getItemHolder(TYPE_POP)).setItemActionListener(listener);
        }

        public void setItemActionListener(NewsMCommentPopHolder.CommentActionListener listener) {
            ((NewsMCommentPopHolder) getItemHolder(TYPE_MEDIA_POP)).setItemActionListener(listener);
        }
    }

    private int style;
    private boolean commentEnabled = true;
    private int textSize;
    private int displayLimit;
    private ChildListener childListener;
    private ChildItemListener childItemListener;
    private OnReplyListener onReplyListener;
    private final PopHolder popHolder = new PopHolder();

    public CommentAdapter(Context context) {
        super(context);
        addItemType(TYPE_POP, R.layout.item_news_comment_pop, NewsCommentPopHolder.class);
        addItemType(TYPE_COMMENT, R.layout.item_news_comment, NewsCommentHolder.class);
        addItemType(TYPE_COMMENT_CHILD, R.layout.item_news_comment_child, NewsCommentChildHolder.class);
        addItemType(TYPE_POP_CHILD, R.layout.item_news_comment_pop_child, NewsCommentPopChildHolder.class);
        addItemType(TYPE_DETAIL, R.layout.item_news_comment_detail, NewsCommentDetailHolder.class);
        addItemType(TYPE_MEDIA_POP, R.layout.item_media_comment_pop, NewsMCommentPopHolder.class);
        addItemType(TYPE_MEDIA_CHILD, R.layout.item_media_comment_pop_child, NewsMCommentPopChildHolder.class);
        addItemType(TYPE_LABEL, R.layout.item_shield_label, LabelHolder.class);
    }

    @Override
    public int getViewType(T item) {
        if (item instanceof LabelBean) {
            return TYPE_LABEL;
        }
        switch (style) {
            case TYPE_COMMENT:
            case TYPE_COMMENT_CHILD:
            case TYPE_POP_CHILD:
            case TYPE_DETAIL:
            case TYPE_POP:
                return style;
            case TYPE_MEDIA_LIST:
                return childItemListener != null ? TYPE_MEDIA_CHILD : TYPE_MEDIA_POP;
            case TYPE_MEDIA_DETAIL:
            case TYPE_MEDIA_POP:
                return TYPE_MEDIA_POP;
            default:
                if (item instanceof MNewsCommentResponse) {
                    return childItemListener != null ? TYPE_MEDIA_CHILD : TYPE_MEDIA_POP;
                }
                return TYPE_POP;
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return displayLimit > 0 ? Math.min(count, displayLimit) : count;
    }

    // ---- style

    public void setItemType(int style) {
        this.style = style;
    }

    public void setItemStyle(int style) {
        setItemType(style);
    }

    public void setLayoutStyle(int style) {
        setItemType(style);
    }

    public void setLayoutType(int style) {
        setItemType(style);
    }

    public void setDefaultItemType(int style) {
        setItemType(style);
    }

    // ---- may the user comment and reply (1 = yes)

    public void setCommentMode(int isComment) {
        this.commentEnabled = isComment == 1;
    }

    public void setCommentType(int isComment) {
        setCommentMode(isComment);
    }

    public void setIsComment(int isComment) {
        setCommentMode(isComment);
    }

    public void setCommentEnabled(int isComment) {
        setCommentMode(isComment);
    }

    public boolean isReplyEnabled() {
        return commentEnabled;
    }

    public boolean isShowReply() {
        return commentEnabled;
    }

    public boolean isItemClickEnabled() {
        return commentEnabled;
    }

    // ---- looks

    /** Comment text size in sp (0 = the layout's). */
    public void setTextSize(int sp) {
        this.textSize = sp;
    }

    public int getTextSize() {
        return textSize;
    }

    /** At most this many rows are shown (0 = all). */
    public void setDisplayLimit(int limit) {
        this.displayLimit = limit;
    }

    // ---- data

    public void addData(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void setItems(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    public void updateList(boolean isRefresh, List<T> list) {
        setData(isRefresh, list);
    }

    // ---- listeners

    public void setChildListener(ChildListener listener) {
        this.childListener = listener;
    }

    public ChildListener getChildListener() {
        return childListener;
    }

    public void setChildItemListener(ChildItemListener listener) {
        this.childItemListener = listener;
    }

    public ChildItemListener getChildItemListener() {
        return childItemListener;
    }

    /** The media reply rows' listener: handed on to the ChildItemListener (null when none is set). */
    public CommentListener getCommentListener() {
        if (childItemListener == null) {
            return null;
        }
        return new CommentListener() {
            @Override
            public void onItemClick(int position, MNewsCommentResponse item) {
                childItemListener.onChildClick(position, item);
            }

            @Override
            public void onItemExpand(int position, MNewsCommentResponse item) {
                childItemListener.onChildExpand(position, item);
            }
        };
    }

    /** The news reply rows' listener: handed on to the ChildListener (null when none is set). */
    public CommentClickListener getCommentClickListener() {
        if (childListener == null) {
            return null;
        }
        return new CommentClickListener() {
            @Override
            public void onCommentClick(int position, CommentBean item) {
                childListener.onItemClick(position, item);
            }

            @Override
            public void onCommentExpand(int position, CommentBean item) {
                childListener.onExpand(position, item);
            }
        };
    }

    /**
     * A tap in a comment row asks to reply to that comment: the listener gets its id and author
     * (only while commenting is allowed).
     */
    public void setOnReplyListener(OnReplyListener listener) {
        this.onReplyListener = listener;
        setItemViewClickListener((adapter, view, position) -> {
            if (onReplyListener == null || !commentEnabled || position < 0 || position >= getDataList().size()) {
                return;
            }
            Object item = getDataList().get(position);
            if (item instanceof CommentBean) {
                CommentBean comment = (CommentBean) item;
                onReplyListener.onReply(comment.getId(), comment.getUsername());
            }
        });
    }

    public PopHolder getPopHolder() {
        return popHolder;
    }

    /** An interest label as a checkable tag (its text in tv_label, selected while checked). */
    public static class LabelHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, LabelBean> {

        public LabelHolder(CommentAdapter adapter) {
            super(adapter);
        }

        @Override
        public void bindData(XYBaseViewHolder holder, LabelBean data, int position) {
            TextView label = holder.getView(R.id.tv_label);
            label.setText(data.getLabel());
            label.setSelected(data.isChecked());
        }
    }
}
