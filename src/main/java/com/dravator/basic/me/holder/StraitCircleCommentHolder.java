/*
 * Binds one PostCommentData into a row of CommentAdapter. It tints the fold label by theme and
 * fills in the foldable content, the optional region line, the source title and the formatted
 * time. Unlike the received variants, it shows no avatar or user name. Tapping the expand area
 * switches the title view to its changed state and sets expand on the adapter's item at the bound
 * position.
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
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.CommentAdapter;

import app.support.DateUtils;

import itemholder.BaseItemHolder;

public class StraitCircleCommentHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final PostCommentData bean, final int position) {
        TextView flod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            // This uses the theme color resources, not fixed hex colors; both branches set a
            // color, so recycled rows never keep an old tint.
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        titleTv.setText(bean.getContent());
        // A null or empty region hides the IP line; any other value is shown through from_format.
        if (TextUtils.isEmpty(bean.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getRegion()));
        }

        // The position is captured at bind time, and the item is looked up from the adapter's list
        // only when tapped, so the list must not have shifted in between.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineExpandTextView minetitleTv = (MineExpandTextView) holder.itemView.findViewById(R.id.title_tv);
                minetitleTv.setChanged(true);//展开
                ((CommentBean) getAdapter().getData().get(position)).setExpand(true);
            }
        });

        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + bean.getTitle());
        // A failure while formatting createtime is logged and clears time_tv, so it does not keep
        // its previous text.
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreatetime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }

    }
}
