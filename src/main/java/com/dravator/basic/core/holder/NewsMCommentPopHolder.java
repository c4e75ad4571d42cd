/*
 * Binds one top-level comment of a news detail popup into an XYBaseViewHolder: avatar, name,
 * region, time and praise state, then a nested LRecyclerView of replies and a collapsible
 * ShrinkTextView body. User actions are not handled here. They are forwarded through the
 * CommentActionListener set by setItemActionListener, always with the parent position captured at
 * bind time; a list with an item view click listener (the media comments pages) gets the praise,
 * reply and reply-list taps there instead. The child list and the body listeners are rebuilt on
 * every bindData call. The child-click and content-expand callbacks also need
 * getAdapter().isItemClickEnabled() to be true.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ImageLoader;
import util.StringUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import app.support.DateUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;
import news.reporter.CommentAdapter;

import org.greenrobot.eventbus.EventBus;

import itemholder.BaseItemHolder;

/**
 * @Description 资讯弹出详情 评论
 */
public class NewsMCommentPopHolder extends itemholder.BaseItemHolder<news.reporter.CommentAdapter, XYBaseViewHolder, MNewsCommentResponse> {
    /**
     * Receives all forwarded actions. It may stay null, and then every callback below is skipped.
     */
    private CommentActionListener mItemActionListener;

    public NewsMCommentPopHolder(news.reporter.CommentAdapter adapter) {
        super(adapter);
    }

    /**
     * The lambdas built in bindData read this field when they are clicked, not when they are
     * bound, so a later change also applies to rows already bound.
     */
    public void setItemActionListener(CommentActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse item, final int position) {
        EventBus.getDefault().post(item);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_head), item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        if (TextUtils.isEmpty(item.getUserName())) {
            // An empty name uses INVISIBLE rather than collapsing the view, so the name keeps its
            // space and the surrounding layout does not shift.
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, item.getUserName());
        }
        String region = item.getRegion();
        if (TextUtils.isEmpty(region)) {
            // Without a region the label is removed from layout; otherwise it is shown with the
            // region formatted into from_format.
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils.formatCommentTime(item.getCreateTime(), false));
        TextView tv_comment_praise = (TextView) holder.findView(R.id.tv_comment_praise);
        tv_comment_praise.setText(StringUtils.formatCount(item.getPraiseNum()));
        Drawable drawable;
        // An isPraise of 0 selects the unpraised icon and the secondary text colour; any non-zero
        // value selects the selected icon and the red colour.
        if (item.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small);
            tv_comment_praise.setTextColor(holder.getActivity().getResources().getColor(R.color.theme_second_text_color));
        } else {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small_selected);
            tv_comment_praise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_theme_red));
        }
        tv_comment_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_comment_praise.setCompoundDrawablePadding(4);
        // Default praise tap. It is replaced further down when the adapter has its own item view
        // click listener.
        tv_comment_praise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, item);
            }
        });
        // A fresh CommentAdapter and header wrapper are created on every bind, so no child state
        // carries over from a comment bound earlier.
        final LRecyclerView rlv_child_comment = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        final news.reporter.CommentAdapter adapter = new news.reporter.CommentAdapter(holder.getContext());
        final LRecyclerViewAdapter headerAdapter = new LRecyclerViewAdapter(adapter);
        if (item.getList() != null && item.getList().size() > 0) {
            rlv_child_comment.setVisibility(View.VISIBLE);
            // Only two replies were delivered but more exist, so an entry with the expand text and
            // no id is appended to the model's own list. Example: childNum 5 with two replies
            // gives a three-entry list. On a rebind the size is already 3, so the entry is not
            // added a second time.
            if (item.getChildNum() > 2 && item.getList().size() == 2) {
                MNewsCommentResponse childBean = new MNewsCommentResponse();
                childBean.setContent(holder.getContext().getString(R.string.string_expand_more));
                item.getList().add(childBean);
            }
            rlv_child_comment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setDisplayLimit(25);
            adapter.setData(true, item.getList());
            adapter.setChildItemListener(new CommentAdapter.ChildItemListener() {
                @Override
                public void onChildClick(int childPosition, MNewsCommentResponse childBean) {
                    // Child taps report both the parent position and the child position.
                    if (mItemActionListener != null && getAdapter().isItemClickEnabled()) {
                        mItemActionListener.onChildClick(position, childPosition, childBean);
                    } else if (getAdapter().getOnItemViewClickListener() != null) {
                        toItemViewListener(rlv_child_comment, position);
                    }
                }

                @Override
                public void onChildExpand(int childPosition, MNewsCommentResponse childBean) {
                    // Only flags the child bean; nothing is forwarded to the listener.
                    childBean.setHasExpand(true);
                }
            });
            // the appended "expand more" entry has no id
            adapter.setOnItemClickListener((i, data, view) -> {
                // Rows with an id are real replies and are ignored here. Only the entry without an
                // id triggers onExpandMoreClick, which receives the parent comment's id.
                if (TextUtils.isEmpty(((MNewsCommentResponse) adapter.getDataList().get(i)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onExpandMoreClick(position, item.getId());
                    } else if (getAdapter().getOnItemViewClickListener() != null) {
                        toItemViewListener(rlv_child_comment, position);
                    }
                }
            });
            rlv_child_comment.setAdapter(headerAdapter);
            // The nested list is static, with no pull-to-refresh or load-more inside a comment.
            rlv_child_comment.setPullRefreshEnabled(false);
            rlv_child_comment.setLoadMoreEnabled(false);
        } else {
            rlv_child_comment.setVisibility(View.GONE);
        }
        final String content = item.getContent();
        final ShrinkTextView tv_comment_content = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // Deferred with post because the view's width is known only after layout; calling
        // initWidth before layout would pass 0.
        tv_comment_content.post(() -> {
            tv_comment_content.initWidth(tv_comment_content.getWidth());
            tv_comment_content.setCloseText(content);
            // Bodies of three or more lines get the shrink listener, whose expand event is
            // forwarded. Shorter bodies forward a plain tap on the text instead.
            if (tv_comment_content.getLineCount() >= 3) {
                tv_comment_content.setContentListener(new ShrinkTextView.ShrinkTextListener() {
                    @Override
                    public void onExpand() {
                        if (mItemActionListener != null && getAdapter().isItemClickEnabled()) {
                            mItemActionListener.onContentExpand(position, item);
                        }
                    }

                    @Override
                    public void onCollapse() {
                    }
                });
            } else {
                tv_comment_content.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isItemClickEnabled()) {
                        mItemActionListener.onContentExpand(position, item);
                    }
                });
            }
        });
        // When the adapter has a general item view click listener, that listener replaces the
        // praise handler set above, so onPraiseClick is not called in that case; it also takes the
        // reply button, shown only then, and taps on the replies (as rlv_child_comment).
        if (getAdapter().getOnItemViewClickListener() != null) {
            tv_comment_praise.setOnClickListener(view1 -> toItemViewListener(view1, position));
            holder.getView(R.id.iv_comment_action).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_comment_action).setOnClickListener(view1 -> toItemViewListener(view1, position));
        }
    }

    private void toItemViewListener(View view, int position) {
        getAdapter().getOnItemViewClickListener().itemViewClick((BaseAdapter2) getAdapter(), view, position);
    }

    /**
     * Callbacks from a comment row to its host. parentPosition is the adapter position of the
     * top-level comment at bind time.
     */
    public interface CommentActionListener {
        void onContentExpand(int parentPosition, MNewsCommentResponse commentResponse);

        void onPraiseClick(int parentPosition, MNewsCommentResponse commentResponse);

        void onChildClick(int parentPosition, int childPosition, MNewsCommentResponse commentResponse);

        void onExpandMoreClick(int position, String commentId);
    }
}
