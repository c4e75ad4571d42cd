/*
 * Binds one received-comment CommentBean into a recycled row of ReceivedCommentAdapter. It tints
 * the fold label by theme and fills in the foldable comment text, the region line, the avatar, the
 * commenter name, the source title and the formatted time. Tapping the expand area switches the
 * title view to its changed state and sets expand on the adapter's item at the bound position, so
 * the expanded flag is stored on the data item.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.ReceivedCommentAdapter;

import app.support.DateUtils;

import itemholder.BaseItemHolder;

public class NewsReceivedCommentHolder extends BaseItemHolder<ReceivedCommentAdapter, XYBaseViewHolder, CommentBean> {

    public NewsReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CommentBean bean, final int position) {
        TextView flod = holder.getTextView(R.id.tv_flod);
        // Both branches set a color, so a recycled row never keeps the tint from an earlier bind.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        titleTv.setText(bean.getTxt());
        // The listener captures the position from this bind and reads the item back from the
        // adapter's list only when tapped, so that index must still point at the same entry then.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // title_tv was cast to FolderTextView above and is cast to MineExpandTextView
                // here, so the layout's view must satisfy both casts.
                MineExpandTextView minetitleTv = (MineExpandTextView) holder.itemView.findViewById(R.id.title_tv);
                minetitleTv.setChanged(true);//展开
                ((CommentBean) getAdapter().getData().get(position)).setExpand(true);
            }
        });
        // A null or empty region hides the IP line; otherwise the region is shown through the
        // from_format string resource.
        if (TextUtils.isEmpty(bean.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getRegion()));
        }

        ImageView headImg = (ImageView) holder.getView(R.id.received_img);
        headImg.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE,
                holder.getContext(), headImg, bean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView textName = (TextView) holder.getView(R.id.received_name);
        textName.setVisibility(View.VISIBLE);
        textName.setText(bean.getUsername());
        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + bean.getOriginalTitle());
        // Date formatting may throw; the exception is logged and time_tv is cleared, so it does
        // not keep the text it already had.
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }

    }
}
