/*
 * Adds a banner background and tighter layout to a picture-topic card. It does this after the
 * parent class has bound the item. The background step runs only when the item's style card has a
 * content list, and it changes layout params the parent layout already holds. It therefore assumes
 * rl_container sits in a FrameLayout and the card root and more-label sit in LinearLayouts.
 * Exposure is reported for the inherited recyclerView on every bind.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import utils.DensityUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import lj.ExposureTracker;

import lj.AppFlavorConfig;
import util.ImageLoader;

import news.reporter.NewsListAdapter;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {

    public TopicWithPicRootJiaXiuHolder(final NewsListAdapter adapter) {
        super(adapter);

    }

    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        // The params are cast to the parent layout's type, so a different parent layout would
        // throw ClassCastException here.
        RelativeLayout rvJiaXiuContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams rvJiaXiuContainerParams = (FrameLayout.LayoutParams) rvJiaXiuContainer.getLayoutParams();

        LinearLayout cardBackgroundLayout = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams cardBackGroundParams = (LinearLayout.LayoutParams) cardBackgroundLayout.getLayoutParams();

        TextView tvTopicMore = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams tvTopicMoreParams = (LinearLayout.LayoutParams) tvTopicMore.getLayoutParams();

        ImageView ivBg = holder.getView(R.id.iv_bg);
        ivBg.setVisibility(View.VISIBLE);
        if (AppFlavorConfig.isYiWuFlavor()) {
            ImageLoader.load(ivBg, "icon_yi_wu_topic_horizontal_blue.png");
        } else {
            ImageLoader.load(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
        }

        // Each value goes through DensityUtils.dp2px before it is used as a pixel size.
        cardBackGroundParams.height = DensityUtils.dp2px(41f);
        rvJiaXiuContainerParams.topMargin = DensityUtils.dp2px(10f);
        tvTopicMoreParams.gravity = Gravity.TOP;

        // The changed params are reassigned so each view requests a fresh layout pass.
        rvJiaXiuContainer.setLayoutParams(rvJiaXiuContainerParams);
        cardBackgroundLayout.setLayoutParams(cardBackGroundParams);
        tvTopicMore.setLayoutParams(tvTopicMoreParams);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean itemBean, final int i) {
        // The parent binds first so that the layout changes below override whatever it set.
        super.bindData(holder, itemBean, i);
        // A null style card or content list leaves the parent's layout as bound.
        if (itemBean.getStyleCardBean() != null && itemBean.getStyleCardBean().getContentList() != null) {
            setJiaXiuBackground(holder);
        }

        // This runs even when the background step is skipped.
        ExposureTracker.instance.trackExposure(recyclerView);
    }
}
