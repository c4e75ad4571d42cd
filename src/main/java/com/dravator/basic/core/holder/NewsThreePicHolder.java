/*
 * Fills the three thumbnail slots of a three-picture news row, with one bind method per content
 * source. Each method reads three cover URLs from its own bean into iv_news_pic1 to iv_news_pic3,
 * and the radio/TV path also fills the tag, channel and source texts. resetView sizes the three
 * images from the theme's list-view ratio, hides the play icon and subscribe header, and shows a
 * close button only for adapter type 107 on items that are not fixed. setAdapterType binds the tag
 * view and handles the praise counter for adapter type 111.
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
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import support.ImageSizeHelper;

import app.support.DateUtils;

import news.reporter.NewsListAdapter;

public class NewsThreePicHolder extends NewsViewHolder {

    public NewsThreePicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // Expects the item to carry an article bean. The small cover variants fill the three slots
        // in order.
        NewsArticleBean data = item.getArticleBean();
        holder.setImageDefault(R.id.iv_news_pic1, data.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, data.getMCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, data.getMCoverImg3_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsArticleBean data = item.getArticleBean();
        holder.setImageDefault(R.id.iv_news_pic1, data.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, data.getMCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, data.getMCoverImg3_s());

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsLiveBean data = item.getLiveBean();
        holder.setImageDefault(R.id.iv_news_pic1, data.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, data.getMCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, data.getMCoverImg3_s());
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsRecommBean newsRecommBean = item.getNewsRecommBean();
        if (newsRecommBean != null) {
            // Expects a picture list with at least three entries. The first three go to the slots
            // in order, and any further pictures are ignored.
            holder.setImageDefault(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImageDefault(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
            holder.setImageDefault(R.id.iv_news_pic3, newsRecommBean.getPicList().get(2));
        }
    }
    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean item, int position) {
        RadioTelevisionBean data = item.getRadioTelevisionBean();
        holder.setImageDefault(R.id.iv_news_pic1, data.getmCoverImg1());
        holder.setImageDefault(R.id.iv_news_pic2, data.getmCoverImg2());
        holder.setImageDefault(R.id.iv_news_pic3, data.getmCoverImg3());
        bindTagView(holder,item);
        // Types 22 and 23 put the channel name in the time slot, with a TV label for 22 and a
        // radio label for 23 in the source slot. Every other type shows the formatted creation
        // time and leaves the source slot untouched.
        if (item.getContentType() == 22 || item.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, data.getChannelName());
            if(item.getContentType() == 22){
                holder.setTextOrHide(R.id.tv_news_source,holder.getActivity().getResources().getString(R.string.news_item_tv));
            }else {
                holder.setTextOrHide(R.id.tv_news_source,holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatTime(data.getCreatetime(),false,false));
        }

    }
    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean item, int position) {
        MediaBean data = item.getMediaBean();
        holder.setImageDefault(R.id.iv_news_pic1, data.getCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, data.getCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, data.getCoverImg3_s());
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean topicBean = item.getTopicBean();
        holder.setImageDefault(R.id.iv_news_pic1, topicBean.getmCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, topicBean.getmCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, topicBean.getmCoverImg3_s());
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean item, int position) {
        UarDataBean data = item.getUarDataBean();
        if (data != null) {
            ImageView iv_news_pic1 = (ImageView) holder.getView(R.id.iv_news_pic1);
            ImageView iv_news_pic2 = (ImageView) holder.getView(R.id.iv_news_pic2);
            ImageView iv_news_pic3 = (ImageView) holder.getView(R.id.iv_news_pic3);
            // The three views are resized from the theme ratio before loading, so the images load
            // into views already sized for this row.
            String listviewRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
            ImageSizeHelper.getInstance().setThreePicSize(holder.getContext(), iv_news_pic1, iv_news_pic2,
                    iv_news_pic3, listviewRatio);
            holder.setImageDefault(R.id.iv_news_pic1, data.getmCoverImg1_s());
            holder.setImageDefault(R.id.iv_news_pic2, data.getmCoverImg2_s());
            holder.setImageDefault(R.id.iv_news_pic3, data.getmCoverImg3_s());
        }
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The parent reset runs first, and the steps below then apply the three-picture layout on
        // top of it.
        super.resetView(holder, item, position);
        holder.setRadius(3);
        ImageView iv_news_pic1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView iv_news_pic2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView iv_news_pic3 = (ImageView) holder.getView(R.id.iv_news_pic3);
        String listviewRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
        ImageSizeHelper.getInstance().setThreePicSize(holder.getContext(), iv_news_pic1, iv_news_pic2,
                iv_news_pic3, listviewRatio);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        // The close button is visible only in adapter type 107 and only for items that are not
        // fixed. The click listener is wired either way and reports this position.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().adapterType == NewsListAdapter.TYPE_CLOSEABLE && !item.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        // The subscribe header is hidden on every three-picture row.
        holder.setViewVisibility(R.id.ll_subscribe_info,View.GONE);
    }

    /**
     * 不同listview的类型对应item内容
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean item, int position) {
        bindTagView(holder,item);

        // For type 111, the praise counter gets the formatted media praise count and a filled or
        // empty praise icon. setBounds is needed because setCompoundDrawables draws with the
        // drawable's own bounds, which are empty until set.
        if (getAdapter().adapterType == NewsListAdapter.TYPE_MEDIA){
            TextView v = holder.getTextView(R.id.tv_praise_count);
            v.setVisibility(View.VISIBLE);
            v.setText(StringUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable drawableLeft;
            if (item.mediaNewsIsPraise()) {
                drawableLeft = ContextCompat.getDrawable(
                        holder.getContext(), R.drawable.ic_praise);
            } else {
                drawableLeft = ContextCompat.getDrawable(
                        holder.getContext(), R.drawable.ic_un_praise);
            }
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                 drawableLeft.getMinimumHeight());
            v.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
