/*
 * Binds one CommentBean (a comment the user wrote on a news item) into a row of CommentAdapter:
 * the fold label tinted by theme, the foldable comment text (txt, or content when txt is empty),
 * the optional region line, the original article's title and the formatted time. Tapping the
 * expand area unfolds the text and marks the adapter's item at the bound position as expanded.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;

public class CommentHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {

    public CommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CommentBean bean, final int position) {
        TextView flod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        titleTv.setText(TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt());
        if (TextUtils.isEmpty(bean.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getRegion()));
        }
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(view -> {
            MineExpandTextView minetitleTv = (MineExpandTextView) holder.itemView.findViewById(R.id.title_tv);
            minetitleTv.setChanged(true);
            ((CommentBean) getAdapter().getData().get(position)).setExpand(true);
        });
        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + bean.getOriginalTitle());
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }
    }
}
