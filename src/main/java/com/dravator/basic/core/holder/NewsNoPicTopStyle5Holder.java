/*
 * Variant of the text-only news row for pinned items that restyles the pin label and shows the
 * title in full. The label is hidden entirely when the adapter is a HideTopNewsListAdapter whose
 * isHideTop() returns true. The title is rendered from HTML with no line limit.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import lj.ExposureTracker;

import news.reporter.HideTopNewsListAdapter;
import news.reporter.NewsListAdapter;

/**
 * 无图置顶类型holder
 */
public class NewsNoPicTopStyle5Holder extends NewsNoPicHolder {

    public NewsNoPicTopStyle5Holder(news.reporter.NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.setBottomInfo(holder, newsItemBean, position);
        //去除资讯置顶标志
        View topView = holder.getTextView(R.id.tv_top);
        if (topView != null) {
            news.reporter.NewsListAdapter parentAdapter = getAdapter();
            // Other adapter types keep the label as the parent left it.
            if (parentAdapter instanceof HideTopNewsListAdapter) {
                if (((HideTopNewsListAdapter) parentAdapter).isHideTop()) {
                    topView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setThemeColor(XYBaseViewHolder holder) {
        super.setThemeColor(holder);

        TextView tvTitle = holder.getTextView(R.id.tv_top);
        if (null != tvTitle) {
            // Sets a fixed text colour, no badge background and 12sp text. These run after the
            // parent's theme call, so these values win.
            tvTitle.setTextColor(Color.parseColor("#B80011"));
            tvTitle.setBackground(null);
            tvTitle.setTextSize(12);
        }
    }

    @Override
    public void setTitle(XYBaseViewHolder holder, final NewsItemBean item, int position) {
        SpannableTextView textView = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        // Layouts without a title view are left untouched.
        if (textView == null) {
            return;
        }
        // Radio/TV items are not exposure-tracked.
        if (!item.isRadioAndTelevision()) {
            ExposureTracker.track(textView, item.getId());
        }
        textView.setText(Html.fromHtml(item.getTitle()));
        // Unlimited lines, so a long pinned title is never cut short.
        textView.setMaxLines(Integer.MAX_VALUE);
    }
}
