/*
 * Binds a news list row that shows four pictures. resetView first runs the base reset, then sizes
 * all four image views with the ratio from the current list style, shows the close button only in
 * one adapter mode, and hides the subscribe block and the live-state icon. Of the per-kind bind
 * hooks only bindLive fills anything: it loads the four cover images from the item's live data and
 * shows an icon for the live state, so other kinds rely on the base class for their content.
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
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import support.ImageRatioHelper;

import news.reporter.NewsListAdapter;

public class NewsFourPicHolder extends NewsViewHolder {
    public NewsFourPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.resetView(holder, newsItemBean, position);
        ImageView pic1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView pic2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView pic3 = (ImageView) holder.getView(R.id.iv_news_pic3);
        ImageView pic4 = (ImageView) holder.getView(R.id.iv_news_pic4);

        holder.setRadius(3);

        // One ratio string from the theme applies to all four images, so they all get the same
        // shape whatever their pictures are.
        String ratio = AppThemeInstance.getInstance().getListStyle().getListviewRatio();
        ImageRatioHelper.getInstance().loadImage(holder.getContext(), pic1, ratio);
        ImageRatioHelper.getInstance().loadImage(holder.getContext(), pic2, ratio);
        ImageRatioHelper.getInstance().loadImage(holder.getContext(), pic3, ratio);
        ImageRatioHelper.getInstance().loadImage(holder.getContext(), pic4, ratio);

        // The close button is only shown for adapter type 107 on items that are not pinned
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().type == NewsListAdapter.TYPE_CLOSEABLE && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        // The listener is registered even when the button is hidden; it is given the row position
        // so the handler can tell which row was tapped.
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);

        // Both are hidden here so a reused row does not keep the subscribe block or a live icon
        // from an earlier item; bindLive turns the live icon back on for live items.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state,View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        if (getAdapter().type == NewsListAdapter.TYPE_MEDIA) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(StringUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
            // minimum size first; without this the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }


    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsLiveBean newsLiveBean = newsItemBean.getLiveBean();
        // Each picture slot takes the matching numbered cover URL of the live data, loaded through
        // the holder's default-image path.
        holder.setImageDefault(R.id.iv_news_pic1, newsLiveBean.getMCoverImg1_s());
        holder.setImageDefault(R.id.iv_news_pic2, newsLiveBean.getMCoverImg2_s());
        holder.setImageDefault(R.id.iv_news_pic3, newsLiveBean.getMCoverImg3_s());
        holder.setImageDefault(R.id.iv_news_pic4, newsLiveBean.getMCoverImg4_s());

        ImageView imageView = (ImageView) holder.findView(R.id.iv_live_state);
        // The icon is made visible before the state is checked, so a state outside 1 to 3 leaves
        // it visible with whatever image it last had.
        imageView.setVisibility(View.VISIBLE);
        // Live state: 1 notice, 2 living, 3 review
        if (newsLiveBean.getState() == 1){
            imageView.setImageResource(R.drawable.ic_live_notice);
        } else if(newsLiveBean.getState() == 2){
            imageView.setImageResource(R.drawable.ic_live_living2);
        } else if (newsLiveBean.getState() == 3){
            imageView.setImageResource(R.drawable.ic_live_review);
        }

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }
}
