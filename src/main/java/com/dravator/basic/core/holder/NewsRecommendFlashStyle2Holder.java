/*
 * Variant of the flash-news card that lists the content entries in a RecyclerView through
 * NewsFlashAdapter instead of a flipper. For content type 20, the picture and the more link both
 * open the flash list page with the style card. A tap on a list row opens that item and records a
 * click statistic.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.support.NavigationHelper;
import app.support.RecyclerViewHelper;

import java.util.List;

import news.reporter.NewsFlashAdapter;
import news.reporter.NewsListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

/**
 * 首页推荐-快讯模块-样式2
 */
public class NewsRecommendFlashStyle2Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle2Holder(news.reporter.NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Routes to the flash list page, passing the whole style card under the key styleCardBean.
     */
    private void skipToNewsFlashDetail(StyleCardBean styleCardBean) {
        ARouter.getInstance().build("/news/NewsFlashActivity")
                .withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean != null && newsItemBean.getContentType() == 20) {
            final StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> skipToNewsFlashDetail(styleCardBean));

            holder.getView(R.id.tv_more).setOnClickListener(v -> skipToNewsFlashDetail(styleCardBean));

            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.rv_flash);
            List<NewsItemBean> contentList = styleCardBean.getContentList();
            if (contentList != null && !contentList.isEmpty()) {
                NewsFlashAdapter mAdapter;
                // A recycled row keeps its adapter, which is reused with only its data replaced. A
                // new adapter is attached only on the first bind.
                if (mRecyclerView.getAdapter() != null) {
                    mAdapter = (NewsFlashAdapter) mRecyclerView.getAdapter();
                } else {
                    mAdapter = new NewsFlashAdapter(holder.getContext());
                    mRecyclerView.setAdapter(mAdapter);
                }

                mAdapter.setData(true, contentList);

                // The listener is set again on each bind so it reads the current contentList.
                // position1 indexes that list, which setData has just installed.
                mAdapter.setOnItemClickListener((position1, payload, mView) -> {
                    NewsItemBean item = contentList.get(position1);
                    NavigationHelper.openNews(holder.getContext(), item);
                    StatisticsManager.getInstance().onNewsClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
                });
            } else {
                mRecyclerView.setAdapter(null);
            }
            // Runs on every type-20 bind, even when the content list is empty and the adapter was
            // cleared.
            RecyclerViewHelper.Companion.setup(mRecyclerView);
        }
    }
}
