/*
 * Binds a subscribe Q&A card on top of the card holder. After the parent bind, items flagged as
 * subscribe Q&A get the bottom info row. Their title becomes the question content, a pinned tag
 * appears when getIsTop is nonzero, and the time slot shows the creation time with the source
 * label hidden.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

import app.support.DateUtils;

import news.reporter.NewsListAdapter;

public class NewsSubscribeQAHolder extends NewsCardViewHolder {

    public NewsSubscribeQAHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        if (item != null) {
            // Items not flagged as Q&A, or lacking a Q&A bean, keep only what the parent bind and
            // bottom info set.
            if (item.isSubscribeQA()) {
                setBottomInfo(holder, item, position);
                SubscribeQABean subscribeQABean = item.getSubscribeQABean();
                if (null != subscribeQABean) {
                    holder.setTextOrHide(R.id.tv_title, subscribeQABean.getContent());
                    if (item.getIsTop() == 0) {
                        holder.setViewVisibility(R.id.tv_top, View.GONE);
                    } else {
                        holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                    }
                    holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatTime(subscribeQABean.getCreateTime(),false,false));
                    holder.setViewVisibility(R.id.tv_news_source, View.GONE);
                }
            }
        }
    }

}
