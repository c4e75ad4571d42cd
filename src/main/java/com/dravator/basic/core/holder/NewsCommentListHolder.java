/*
 * Binds one row of a comment list: avatar, user name, date, comment text, a link line to the
 * original article and an optional reply button. When the comment answers another user, the text
 * gets a grey HTML font run naming that user and is rendered through Html.fromHtml into a
 * FolderTextView. The reply button and the link follow flags on the adapter. Only the reply button
 * gets a click handler, which forwards this row's position to the adapter's item click listener.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.support.DateUtils;

import adapter.CommentListAdapter;

import itemholder.BaseItemHolder;

/**
 * description: 评论列表样式
 */
public class NewsCommentListHolder extends BaseItemHolder<CommentListAdapter, XYBaseViewHolder, CommentBean> {

    /**
     * Public, and overwritten with the avatar view on every bind.
     */
    public ImageView iv;

    public NewsCommentListHolder(CommentListAdapter adapter) {
        super(adapter);
    }

    @TargetApi(24)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean data, int position) {
        iv = holder.getImageView(R.id.iv_logo);
        Context context = holder.getContext();
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, iv, data.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, data.getUsername());
        holder.setTextOrHide(R.id.tv_date, DateUtils.formatTime(data.getCreateTime(), true));

        StringBuilder builder = new StringBuilder();
        // The grey prefix with the replied-to user name is added only when replyId is set.
        if (!TextUtils.isEmpty(data.getReplyId())) {
            builder.append("<font color='#999999'>");
            builder.append("回复");
            builder.append(data.getReplyUsername());
            builder.append("：");
            builder.append("</font>");
        }
        // Prefers txt and falls back to content when txt is null or empty.
        builder.append(TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt());
        FolderTextView underline = holder.convertView.findViewById(R.id.tv_end_content);
        underline.setText(Html.fromHtml(builder.toString()));

        // The link text always carries the fixed label prefix. Visibility is set after the text,
        // so the adapter's reply and showLink flags decide what is shown.
        holder.setTextOrHide(R.id.tv_link, "原文: " + data.getOriginalTitle());
        holder.setViewVisibility(R.id.tv_reply, getAdapter().isReplyEnabled() ? View.VISIBLE : View.GONE);
        holder.setViewVisibility(R.id.tv_link, getAdapter().showLink ? View.VISIBLE : View.GONE);
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(view ->
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), view, position)
            );
        }
    }
}
