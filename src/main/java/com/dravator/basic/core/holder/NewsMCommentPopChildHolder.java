/*
 * Binds one reply line inside a comment popup. It builds a prefix from the commenter's name,
 * adding a reply marker and the target's name when there is a target. For comments with an id it
 * hands the prefix, text and time to ShrinkTimerTextView after layout and wires expand/close or
 * click callbacks to the adapter's comment listener. Comments without an id are shown as styled
 * plain text with no callbacks.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import app.support.DateUtils;

import news.reporter.CommentAdapter;

import itemholder.BaseItemHolder;

public class NewsMCommentPopChildHolder extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(final XYBaseViewHolder holder, MNewsCommentResponse data, final int position) {

        final CommentAdapter adapter = getAdapter();
        final ShrinkTimerTextView contentTV = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);

        final String text = data.getContent();
        final String time = DateUtils.formatTime(data.getCreateTime(), false);

        String prefix;
        // Level 2 comments and replies with no target name get only the user name and a full-width
        // colon. Other replies read user name, tab, the reply string resource, tab, target name,
        // colon.
        if (data.getLevel() == 2) {
            prefix = String.format("%s%s", data.getUserName(), "：");
        } else if (TextUtils.isEmpty(data.getBeCommentName())) {
            prefix = String.format("%s%s", data.getUserName(), "：");
        } else {
            prefix = String.format("%s%s%s%s", data.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", data.getBeCommentName(), "：");
        }

        if (!TextUtils.isEmpty(data.getId())) {
            // The prefix length tells the view how many leading characters of the combined text
            // are the prefix.
            contentTV.setHeadContentLength(prefix.length());
            contentTV.setTime(time);
            final String finalContent = prefix;
            // Deferred with post so getWidth returns the laid-out width instead of 0 on a freshly
            // bound row; the width is set before the text.
            contentTV.post(() -> {
                contentTV.setContentWidth(contentTV.getWidth());
                // The item's stored expand flag picks whether the text is set in expanded or
                // collapsed form.
                if (data.isHasExpand()) {
                    contentTV.setExpandText(finalContent + text);
                } else {
                    contentTV.setCloseText(finalContent + text);
                }
                // Only text of three or more lines gets the toggle listener: expanding reports
                // onItemClick and collapsing reports onItemExpand, each with the row position and
                // comment. Shorter text gets a plain click that reports onItemClick.
                if (contentTV.getLineCount() >= 3) {
                    contentTV.setContentListener(new ShrinkTimerTextView.ContentToggleListener() {
                        @Override
                        public void onExpand() {
                            if (adapter.getCommentListener() != null) {
                                adapter.getCommentListener().onItemClick(position, data);
                            }
                        }

                        @Override
                        public void onClose() {
                            if (adapter.getCommentListener() != null) {
                                adapter.getCommentListener().onItemExpand(position, data);
                            }
                        }
                    });
                } else {
                    contentTV.setOnClickListener(v -> {
                        if (adapter.getCommentListener() != null) {
                            adapter.getCommentListener().onItemClick(position, data);
                        }
                    });
                }
            });
        } else {
            final SpannableString spanString = new SpannableString(text);
            spanString.setSpan(new RelativeSizeSpan(0.8f), 6, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(0.8f), 6, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentTV.setText(spanString);
        }
    }
}
