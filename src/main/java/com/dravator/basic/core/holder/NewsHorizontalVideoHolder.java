/*
 * Binds one card of the horizontal video strip. bindData first repositions the play button from
 * the theme's play-button setting. It then picks title, time and source colours for dark or light
 * mode and fills the card from either the article or the subscribed-media data. Finally it loads
 * the cover, rounding the top corners when that app setting is on, and greys the title if the
 * item's id is in the read record. The title colour chosen for the theme is applied only in that
 * last step.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import util.ImageLoader;
import bh.DarkModeHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.support.DateUtils;
import lj.ReadRecordManager;

import news.reporter.NewsHorizontalVideoAdapter;

import itemholder.BaseItemHolder;

public class NewsHorizontalVideoHolder extends BaseItemHolder<NewsHorizontalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsHorizontalVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        ImageView iv_play = holder.getView(R.id.iv_play);
        if (iv_play == null) {
            return;
        }
        // The container's current constraints are cloned, edited and applied back, so only the
        // play button's anchors change; values other than 1, 3, 4 and 5 apply the clone unchanged.
        ConstraintLayout container = holder.getView(R.id.cl_container_image);
        ConstraintSet baseSet = new ConstraintSet();
        baseSet.clone(container);
        // Anchor the play button according to the configured position
        int playBtPosition = AppThemeInstance.getInstance().getListStyle().getPlayBtPosition();
        switch (playBtPosition) {
            case 1:
                // Position 1 anchors right and top to the parent while leaving the layout's other
                // anchors in place.
                baseSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                baseSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                break;
            case 3:
                // Position 3 clears every anchor first, so only right and top remain, unlike
                // position 1, which keeps the existing ones.
                baseSet.clear(R.id.iv_play);
                baseSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                baseSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                break;
            case 5:
                // Position 5 swaps the left anchor for a right one and keeps the vertical anchors
                // from the layout.
                baseSet.clear(R.id.iv_play, ConstraintSet.LEFT);
                baseSet.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            case 4:
                // Position 4 swaps the bottom anchor for a top one and keeps the horizontal
                // anchors.
                baseSet.clear(R.id.iv_play, ConstraintSet.BOTTOM);
                baseSet.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                break;
        }
        baseSet.applyTo(container);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        setVideoPlayBtnPosition(holder);
        holder.setTag(AppThemeInstance.getInstance().getListTag());
        TextView titleTv = holder.getTextView(R.id.tv_title);
        TextView timeTv = holder.getTextView(R.id.tv_time);
        TextView sourceTv = holder.getTextView(R.id.tv_source);

        // Held until the read check below, which decides whether this colour or the read grey is
        // used.
        int titleTextColorResId = R.color.color_22;
        if (DarkModeHelper.getInstance().isDarkMode()) {
            titleTextColorResId = R.color.color_dd;
            timeTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            sourceTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            timeTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            sourceTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }

        // These stay null when the item is neither an article nor subscribed media, or when its
        // bean is missing; the text views are then not set and the cover gets a null URL.
        String thumbUrl = null;
        String newsId = null;

        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean != null) {
                newsId = articleBean.getId();
                thumbUrl = articleBean.getMCoverImg_s();
                // The short title wins when it is non-empty; otherwise the full title is shown.
                titleTv.setText(TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
                timeTv.setText(DateUtils.formatTime(articleBean.getPublishTime(), false));
                sourceTv.setText(articleBean.getSourceName());
            }
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                newsId = mediaBean.getId();
                thumbUrl = mediaBean.getCoverImg_s();
                titleTv.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                timeTv.setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
                sourceTv.setText(mediaBean.getSourceName());
            }
        }

        RCImageView thumbIv = (RCImageView) holder.findView(R.id.iv_pic);
        // With rounded images enabled only the top corners get the holder radius; otherwise all
        // corners are reset to 0 so a reused view loses earlier rounding.
        if (BaseApplication.instance().isRoundImg()) {
            thumbIv.setTopLeftRadius(SizeUtils.dp2px(holder.getRadius()));
            thumbIv.setTopRightRadius(SizeUtils.dp2px(holder.getRadius()));
        } else {
            thumbIv.setRadius(0);
        }
        ImageLoader.loadImage(ImageLoader.TYPE_PLAIN, thumbIv.getContext(), thumbIv, thumbUrl, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        // Read items get the grey title regardless of dark mode; unread ones get the colour chosen
        // above.
        if (ReadRecordManager.getInstance().getReadIds().contains(newsId)) {
            int textColor = titleTv.getContext().getResources().getColor(R.color.color_99);
            titleTv.setTextColor(textColor);
        } else {
            int textColor = titleTv.getContext().getResources().getColor(titleTextColorResId);
            titleTv.setTextColor(textColor);
        }

    }
}
