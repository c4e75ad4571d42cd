/*
 * Binds one top-level comment in the pop-up comment view. It uses the same avatar, name, region,
 * date and praise layout as the regular comment row, plus a nested child list and a collapsible
 * body. Clicks go mainly to an ItemActionListener supplied through setItemActionListener. Handlers
 * read that field only when tapped, so it can be set at any time before a tap, and taps are
 * ignored while it is null. Content and child clicks also require replies to be enabled on the
 * adapter.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ImageLoader;
import util.StringUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.support.DateUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.CommentAdapter;

import itemholder.BaseItemHolder;

public class NewsCommentPopHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {

    /**
     * Read lazily inside every click handler below rather than captured at bind time.
     */
    private ItemActionListener mItemActionListener;

    public NewsCommentPopHolder(CommentAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean data, int position) {

        org.greenrobot.eventbus.EventBus.getDefault().post(data);

        Context context = holder.getContext();
        ImageView iv_head = holder.getImageView(R.id.iv_head);
        //头像
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv_head, data.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        if (TextUtils.isEmpty(data.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, data.getUsername());
        }
        //评论ip
        String region = data.getRegion();
        if (TextUtils.isEmpty(region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        //评论时间
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));
        TextView praiseText = (TextView) holder.findView(R.id.tv_comment_praise);

        // The count is set before the icon; the two steps are independent.
        praiseText.setText(StringUtils.formatCount(data.getPraiseNum()));
        Drawable dr;
        // A praise flag of 0 gives the default icon and comment colour. Other values tint the
        // selected icon and the text with the theme colour, and the tint is applied only if the
        // drawable is not null.
        if (data.getIsPraise() == 0) {
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            praiseText.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            //是否点赞
            int mThemeColor = AppThemeInstance.getInstance().getThemeColor();
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (dr != null) {
                dr.setColorFilter(mThemeColor, PorterDuff.Mode.SRC_ATOP);
            }
            praiseText.setTextColor(mThemeColor);
        }
        praiseText.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        // Praise taps go to the action listener, unless this listener is replaced at the end of
        // the method.
        praiseText.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, data);
            }
        });

        LRecyclerView childRecyclerView = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new child adapter is created on every bind.
        CommentAdapter mChildAdapter = new CommentAdapter(holder.getContext());
        LRecyclerViewAdapter childAdapter = new LRecyclerViewAdapter(mChildAdapter);
        //子评论列表
        if (data.getList() != null && data.getList().size() > 0) {
            childRecyclerView.setVisibility(View.VISIBLE);
            // A "more" entry without an id is appended only when the bean holds exactly two
            // replies and the total exceeds two. For example, childNum 6 with two loaded replies
            // gives three rows. The entry goes into the bean's own list, so a later bind sees
            // three entries and adds nothing.
            if (data.getChildNum() > 2 && data.getList().size() == 2) {
                CommentBean childBean = new CommentBean();
                childBean.setTxt(holder.getContext().getString(R.string.string_expand_more));
                data.getList().add(childBean);
            }
            childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            mChildAdapter.setItemStyle(15);
            mChildAdapter.setData(true, data.getList());
            mChildAdapter.setChildListener(new CommentAdapter.ChildListener() {
                @Override
                public void onItemClick(int childPosition, CommentBean item) {
                    // Child taps reach onChildClick only when replies are enabled. They carry both
                    // the parent position and the child position.
                    if (mItemActionListener != null && getAdapter().isReplyEnabled()) {
                        mItemActionListener.onChildClick(position, childPosition, item);
                    }
                }

                @Override
                public void onExpand(int position, CommentBean item) {
                    item.setHasExpand(true);
                }
            });
            mChildAdapter.setOnItemClickListener((position1, item, itemView) -> {
                // An id-less row, the "more" entry, triggers onChildReply with this comment's id
                // as the parent.
                if (TextUtils.isEmpty(((CommentBean) mChildAdapter.getDataList().get(position1)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onChildReply(position, data.getId());
                    }
                }
            });
            childRecyclerView.setAdapter(childAdapter);
            childRecyclerView.setPullRefreshEnabled(false);
            childRecyclerView.setLoadMoreEnabled(false);
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        ShrinkTextView contentTextView = (ShrinkTextView) holder.getView(R.id.tv_comment_content);

        //文字展开收起判断
        contentTextView.post(() -> {
            contentTextView.setViewWidth(contentTextView.getWidth());
            contentTextView.setCloseText(content);
            // Three or more lines route body clicks through the shrink listener, whose collapse
            // callback does nothing; shorter text uses a plain click listener. Either path needs
            // the action listener and reply enabling.
            if (contentTextView.getLineCount() >= 3) {
                //文字展开收起控件
                contentTextView.setContentListener(new ShrinkTextView.ShrinkTextListener() {

                    @Override
                    public void onContentClick() {
                        if (mItemActionListener != null && getAdapter().isReplyEnabled()) {
                            mItemActionListener.onContentClick(position, data);
                        }
                    }

                    @Override
                    public void onCollapse() {

                    }
                });

            } else {
                contentTextView.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isReplyEnabled()) {
                        mItemActionListener.onContentClick(position, data);
                    }
                });
            }
        });
        // When the adapter has an item click listener, this replaces the praise listener set
        // earlier, so onPraiseClick fires only without one.
        if (getAdapter().getItemViewClickListener() != null) {
            praiseText.setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }

    /**
     * Every callback gets the outer row position. onChildClick also gets the child's index in the
     * nested list, and onChildReply gets the parent comment id.
     */
    public interface ItemActionListener {
        void onContentClick(int position, CommentBean item);

        void onPraiseClick(int position, CommentBean item);

        void onChildClick(int position, int childPosition, CommentBean item);

        void onChildReply(int position, String parentId);
    }
}
