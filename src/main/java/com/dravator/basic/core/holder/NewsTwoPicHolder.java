/*
 * Lays out a news row that shows two cover pictures and fills them from whichever payload the item
 * carries: article, activity, party news, subscription, topic or live. resetView prepares the row:
 * it passes the theme's list-view ratio to ImageLoader for both picture views, wires the close
 * button and hides the subscribe and live-state views. Each type-specific bind method then sets
 * the two images and turns on only the extra views that type needs. setAdapterType adjusts the
 * close button and praise count according to the adapter's list type.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import util.ImageLoader;
import app.support.NavigationHelper;

import news.reporter.NewsListAdapter;

public class NewsTwoPicHolder extends NewsViewHolder {


    public NewsTwoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.resetView(holder, data, position);
        // Both picture views get the same ratio from the theme config, so the two images keep a
        // matching shape.
        ImageView ivPic1 = holder.getView(R.id.iv_news_pic1);
        ImageView ivPic2 = holder.getView(R.id.iv_news_pic2);
        holder.setRadius(3);
        String ratio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
        ImageLoader.getInstance().loadImage(holder.getContext(), ivPic1, ratio);
        ImageLoader.getInstance().loadImage(holder.getContext(), ivPic2, ratio);
        // The listener captures the position given at bind time and reports the click through the
        // adapter's item click listener, if one is set.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemClickListener() != null) {
                getAdapter().getItemClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // Hidden on every reset so a row that last showed a subscription or live item does not
        // keep these views; only bindSubscribe and bindLive turn them back on.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // Activity items reuse the article binding, so they read their two covers from
        // getArticleBean().
        bindArticle(holder, itemBean, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        NewsArticleBean newsArticleBean = itemBean.getArticleBean();
        holder.setImageDefault(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder viewHolder, NewsItemBean data, int position) {
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // Requires the picture list to hold at least two entries when the bean is present, since
        // indexes 0 and 1 are read directly; a null bean leaves both images as resetView set them.
        NewsRecommBean newsRecommBean = itemBean.getNewsRecommBean();
        if (null != newsRecommBean) {
            holder.setImageDefault(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImageDefault(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        }
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // In subscribe mode the media info strip is hidden; in every other mode it is shown and
        // opens the media page when tapped.
        if (getAdapter().isSubscribeMode()) {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        // The media bean is dereferenced without a null check, so a subscribe item must always
        // carry one.
        MediaBean mediaBean = itemBean.getMediaBean();
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> NavigationHelper.openMedia(mediaBean));
        holder.setImageDefault(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        NewsTopicBean newsTopicBean = itemBean.getTopicBean();
        holder.setImageDefault(R.id.iv_news_pic1, newsTopicBean.getmCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, newsTopicBean.getmCoverImg2_s());
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        NewsLiveBean liveBean = itemBean.getLiveBean();
        holder.setImageDefault(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());

        ImageView ivState = (ImageView) holder.findView(R.id.iv_live_state);
        ivState.setVisibility(View.VISIBLE);
        // State 1 shows the notice icon and, only for list type 111, an appointment button:
        // isAppointment 1 gives the grey, unselected "已预约" label and 0 gives the white, selected
        // "预约" label, while any other value leaves the button text unchanged. States 2 and 3 only
        // swap the state icon.
        if (liveBean.getState() == 1) {
            ivState.setImageResource(R.drawable.ic_live_notice);
            if (getAdapter().getListType() == NewsListAdapter.TYPE_MEDIA) {
                if (liveBean.getIsAppointment() == 1) {
                    holder.getTextView(R.id.tv_two_appointment).setText("已预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(false);

                } else if (liveBean.getIsAppointment() == 0) {
                    holder.getTextView(R.id.tv_two_appointment).setText("预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(true);
                }
            } else {
                holder.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (liveBean.getState() == 2) {
            ivState.setImageResource(R.drawable.ic_live_living2);
        } else if (liveBean.getState() == 3) {
            ivState.setImageResource(R.drawable.ic_live_review);
        }
        // The listener is attached whatever the state, and taps go through the same adapter item
        // click listener as the close button.
        holder.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getItemClickListener() != null) {
                getAdapter().getItemClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // The close button shows only when listType is 107 and the item is not fixed. For example,
        // listType 107 with a non-fixed item shows it, and any other list type hides it.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == NewsListAdapter.TYPE_CLOSEABLE && !itemBean.isFixed() ? View.VISIBLE : View.GONE);
        if (getAdapter().listType == NewsListAdapter.TYPE_MEDIA) {
            TextView praiseCount = holder.getTextView(R.id.tv_praise_count);
            praiseCount.setVisibility(View.VISIBLE);
            praiseCount.setText(StringUtils.formatCount(itemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (itemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws a drawable at its own bounds, so they are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
