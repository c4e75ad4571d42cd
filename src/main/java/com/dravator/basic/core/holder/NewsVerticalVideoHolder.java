/*
 * Binds one tile of a horizontal video strip to an article or a subscription item. It first resets
 * the live badge and the activated state of the live view so a reused tile starts clean. Then it
 * fills the vertical cover and title from the article or media bean. For subscription items with
 * content type 18, it picks the live indicator from the media's cast state.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import news.reporter.NewsHorizontalVideoAdapter;

import itemholder.BaseItemHolder;

public class NewsVerticalVideoHolder extends BaseItemHolder<NewsHorizontalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsHorizontalVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView ivCastState = holder.getImageView(R.id.iv_cast_state);
        // The live view and badge are cleared before any branch runs, because only the
        // content-type-18 branch sets them again.
        holder.setViewActivated(R.id.ll_living, false);
        ivCastState.setVisibility(View.GONE);
        RCImageView mivImage = holder.getView(R.id.iv_text_bg);
        // When the application turns rounded images off, the background image's corner radius is
        // forced to 0.
        if (!BaseApplication.instance().isRoundImg()) {
            mivImage.setRadius(0);
        }
        holder.setTag(AppThemeInstance.getInstance().getItemTag());
        if (newsItemBean.isArticle()) {
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            if (null != newsArticleBean) {
                holder.setImageVertical(R.id.iv_pic, newsArticleBean.getMCoverImg_s());
                // The short title is preferred; when it is empty the full title is used instead.
                holder.setTextOrHide(R.id.tv_content, TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
            }
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (null != mediaBean) {
                holder.setImageVertical(R.id.iv_pic, mediaBean.getCoverImg_s());
                holder.setTextOrHide(R.id.tv_content, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                if (newsItemBean.getContentType() == 18) {
                    int castState = mediaBean.getCastState();
                    // Cast states 0 and 3 activate the live view with no badge. States 1, 2 and 5
                    // show the finished badge. Any other value, such as 4, falls to default and
                    // shows the broadcast badge.
                    switch (castState) {
                        case 0:
                        case 3:
                            holder.setViewActivated(R.id.ll_living, true);
                            ivCastState.setVisibility(View.GONE);
                            break;
                        case 1:
                        case 2:
                        case 5:
                            holder.setViewActivated(R.id.ll_living, false);
                            ivCastState.setVisibility(View.VISIBLE);
                            ivCastState.setImageResource(R.drawable.ic_show_live_finished);
                            break;
                        default:
                            holder.setViewActivated(R.id.ll_living, false);
                            ivCastState.setVisibility(View.VISIBLE);
                            ivCastState.setImageResource(R.drawable.ic_show_live_broadcast);
                            break;
                    }
                }
            }
        }
    }
}
