/*
 * Binds one top-level comment row: avatar, user name, region, date, praise state and count, the
 * body text in a collapsible view, and a nested list of child replies. The child list gets a fresh
 * CommentAdapter, wrapped in a LRecyclerViewAdapter, on every bind. It is fed directly from the
 * bean's own reply list, which this method may extend with a synthetic "view all" entry. Clicks on
 * the reply action, the praise count, the synthetic entry and child content are all sent to the
 * parent adapter's item click listener with this row's position, so the listener tells them apart
 * by the clicked view. No click handlers are installed when that listener is null.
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

/**
 * description: 新闻评论样式
 */
public class NewsCommentHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean data, int position) {
        Context context = holder.getContext();
        ImageView iv_head = holder.getImageView(R.id.iv_head);
        //头像
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv_head, data.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView tvActionView = holder.getTextView(R.id.iv_comment_action);
        int childNum = data.getChildNum();
        // A zero reply count shows an empty label rather than "0"; for example, a childNum of 4
        // shows "4".
        tvActionView.setText(childNum == 0 ? "" : "" + childNum);
        // Visibility depends only on the adapter's reply flag, not on the count.
        tvActionView.setVisibility(getAdapter().isReplyEnabled() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(data.getUsername())) {
            // INVISIBLE rather than GONE keeps the name's space in the layout when there is no
            // user name.
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, data.getUsername());
        }
        String region = data.getRegion();
        // An empty region removes the row from the layout. Otherwise the row is made visible
        // before its text is set, because a recycled view may have been hidden by an earlier bind.
        if (TextUtils.isEmpty(region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        //评论时间
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));
        TextView praiseText = (TextView) holder.findView(R.id.tv_comment_praise);
        Drawable dr;
        // A praise flag of 0 gives the default icon and the comment colour. Any other value tints
        // both the selected icon and the count with the app theme colour.
        if (data.getIsPraise() == 0) {
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            praiseText.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            //是否点赞
            int mThemeColor = AppThemeInstance.getInstance().getThemeColor();
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            // getDrawable may return null, so the tint is applied only when a drawable was found;
            // a null drawable leaves the count without a left icon.
            if (dr != null) {
                dr.setColorFilter(mThemeColor, PorterDuff.Mode.SRC_ATOP);
            }
            praiseText.setTextColor(mThemeColor);
        }
        praiseText.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        praiseText.setText(StringUtils.formatCount(data.getPraiseNum()));

        // Prefers txt and falls back to content when txt is null or empty.
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        LRecyclerView childRecyclerView = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new child adapter is built on every bind, so the listeners set below belong to this
        // bind only.
        CommentAdapter mChildAdapter = new CommentAdapter(holder.getContext());
        LRecyclerViewAdapter childAdapter = new LRecyclerViewAdapter(mChildAdapter);
        //子评论列表
        if (data.getList() != null && data.getList().size() > 0) {
            childRecyclerView.setVisibility(View.VISIBLE);
            // When there are more than two replies, a synthetic entry is added. It is flagged
            // viewAllReplies, has no id, and its text formats the total count. With exactly three
            // loaded replies the third is overwritten; otherwise the entry is appended unless the
            // last entry already has no id. For
            // example, childNum 5 with two replies gives two replies plus the entry. The change is
            // made in the bean's own list.
            if (data.getChildNum() > 2) {
                CommentBean childBean = new CommentBean();
                childBean.setViewAllReplies(true);
                childBean.setTxt(String.format(holder.getContext().getString(R.string.string_child_total), data.getChildNum()));
                //自动拼接第三条为全部评论样式
                if (data.getList().size() == 3) {
                    data.getList().set(2, childBean);
                } else if (!TextUtils.isEmpty(data.getList().get(data.getList().size() - 1).getId())) {
                    data.getList().add(childBean);
                }
            }
            childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            mChildAdapter.setItemStyle(12);
            mChildAdapter.setData(true, data.getList());
            childRecyclerView.setAdapter(childAdapter);
            // Pull-refresh and load-more are both disabled, so the nested list shows only what the
            // bean already holds.
            childRecyclerView.setLoadMoreEnabled(false);
            childRecyclerView.setPullRefreshEnabled(false);
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }
        String finalContent = content;
        ShrinkTextView contentTextView = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // Posting defers the width read until the view has been laid out, so the shrink view gets
        // its real width before it computes the collapsed text.
        contentTextView.post(() -> {
            contentTextView.setViewWidth(contentTextView.getWidth());
            contentTextView.setCloseText(finalContent);
        });
        if (getAdapter().getItemViewClickListener() != null) {
            tvActionView.setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            praiseText.setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            // Only a child row with no id, that is the synthetic "view all" entry, forwards a
            // click. It is reported with the child RecyclerView as the view and the parent row's
            // position.
            mChildAdapter.setOnItemClickListener((position1, item, itemView) -> {
                if (TextUtils.isEmpty(((CommentBean) mChildAdapter.getDataList().get(position1)).getId())) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), childRecyclerView, position);
                }
            });
            mChildAdapter.setChildListener(new CommentAdapter.ChildListener() {
                @Override
                public void onItemClick(int position1, CommentBean item) {
                    // Reported exactly like the view-all click: the child list view plus the
                    // parent position. The child's own position is not passed on.
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), childRecyclerView, position);
                }

                @Override
                public void onExpand(int position1, CommentBean item) {
                    // Records expansion on the child bean; the child holder reads isHasExpand, so
                    // that reply is shown expanded on its next bind.
                    item.setHasExpand(true);
                }
            });
        }
    }
}
