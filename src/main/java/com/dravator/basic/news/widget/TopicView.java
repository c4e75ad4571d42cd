/*
 * One channel of a topic page, stacked with the others in the page's scroll view: its index among
 * the channels and, once topicBean is set, the channel's name as the section title above the titles
 * of its articles; a tap on one opens the article.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import app.support.NavigationHelper;

public class TopicView extends LinearLayout {

    public final int index;
    private TopicChannelBean topicBean;
    public final TextView titleView;

    public TopicView(Context context, int index) {
        super(context);
        this.index = index;
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        int pad = Math.round(15 * density);
        titleView.setPadding(pad, Math.round(12 * density), pad, Math.round(8 * density));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TopicChannelBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicChannelBean topicBean) {
        this.topicBean = topicBean;
        titleView.setText(topicBean == null ? "" : topicBean.getName());
        removeViews(1, getChildCount() - 1);
        if (topicBean == null) {
            return;
        }
        int pad = Math.round(15 * getResources().getDisplayMetrics().density);
        for (NewsItemBean item : topicBean.getContentList()) {
            TextView row = new TextView(getContext());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setText(item.getTitle());
            row.setOnClickListener(v -> NavigationHelper.openNewsDetail(getContext(), item));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
