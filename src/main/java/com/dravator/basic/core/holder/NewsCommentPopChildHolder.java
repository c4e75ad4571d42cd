/*
 * Binds one child reply inside a comment's nested list, using a ShrinkTimerTextView that combines
 * a name header, the reply text and a time. Rows with an id are real replies. For them a header is
 * built from the author and, where relevant, the replied-to user, and after layout the view is
 * filled in expanded or collapsed form. Rows without an id show their text alone, with a styled
 * tail. Clicks and expansion are reported through the owning adapter's ChildListener, so expand
 * state is written back to the bean by whoever installed it.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.support.DateUtils;

import news.reporter.CommentAdapter;

import itemholder.BaseItemHolder;

public class NewsCommentPopChildHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {


    public NewsCommentPopChildHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(24)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean data, int position) {
        CommentAdapter adapter = getAdapter();
        ShrinkTimerTextView contentView = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        String time = DateUtils.formatTime(data.getCreateTime(), false);
        String headText;
        // A reply whose replyId equals its first comment id answers the top comment, so only
        // "name：" is shown. Otherwise the replied-to user is added after the reply label, which is
        // wrapped in tabs, unless that name is empty.
        if (TextUtils.equals(data.getFirstCommentId(), data.getReplyId())) {
            headText = String.format("%s%s", data.getUsername(), "：");
        } else {
            if (TextUtils.isEmpty(data.getReplyUsername())) {
                headText = String.format("%s%s", data.getUsername(), "：");
            } else {
                headText = String.format("%s%s%s%s", data.getUsername(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", data.getReplyUsername(), "：");
            }
        }
        if (!TextUtils.isEmpty(data.getId())) {
            //设置头部固定文字开始及结尾大小
            contentView.setHeadContentLength(headText.length());
            contentView.setTime(time);
            //文字展开收起判断
            contentView.post(() -> {
                contentView.setViewWidth(contentView.getWidth());
                // isHasExpand is set through the ChildListener's onExpand, so a reply the user
                // expanded stays expanded when rebound.
                if (data.isHasExpand()) {
                    contentView.setExpandText(headText + content);
                } else {
                    contentView.setCloseText(headText + content);
                }
                // Three or more lines install the toggle listener, which handles both body clicks
                // and expansion; shorter text gets a plain click listener. Both paths do nothing
                // when the adapter has no ChildListener.
                if (contentView.getLineCount() >= 3) {
                    contentView.setContentListener(new ShrinkTimerTextView.ContentToggleListener() {
                        @Override
                        public void onContentClick() {
                            if (adapter.getChildListener() != null) {
                                adapter.getChildListener().onItemClick(position, data);
                            }
                        }

                        @Override
                        public void onExpand() {
                            if (adapter.getChildListener() != null) {
                                adapter.getChildListener().onExpand(position, data);
                            }
                        }
                    });

                } else {
                    contentView.setOnClickListener(v -> {
                        if (adapter.getChildListener() != null) {
                            adapter.getChildListener().onItemClick(position, data);
                        }
                    });
                }
            });
        } else {
            SpannableString ss = new SpannableString(content);
            // The first six characters keep the normal style. From index 6 to the end, the text is
            // shrunk to 70% and coloured grey.
            ss.setSpan(new RelativeSizeSpan(0.7f), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setText(ss);
        }
    }
}
