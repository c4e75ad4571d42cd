/*
 * Binds one MediaCommentListResponse entry (a comment someone left on the user's media-account
 * content) into a row of ReceivedCommentAdapter: the fold label tinted by theme, the foldable
 * comment text, the region line, the commenter's avatar and name, the content's title and the
 * formatted time. Tapping the expand area unfolds the text.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.MineExpandTextView;

import app.me.adapter.ReceivedCommentAdapter;
import app.support.DateUtils;
import itemholder.BaseItemHolder;
import util.ImageLoader;

/**
 * The rows are MediaCommentListResponse entries in ReceivedCommentAdapter. Unlike the other
 * comment holders, each row also shows the commenter's avatar and name.
 */
public class MediaReceivedCommentHolder extends BaseItemHolder<ReceivedCommentAdapter, XYBaseViewHolder, MediaCommentListResponse> {

    public MediaReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final MediaCommentListResponse bean, final int position) {
        TextView flod = holder.getTextView(R.id.tv_flod);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            // This holder uses color_4385f4 and color_f54d42 for the two themes, not the
            // color_theme_blue and color_theme_red resources of the other comment holders.
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
        } else {
            flod.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        }
        FolderTextView titleTv = (FolderTextView) holder.getView(R.id.title_tv);
        titleTv.setText(bean.getContent());
        // title_tv is cast to MineExpandTextView in this listener, so the view in the layout must
        // be of that type or the tap throws ClassCastException. The listener records nothing on
        // the item.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(view ->
                ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true));
        if (TextUtils.isEmpty(bean.getRegion())) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, bean.getRegion()));
        }
        // The avatar and name views are set to visible on every bind instead of being left to the
        // layout's default visibility.
        ImageView headImg = (ImageView) holder.getView(R.id.received_img);
        headImg.setVisibility(View.VISIBLE);
        // The image is loaded as a circle, and ic_circle_replace is passed for both trailing
        // drawable arguments.
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE,
                holder.getContext(), headImg, bean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView textName = (TextView) holder.getView(R.id.received_name);
        textName.setVisibility(View.VISIBLE);
        textName.setText(bean.getUsername());
        // The content title wins when it is not empty. For example, an empty contentTitle with
        // originalTitle "A" shows "原文：A".
        String title = TextUtils.isEmpty(bean.getContentTitle()) ? bean.getOriginalTitle() : bean.getContentTitle();
        ((TextView) holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文：" + title);
        // As in the other comment holders, a failure in DateUtils.format blanks the time line and
        // prints the trace instead of ending the bind.
        try {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils.format(bean.getCreateTime(), false));
        } catch (Exception e) {
            ((TextView) holder.itemView.findViewById(R.id.time_tv)).setText("");
            e.printStackTrace();
        }
    }
}
