/*
 * Binds the text-only news list row for the content kinds dispatched by NewsViewHolder. Only
 * radio/television, subscription and UAR items are filled in; the hooks for the other kinds are
 * left empty. resetView sets up the close button and hides the subscription and play elements.
 * setAdapterType shows or hides the praise counter according to the NewsListAdapter's adapterType,
 * where 107 and 111 are the values checked.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.support.DateUtils;
import lj.ExposureTracker;

import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

public class NewsNoPicHolder extends NewsViewHolder {

    public NewsNoPicHolder(news.reporter.NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Empty: this row adds no binding for activities, and the same holds for the article, topic,
     * live and party-news hooks that follow.
     */
    @Override
    public void bindActivity(XYBaseViewHolder holder, final NewsItemBean item, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, final NewsItemBean item, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, final NewsItemBean item, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, final NewsItemBean item, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, final NewsItemBean item, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, final NewsItemBean newsItemBean, int position) {
        // Assumes the item carries a RadioTelevisionBean, since both branches below dereference
        // it.
        RadioTelevisionBean radioTelevision = newsItemBean.getRadioTelevisionBean();

        bindTagView(holder, newsItemBean);


        // Types 22 and 23 put the channel name in the time slot and a fixed source label, where 22
        // picks the TV string and 23 the radio string. Any other type shows the bean's creation
        // time instead.
        if (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, radioTelevision.getChannelName());
            if (newsItemBean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }

        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils.formatTime(radioTelevision.getCreatetime(), false, false));
        }
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, final NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // Only for adapterType 111: a praise count above zero is shown formatted, and the follow
        // button is hidden.
        if (getAdapter().adapterType == NewsListAdapter.TYPE_MEDIA) {
            if (mediaBean.getPraiseCount() > 0) {
                holder.setViewVisibility(R.id.tv_praise_count, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_praise_count, StringUtils.formatCount(mediaBean.getPraiseCount()));
            }
            holder.setViewVisibility(R.id.follow_btn, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, final NewsItemBean item, int position) {
        // UAR items take their title and source from their own bean, and exposure tracking is
        // keyed to that bean's id.
        UarDataBean uarDataBean = item.getUarDataBean();
        holder.setTextOrHide(R.id.tv_news_title, uarDataBean.getTitle());
        ExposureTracker.track((TextView) holder.getView(R.id.tv_news_title), uarDataBean.getId());
        holder.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, final int position) {
        super.resetView(holder, newsItemBean, position);
        // The close button appears only for adapterType 107 and items that are not fixed. For
        // example, a fixed item in a 107 list gets GONE.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().adapterType == NewsListAdapter.TYPE_CLOSEABLE && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        // The tap is forwarded to the adapter's item view listener with the bind-time position;
        // without a listener the tap does nothing.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick((BaseAdapter2) getAdapter(), v, position);
            }
        });
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // adapterType 111 shows the praise count with an icon that follows the item's praise
        // state; other types hide it.
        if (getAdapter().adapterType == NewsListAdapter.TYPE_MEDIA) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(StringUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
