/*
 * Binds one MyMediaComment (a comment the user wrote on media-account content) into a row of
 * CommentAdapter: the fold label tinted by theme, the foldable comment text, the optional region
 * line, the commented content's title and the formatted time. Tapping the expand area unfolds the
 * text.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

/**
 * The row type is MyMediaComment, but the adapter is CommentAdapter, the same adapter that
 * CommentHolder binds CommentBean rows into.
 */
public class MediaCommentHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, MyMediaComment> {

    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final MyMediaComment bean, final int position) {
        // The fold label is recoloured on every bind, in both theme branches, so a recycled row
        // follows the current theme.
        TextView flod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        // The text comes straight from content, with no fallback to a second field as
        // CommentHolder has.
        titleTv.setText(bean.getContent());
        // With no region the line is hidden. Otherwise it is shown and filled through the
        // from_format string resource.
        if (TextUtils.isEmpty(bean.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getRegion()));
        }
        // The same title_tv view is cast to MineExpandTextView here, so the layout's view must be
        // of that type or the tap throws ClassCastException. Unlike CommentHolder, the tap records
        // no expanded flag on the item.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(view ->
                ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true));
        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + bean.getContentTitle());
        // DateUtils.format runs inside try, so a createTime it cannot handle leaves the time line
        // empty and prints the stack trace instead of failing the whole bind.
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }
    }
}
