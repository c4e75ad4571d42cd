/*
 * Binds a vertical video news card. bindData chains the parent's helpers for header, title, play
 * button, bottom info and the share/comment/praise row, and fills the cover image in between.
 * bindTagView spreads up to three comma-separated tally labels over three text views. The click
 * listener forwards row taps to whatever item listener the adapter holds.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import util.StringUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

public class VerticalVideoHolder extends NewsCardViewHolder {

    public VerticalVideoHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean item) {
        TextView tvNewsSpecial1 = holder.getView(R.id.tv_news_special1);
        TextView tvNewsSpecial2 = holder.getView(R.id.tv_news_special2);
        TextView tvNewsSpecial3 = holder.getView(R.id.tv_news_special3);
        // The tally string is split on commas, and label n is shown only when the split has more
        // than n entries. Any entries past the third are dropped. For example, "A,B" shows two
        // labels and hides the third view, and ",B" shows an empty first label.
        String special = item.getTally();
        if (TextUtils.isEmpty(special)) {
            tvNewsSpecial1.setVisibility(View.GONE);
            tvNewsSpecial2.setVisibility(View.GONE);
            tvNewsSpecial3.setVisibility(View.GONE);
        } else {
            String[] specialLabel = special.split(",");

            if (specialLabel.length > 2) {
                tvNewsSpecial3.setVisibility(View.VISIBLE);
                tvNewsSpecial3.setText(specialLabel[2]);
            } else {
                tvNewsSpecial3.setVisibility(View.GONE);
            }
            if (specialLabel.length > 1) {
                tvNewsSpecial2.setVisibility(View.VISIBLE);
                tvNewsSpecial2.setText(specialLabel[1]);
            } else {
                tvNewsSpecial2.setVisibility(View.GONE);
            }
            // String.split removes trailing empty strings, so a tally of "," gives length 0 and
            // hides all three views.
            if (specialLabel.length > 0) {
                tvNewsSpecial1.setVisibility(View.VISIBLE);
                tvNewsSpecial1.setText(specialLabel[0]);
            } else {
                tvNewsSpecial1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnItemViewClickListener(View itemView, int i) {
        // The adapter's listener is read when the click happens, not at bind time, so a listener
        // set later still gets taps. i is the position captured at bind time.
        itemView.setOnClickListener(view -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseAdapter2) getAdapter(), view, i);
            }
        });
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int i) {
        super.bindData(holder, itemBean, i);
        setSubscribeHeader(holder, itemBean, i);
        setTitle(holder, itemBean, i);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, itemBean, i);

        NewsArticleBean articleBean = itemBean.getArticleBean();
        if (articleBean != null) {
            String imgUrl;
            // When an article is present, news_layout is hidden and the card shows only the cover.
            holder.setViewVisibility(R.id.news_layout, View.GONE);

            // The small cover is preferred; an empty one falls back to the full cover. Both the
            // placeholder and the error image use the 9:16 drawable.
            if (!TextUtils.isEmpty(articleBean.getCoverImg_s()))
                imgUrl = articleBean.getCoverImg_s();
            else
                imgUrl = articleBean.getCoverImg();
            holder.setImageWithPlaceholder(R.id.iv_pic, imgUrl, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);

            String praiseCount = StringUtils.formatCount(itemBean.getPraiseCount());
            holder.setTextOrHide(R.id.tv_praise_count, praiseCount);
        }
        // This runs after the article branch, so tv_praise_count ends up GONE on every bind
        // whatever count was set above.
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        // The share, comment and praise controls are bound last, after the visibility changes
        // above.
        setBottomShareCommentPraise(holder, itemBean, i);
    }
}
