/*
 * Binds one comment row: avatar, author, region, date, reply count, praise state and the comment
 * text. When the comment answers someone other than the first comment, the text is prefixed with
 * the author and the reply target. The text goes into a ShrinkTextView after layout so its width
 * is known, and it is always shown collapsed. Clicks on the reply action and the praise count go
 * to the adapter's item view click listener with the position.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.ImageLoader;
import util.StringUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.support.DateUtils;

import news.reporter.CommentAdapter;

import itemholder.BaseItemHolder;

public class NewsCommentDetailHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {
    public NewsCommentDetailHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean data, int position) {
        final Context context = helper.getContext();

        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, helper.getImageView(R.id.iv_head), data.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        final TextView tvReply = helper.getTextView(R.id.iv_comment_action);
        // A zero reply count shows an empty label rather than "0". The label appears only when the
        // adapter enables replies.
        tvReply.setText(data.getChildNum() == 0 ? "" : "" + data.getChildNum());
        tvReply.setVisibility(getAdapter().isShowReply() ? View.VISIBLE : View.GONE);
        final String userName = data.getUsername();
        if (TextUtils.isEmpty(userName)) {
            // INVISIBLE keeps the name's space in the layout, so the rest of the row does not
            // shift.
            helper.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            helper.setTextOrHide(R.id.tv_user_name, userName);
        }

        final String region = data.getRegion();
        if (TextUtils.isEmpty(region)) {
            helper.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            helper.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The region is shown through the from_format string resource.
            helper.setTextOrHide(R.id.tv_comment_ip, helper.getContext().getString(R.string.from_format, region));
        }
        helper.setTextOrHide(R.id.tv_comment_date, DateUtils.formatTime(data.getCreateTime(), false));
        final String content;
        if (TextUtils.isEmpty(data.getTxt())) {
            content = data.getContent();
        } else {
            content = data.getTxt();
        }
        String header = "";
        final TextView tvPariseCount = (TextView) helper.findView(R.id.tv_comment_praise);
        int praiseUpIcon = R.drawable.ic_news_praise_xs;
        Drawable drawable;
        // An isPraise of 0 uses the plain icon and the comment text colour. Any other value uses
        // the selected icon tinted with the theme colour, and the count text takes that same
        // colour.
        if (data.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(helper.getContext(), praiseUpIcon);
            tvPariseCount.setTextColor(helper.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            praiseUpIcon = R.drawable.ic_news_praise_selected_xs;
            final int color = AppThemeInstance.getInstance().getThemeColor();
            drawable = ContextCompat.getDrawable(helper.getContext(), praiseUpIcon);
            if (drawable != null) {
                // SRC_ATOP paints the theme colour over the icon's opaque pixels only, so the icon
                // keeps its shape.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tvPariseCount.setTextColor(color);
        }
        // The intrinsic-bounds variant sizes the icon itself, so no setBounds call is needed here.
        tvPariseCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPariseCount.setText(StringUtils.formatCount(data.getPraiseNum()));

        final ShrinkTextView tvContent = (ShrinkTextView) helper.getView(R.id.tv_comment_content);
// 判断是一级评论还是二级评论
        if (!TextUtils.equals(data.getReplyId(), data.getFirstCommentId())) {
            // The header holds the author, the reply word and the target name. It stays empty when
            // replyId equals firstCommentId, and then the body is shown alone with a head length
            // of 0.
            header = String.format("%s%s%s%s", (userName == null ? "" : userName) + "\t", helper.getContext().getString(R.string.string_comment_reply) + "\t", data.getReplyUsername(), "：");
        }
        final String realContent;
        if (TextUtils.isEmpty(header)) {
            tvContent.setHeadContentLength(0);
            realContent = content;
        } else {
            int headContentLength = 0;
            if (!TextUtils.isEmpty(data.getUsername())) {
                headContentLength = data.getUsername().length();
            }
            tvContent.setHeadContentLength(headContentLength);
            realContent = String.format("%s%s", header, content);
        }
        // Width is read after layout, and the text is always set collapsed; this holder never
        // calls setExpandText.
        tvContent.post(() -> {
            tvContent.initWidth(tvContent.getWidth());

            tvContent.setCloseText(realContent);

        });

        // Listeners are attached only when the adapter has an item click listener at bind time.
        // The callback receives the tapped view, so the listener can tell the reply action from
        // the praise count.
        if (getAdapter().getItemViewClickListener() != null) {
            helper.getView(R.id.iv_comment_action).setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position));
            tvPariseCount.setOnClickListener(view -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), view, position);

            });
        }

    }
}
