/*
 * Binds a news item whose cover image can use a per-channel aspect ratio. The constructor reads
 * the ratio and channel id once from the adapter when it is a NewsChannelAdapter; otherwise both
 * stay null. bindData sets the title, registers it for exposure tracking, loads the
 * channel-specific cover with a placeholder matched to the ratio, and shows a duration badge for
 * one content type. All other type-specific bind hooks are empty, so bindData does all the
 * rendering.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import image.RatioImageHelper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.support.DateUtils;
import lj.ExposureTracker;

import adapter.NewsChannelAdapter;
import news.reporter.NewsListAdapter;

/**
 * 自定义比例封面样式
 */
public class NewsCustomRatioHolder extends NewsViewHolder {

    /**
     * Null unless the adapter is a NewsChannelAdapter; it is then passed through as is, both as
     * the layout ratio and to the placeholder lookup.
     */
    private String customRatio;
    private String channelId;

    public NewsCustomRatioHolder(NewsListAdapter mAdapter) {
        super(mAdapter);
        // Read once at construction, so the holder keeps the adapter's values from that moment.
        if (mAdapter instanceof NewsChannelAdapter) {
            customRatio = ((NewsChannelAdapter) mAdapter).getCustomRatio();
            channelId = ((NewsChannelAdapter) mAdapter).getChannelId();
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Corner radius is applied on every bind before anything else.
        holder.setRadius(4);
        holder.setTextOrHide(R.id.tv_news_title, data.getTitle());
        TextView textView = (TextView) holder.getView(R.id.tv_news_title);
        // Ties the title view to the item id for exposure tracking.
        ExposureTracker.track(textView, data.getId());
        RCImageView imageView = (RCImageView) holder.getView(R.id.iv_news_pic);
        // Only a non-empty ratio string overrides the constraint dimension ratio; otherwise the
        // ratio from the layout resource stays.
        if (!TextUtils.isEmpty(customRatio)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            lp.dimensionRatio = customRatio;
        }
        // The cover is chosen by channel id, and the placeholder is picked for the same ratio,
        // which may be null.
        holder.setImage(R.id.iv_news_pic, data.getChannelCoverImg(channelId), RatioImageHelper.getInstance().getPlaceholder(customRatio));
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_duration);
        // Content type 4 shows the badge, with the duration read from the article bean and
        // formatted; every other type hides it.
        if (data.getContentType() == 4) {
            linearLayout.setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_duration, DateUtils.formatDuration(data.getArticleBean().getDuration()));
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These hooks do nothing here; this holder renders everything in bindData.
     */
    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean item, int position) {
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean item, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean item, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean item, int position) {
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }
}
