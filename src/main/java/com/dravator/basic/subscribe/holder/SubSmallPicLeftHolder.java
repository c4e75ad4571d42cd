/*
 * Binds a NewsItemBean's MediaBean into a row with the cover image on the left and the title to
 * its right, inside a grouped card. bindData first hides the separator line and fills in the title
 * and image. It then uses the media position value to pick the card background and to show the
 * line again for the upper parts of the group.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import adapters.SmallPicAdapter;

import itemholder.BaseItemHolder;

/**
 * @describe 左图，右信息
 */
public class SubSmallPicLeftHolder extends BaseItemHolder<SmallPicAdapter, XYBaseViewHolder, NewsItemBean> {
    public ImageView iv;

    public SubSmallPicLeftHolder(SmallPicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        holder.setTag(AppThemeInstance.getInstance().getSmallPicTag());
        holder.setViewVisibility(R.id.line, View.GONE);
        iv = holder.getImageView(R.id.iv_news_pic);
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // Prefers the short title. A null or empty short title falls back to the full title, and
        // the chosen text goes to setTextOrHide.
        holder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        holder.setImageDefault(R.id.iv_news_pic, mediaBean.getCoverImg());

        // Positions 1 and 2 show again the separator that was hidden at the start of binding.
        // Positions 3 and 4 keep it hidden and only change the root background, and values outside
        // 1 to 4 change neither.
        if (mediaBean.getPosition() == 1) {// 分组第一项
            holder.getView(R.id.rl_item_root)
                    .setBackgroundResource(R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(R.id.rl_item_root)
                    .setBackgroundResource(R.color.white);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(R.id.rl_item_root)
                    .setBackgroundResource(R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(R.id.rl_item_root)
                    .setBackgroundResource(R.drawable.bg_subs_gather);
        }
    }
}
