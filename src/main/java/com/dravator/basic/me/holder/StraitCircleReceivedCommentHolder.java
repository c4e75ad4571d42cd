/*
 * Binds one PostCommentData into a row of ReceivedCommentAdapter. It fills in the themed fold
 * label, the foldable content, the province line, the commenter avatar and name, the source title
 * and the formatted time. Tapping the expand area switches the title view to its changed state and
 * sets expand on the adapter's item at the captured position. Avatar and name views are always
 * made visible, because this row shows who sent the comment.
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
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.ReceivedCommentAdapter;

import app.support.DateUtils;

import itemholder.BaseItemHolder;

public class StraitCircleReceivedCommentHolder extends BaseItemHolder<ReceivedCommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final PostCommentData bean, final int position) {
        TextView flod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            // Both branches set a color, so a recycled row never keeps the tint from an earlier
            // bind.
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        titleTv.setText(bean.getContent());
        // The location line here is driven by province rather than region; when province is null
        // or empty, the line is hidden.
        if (TextUtils.isEmpty(bean.getProvince())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getProvince()));
        }
        // The click reads the adapter's item at the position captured during this bind, not the
        // bean passed in, so the list must still hold that item at that index.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineExpandTextView minetitleTv = (MineExpandTextView) holder.itemView.findViewById(R.id.title_tv);
                minetitleTv.setChanged(true);//展开
                ((CommentBean) getAdapter().getData().get(position)).setExpand(true);
            }
        });
        ImageView headImg = (ImageView) holder.getView(R.id.received_img);
        headImg.setVisibility(View.VISIBLE);
        // The same ic_circle_replace drawable is passed in both drawable slots; the avatar comes
        // from getUserImg.
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), headImg, bean.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView textName = (TextView) holder.getView(R.id.received_name);
        textName.setVisibility(View.VISIBLE);
        textName.setText(bean.getUserName());
        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + bean.getTitle());
        // If formatting createtime throws, the exception is logged and time_tv is cleared, so it
        // does not keep its earlier text.
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreatetime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }

    }
}
