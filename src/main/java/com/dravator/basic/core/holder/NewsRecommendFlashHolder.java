/*
 * Variant of the flash-news card that also shows the card logo and a live counter. For content
 * type 20 it loads the logo with Glide and sets the counter badge from getLiveCount(). It then
 * fills a ViewFlipper with one title row per content entry, flipping only when there is more than
 * one. Row taps open the item and record a click statistic, and the logo opens the flash list page
 * with the style card.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.support.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import news.reporter.NewsListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

/**
 * 首页推荐-快讯模块
 */
public class NewsRecommendFlashHolder extends NewsCardViewHolder {
    /**
     * Assigned on each bind and used by initView, which must run after the assignment.
     */
    private ViewFlipper notice_vf;
    /**
     * Starts empty and is replaced by the card's list on every type-20 bind.
     */
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashHolder(news.reporter.NewsListAdapter adapter) {
        super(adapter);
    }

    private void initView(List<NewsItemBean> list, XYBaseViewHolder holder) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            // A single row gives nothing to flip between, so flipping is stopped; two or more rows
            // start it.
            if (list.size() == 1) {
                notice_vf.stopFlipping();
            } else {
                notice_vf.startFlipping();
            }
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(list.get(i).getTitle(true));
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
            ImageView iv_news_pic = (ImageView) holder.findView(R.id.iv_news_pic);
            TextView tv_broadcast_num = holder.getTextView(R.id.tv_broadcast_num);
            Glide.with(iv_news_pic.getContext()).load(styleCardBean.getLogo()).into(iv_news_pic);
            contentList = styleCardBean.getContentList();
            // A live count of 0 hides the divider, the broadcast area and the counter together.
            int visibility = newsItemBean.getLiveCount() == 0 ? View.GONE : View.VISIBLE;
            holder.setViewVisibility(R.id.view_line, visibility);
            holder.setViewVisibility(R.id.rl_broadcast, visibility);
            tv_broadcast_num.setVisibility(visibility);
            // Counts above 99 display as "99", so 150 shows 99; smaller counts are shown as they
            // are.
            tv_broadcast_num.setText(newsItemBean.getLiveCount() > 99 ? "99" : String.valueOf(newsItemBean.getLiveCount()));
            initView(contentList, holder);
            LinearLayout ll_breaking_news = (LinearLayout) holder.getView(R.id.ll_breaking_news);
            holder.getTextView(R.id.tv_breaking_news);
            // The breaking-news row and its divider are always hidden in this card.
            holder.getView(R.id.line).setVisibility(View.GONE);
            ll_breaking_news.setVisibility(View.GONE);
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity")
                        .withParcelable("styleCardBean", styleCardBean).navigation();
            });
            holder.getView(R.id.rl_broadcast).setOnClickListener(v -> {
            });
        }
    }
}
