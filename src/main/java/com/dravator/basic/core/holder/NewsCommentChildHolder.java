/*
 * Builds the text of one reply in a comment thread and hands it to a ShrinkTextView. That view
 * needs its measured width, so the text is set in a post callback after layout. The shown line
 * joins the author, an optional reply target and the comment body. Taps are forwarded to the
 * adapter's comment click listener with the position and the bean.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import news.reporter.CommentAdapter;

import itemholder.BaseItemHolder;

public class NewsCommentChildHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {
    public NewsCommentChildHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean data, int position) {
        final ShrinkTextView tvContent = (ShrinkTextView) helper.getView(R.id.tv_comment_child_content);
        // Rows in view-all-replies mode use size 12 with the secondary text colour. Other rows use
        // size 16 with the main black theme colour.
        if (data.isViewAllReplies()) {
            tvContent.setTextSize(12);
            tvContent.setContentColor(R.color.theme_second_text_color);
        } else {
            tvContent.setTextSize(16);
            tvContent.setContentColor(R.color.theme_black);

        }
        final String content;
        final String realContent;
        // txt is used when present, and content only when txt is empty.
        if (TextUtils.isEmpty(data.getTxt())) {
            realContent = data.getContent();
        } else {
            realContent = data.getTxt();
        }
        final String id = data.getId();
        // Items without an id show the body alone. When the reply target is the thread's first
        // comment, the prefix is the name plus "："; otherwise it is the name, the
        // string_comment_reply word between tabs, the target name and "：".
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals(data.getFirstCommentId(), data.getReplyId())) {
                final String prefix = String.format("%s%s", data.getUsername(), "：");
                content = String.format("%s%s", prefix, realContent);
            } else {
                final String prefix = String.format("%s%s%s%s", data.getUsername(), "\t" + helper.getContext().getString(R.string.string_comment_reply) + "\t", data.getReplyUsername(), "：");
                content = String.format("%s%s", prefix, realContent);
            }
        } else {
            content = realContent;
        }
        // Only the author's name length is passed as the head length, even when a reply word and
        // target name follow it.
        int headContentLength = 0;
        if (!TextUtils.isEmpty(data.getUsername())) {
            headContentLength = data.getUsername().length();
        }
        tvContent.setHeadContentLength(headContentLength);


        // getWidth is zero before layout, so width setup and text assignment wait for this post.
        tvContent.post(() -> {
            tvContent.initWidth(tvContent.getWidth());
            if (data.isHasExpand()) {
                tvContent.setExpandText(content);
            } else {
                tvContent.setCloseText(content);
            }

            // Text of three or more lines gets the shrink listener, which separates content taps
            // from expand taps. Shorter text gets only a plain click that reports a content tap.
            if (tvContent.getLineCount() >= 3) {
                tvContent.setContentListener(new ShrinkTextView.ShrinkTextListener() {
                    @Override
                    public void onContentClick() {
                        if (getAdapter().getCommentClickListener() != null)
                            getAdapter().getCommentClickListener().onCommentClick(position, data);

                    }

                    @Override
                    public void onExpandClick() {
                        if (getAdapter().getCommentClickListener() != null)
                            getAdapter().getCommentClickListener().onCommentExpand(position, data);
                    }
                });
            } else {
                tvContent.setOnClickListener(view -> {
                    if (getAdapter().getCommentClickListener() != null)
                        getAdapter().getCommentClickListener().onCommentClick(position, data);
                });
            }

        });

    }
}
