/*
 * Builds the flash-news card of the recommended feed. For content type 20 it fills a ViewFlipper
 * with one inflated title row per entry in the StyleCardBean's content list, then starts it.
 * Tapping a row opens that item and records a click statistic. Tapping the picture or the more
 * link opens the flash list page, passing the whole style card as a parcelable.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.support.NavigationHelper;

import java.util.List;

import news.reporter.NewsListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

/**
 * 首页推荐-快讯模块
 */
public class NewsRecommendFlashCKHolder extends NewsCardViewHolder {
    /**
     * Flipper from the most recent bind. initView relies on bindData assigning it first.
     */
    private ViewFlipper notice_vf;

    public NewsRecommendFlashCKHolder(news.reporter.NewsListAdapter adapter) {
        super(adapter);
    }

    private void initView(List<NewsItemBean> list, XYBaseViewHolder holder) {
        // Old rows are removed so that a rebind does not pile up entries.
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_flash_ck, null);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(list.get(i).getTitle(true));
                // A copy of i for the lambda. The click reads the item from the list passed in at
                // bind time.
                int index = i;
                view.setOnClickListener(v -> {
                    NewsItemBean item = list.get(index);
                    NavigationHelper.openNews(holder.getContext(), item);
                    StatisticsManager.getInstance().onNewsClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
                });
                notice_vf.addView(view);
            }
        }
    }

    /**
     * Chooses a cover by content type: article or activity use the article bean, type 6 the topic
     * bean, type 7 the live bean, and subscriptions the media bean. Anything else returns an empty
     * string.
     */
    public String getImg(NewsItemBean newsItemBean) {
        if (newsItemBean.isArticle() || newsItemBean.isActivity()) {
            return newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 6) {
            return newsItemBean.getTopicBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 7) {
            return newsItemBean.getLiveBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()) {
            return newsItemBean.getMediaBean().getCoverImg_s();
        } else {
            return "";
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean != null && newsItemBean.getContentType() == 20) {
            StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
            notice_vf = (ViewFlipper) holder.findView(R.id.homepage_notice_vf);
            initView(styleCardBean.getContentList(), holder);
            // Flipping is started even when the list has one row or none.
            notice_vf.startFlipping();
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity")
                        .withParcelable("styleCardBean", styleCardBean).navigation();
            });
            holder.getView(R.id.tv_more).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity")
                        .withParcelable("styleCardBean", styleCardBean).navigation();
            });
        }
    }
}
