/*
 * Three-picture variant with one picture on the left and two on the right. UAR items load their
 * three covers without resizing. resetView neither calls the parent reset nor applies theme-ratio
 * sizing, so the image sizes come from the layout itself, while the close button, play icon and
 * subscribe header follow the same rules as the parent.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;

import news.reporter.NewsListAdapter;

public class NewsThreePicL1R2Holder extends NewsThreePicHolder {

    public NewsThreePicL1R2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean item, int position) {
        UarDataBean data = item.getUarDataBean();
        if (data != null) {
            holder.setImageDefault(R.id.iv_news_pic1, data.getmCoverImg1_s());
            holder.setImageDefault(R.id.iv_news_pic2, data.getmCoverImg2_s());
            holder.setImageDefault(R.id.iv_news_pic3, data.getmCoverImg3_s());
        }
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean item, int position) {

        // Because the parent resetView is not called, only these steps run on reset.
        holder.setRadius(3);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().adapterType == NewsListAdapter.TYPE_CLOSEABLE && !item.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        holder.setViewVisibility(R.id.ll_subscribe_info,View.GONE);
    }

}
