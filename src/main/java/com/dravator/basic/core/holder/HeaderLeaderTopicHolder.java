/*
 * Binds a channel header block that lists news items in a nested RecyclerView. Tapping an item
 * opens its detail page and records a click statistic with the item's id, title, channel id and
 * channel name.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.support.NavigationHelper;

import java.util.List;

import news.reporter.ChannelNavAdapter;
import news.reporter.LeaderTopicAdapter;

import statistics.StatisticsManager;

import itemholder.BaseItemHolder;

/**
 * 领导专题
 **/
public class HeaderLeaderTopicHolder extends BaseItemHolder<ChannelNavAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelNavAdapter listener) {
        super(listener);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // Unchecked cast: item data must hold NewsItemBean elements, or reading one inside the
        // click handler fails.
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        LeaderTopicAdapter leaderTopicAdapter = null;
        // The adapter is created once per RecyclerView; later binds reuse it and only swap in the
        // new list.
        if (recyclerView.getAdapter() == null) {
            leaderTopicAdapter = new LeaderTopicAdapter(newsItemBeans);
            recyclerView.setAdapter(leaderTopicAdapter);
        } else {
            leaderTopicAdapter = (LeaderTopicAdapter) recyclerView.getAdapter();
            leaderTopicAdapter.setData(newsItemBeans);
        }
        // The listener is replaced on every bind and captures this bind's list, so position1
        // indexes the data currently shown.
        leaderTopicAdapter.setOnItemClickListener((adapter, view, position1) -> {
            NewsItemBean newsItemBean = newsItemBeans.get(position1);
            NavigationHelper.openNewsDetail(holder.getContext(), newsItemBean);
            // 统计新闻点击数据
            StatisticsManager.getInstance().recordNewsClick(newsItemBean.getId(), 
                    newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        });
    }
}
