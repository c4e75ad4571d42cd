/*
 * Binds one chat message as either the current user's bubble on the right or another sender's
 * bubble on the left, by comparing the message's user id with UserManager's id. Each side shows
 * its avatar, then sends the content to one of three helpers chosen by resource type: 1 is an
 * image, 2 is audio and anything else is text. It then writes the time trimmed of seconds. For the
 * left side, the comment type then decides the name label, the avatar and the vote tag. The public
 * image fields point at the avatar view of the most recently bound row.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.ImageLoader;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.user.UserManager;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.AudioMsgPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import rftadapter.ChatAdapter;

import imageload.ImageLoadBuilder;

import floatwindow.FloatWindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import itemholder.BaseItemHolder;

public class RftChatHolder extends BaseItemHolder<ChatAdapter, XYBaseViewHolder, MessageBean> {
    public ImageView ivRight;
    public ImageView ivLeft;

    public RftChatHolder(ChatAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MessageBean bean, int position) {
        // The vote tag is hidden first on every bind because only comment type 3 turns it on, and
        // a reused row could otherwise keep it visible.
        holder.setViewVisibility(R.id.iv_vote_tag, View.GONE);
        if (bean.getUserId().equals(UserManager.getInstance().getUserId())) {//自己
            ivRight = holder.getImageView(R.id.iv_img_right);
            holder.setViewVisibility(R.id.iv_img_right, View.VISIBLE);
            // The other side's avatar is made INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            holder.setViewVisibility(R.id.iv_img_left, View.INVISIBLE);
            if (!TextUtils.isEmpty(bean.getUserHeadImg())) {
                ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivRight,
                        bean.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            } else {
                ivRight.setImageResource(R.drawable.ic_circle_replace);
            }
            if (bean.getResourceType() == 1) {
                handlePicMsg((RCImageView) holder.getView(R.id.iv_right_comment), bean);
            } else if (bean.getResourceType() == 2) {
                handleAudioMsg((AudioMsgPlayer) holder.getView(R.id.ap_right), bean);
            } else {
                handleTxtMsg(holder.getTextView(R.id.tv_right_comment), bean);
            }
            // Everything after the last colon is dropped, so "10:20:30" shows as "10:20". With no
            // colon the time is written as it is.
            if (!TextUtils.isEmpty(bean.getCreatetime()) && bean.getCreatetime().contains(":")) {
                int index = bean.getCreatetime().lastIndexOf(":");
                holder.setTextOrHide(R.id.tv_right_time, bean.getCreatetime().substring(0, index));
            } else {
                holder.setTextOrHide(R.id.tv_right_time, bean.getCreatetime());
            }

            holder.setViewVisibility(R.id.ll_right_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_left_comment, View.GONE);
        } else {
            holder.setViewVisibility(R.id.iv_img_left, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_img_right, View.INVISIBLE);
            holder.setViewVisibility(R.id.tv_left_name, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_left_time, View.VISIBLE);
            if (bean.getResourceType() == 1) {
                handlePicMsg((RCImageView) holder.getView(R.id.iv_left_comment), bean);
            } else if (bean.getResourceType() == 2) {
                handleAudioMsg((AudioMsgPlayer) holder.getView(R.id.ap_left), bean);
            } else {
                handleTxtMsg(holder.getTextView(R.id.tv_left_comment), bean);
            }
            if (!TextUtils.isEmpty(bean.getCreatetime()) && bean.getCreatetime().contains(":")) {
                int index = bean.getCreatetime().lastIndexOf(":");
                holder.setTextOrHide(R.id.tv_left_time, bean.getCreatetime().substring(0, index));
            } else {
                holder.setTextOrHide(R.id.tv_left_time, bean.getCreatetime());
            }
            holder.setViewVisibility(R.id.ll_left_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_right_comment, View.GONE);
            ivLeft = holder.getImageView(R.id.iv_img_left);
            // Comment type 1 shows a fixed host label, type 2 adds the name of the user being
            // replied to, and type 3 is a vote message. Any other type shows the sender's own name
            // and avatar.
            if (bean.getCommentType() == 1) {
                holder.setTextOrHide(R.id.tv_left_name, "主持人");
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (bean.getCommentType() == 2) {
                holder.setTextOrHide(R.id.tv_left_name, "主持人 回复：" + bean.getToUserName());
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (bean.getCommentType() == 3) {
                holder.setViewVisibility(R.id.tv_left_name, View.GONE);
                holder.setViewVisibility(R.id.tv_left_time, View.GONE);
                holder.setViewVisibility(R.id.iv_vote_tag, View.VISIBLE);
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
                // This must run after handleTxtMsg, which resets the text to the normal title
                // colour. Doing it in that order lets the theme colour win for text vote messages.
                if (bean.getResourceType() == 0) {
                    holder.getTextView(R.id.tv_left_comment).setTextColor(AppThemeInstance.getInstance().getThemeColor());
                }
            } else {
                holder.setTextOrHide(R.id.tv_left_name, bean.getUserName());
                if (!TextUtils.isEmpty(bean.getUserHeadImg())) {
                    ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivLeft,
                            bean.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
            }
        }

    }

    /**
     * A visible float window is dismissed before the player is set up, so this happens on every
     * bind of an audio message. The length is taken as milliseconds and shown as whole minutes
     * and seconds, so 75000 gives "1:15".
     */
    private void handleAudioMsg(AudioMsgPlayer player, MessageBean bean) {
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss();
        }
        long length = bean.getResourceLength();
        String duration = String.format("%d:%02d", length / 60000, (length / 1000) % 60);
        player.getCurrentTimeTextView().setText(duration);
        player.setUp(bean.getResourcePath(), false, "");
    }

    /**
     * Sizes the image bubble within a square whose side is the screen width minus 140dp, keeping
     * the source aspect ratio, then loads the picture. Tapping the image opens the photo detail
     * route with this single picture at index 0. Example with a 600px side: a 300x600 portrait
     * gives a ratio of 0.5, so the width is 300 and the height 600. A 800x400 landscape gives a
     * ratio of 2, so the height is 300 and the width 600.
     */
    private void handlePicMsg(RCImageView imageView, MessageBean bean) {
        int screenWidth = ScreenUtils.getScreenWidth(imageView.getContext()) - ScreenUtils.dp2px(140);
        int finalWidth;
        int finalHeight;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/news/photoDetail")
                        .withString("picString", bean.getResourcePath())
                        .withInt("photo_index", 0)
                        .navigation();
            }

        });
        float ratio = bean.getResourceWidth() / (float) bean.getResourceHeight();
        if (ratio < 1.0f) {
            finalWidth = (int) (screenWidth * ratio);
            if (finalWidth > screenWidth) {
                finalWidth = screenWidth;
            }
            finalHeight = (int) (finalWidth / ratio);
            if (finalHeight > screenWidth) {
                finalHeight = screenWidth;
            }
        } else {
            finalHeight = (int) (screenWidth / ratio);
            if (finalHeight > screenWidth) {
                finalHeight = screenWidth;
            }
            finalWidth = screenWidth;
        }
        // The existing layout params object is changed in place. setLayoutParams is not called.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = finalHeight;
        layoutParams.width = finalWidth;
        ImageLoadBuilder.with(imageView.getContext()).placeholder(R.drawable.vc_default_image_9_16).load(bean.getResourcePath()).into(imageView);
    }

    /**
     * The colour is reset on every bind because a reused vote-message row may have left the theme
     * colour on this view.
     */
    private void handleTxtMsg(TextView textView, MessageBean bean) {
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.common_title));
        textView.setText(bean.getTxt());
    }
}
