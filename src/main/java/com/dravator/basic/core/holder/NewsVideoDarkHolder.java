/*
 * Shows a video item in the dark-style video list and keeps exactly one item unmasked as the
 * selected one. Binding wires the share, comment, praise and title taps, then applies the mask
 * from the item's select flag. When a video starts, it marks its own item selected and clears the
 * flag on one other selected item, refreshing that item through payload 888. That payload makes
 * bindDataPayloads redo only the mask. When a video ends, the player is released and an autoplay
 * event is built for the next item.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import util.StringUtils;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import app.support.NavigationHelper;

import java.util.List;

import news.reporter.DarkVideoListAdapter;

import org.greenrobot.eventbus.EventBus;

import ui.VideoPlayerManager;

/**
 * Describe 暗黑模式新闻列表视频条目
 */
public class NewsVideoDarkHolder extends NewsVideoHolder {

    public NewsVideoDarkHolder(DarkVideoListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        // The small-window mode is turned off and the cover gets a black background to match the
        // dark list.
        videoPlayer.setShowSmall(false);

        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        holder.getView(R.id.fl_share).setOnClickListener(v -> share(data, holder));
        holder.getView(R.id.fl_comment).setOnClickListener(v -> NavigationHelper.openDetail(holder.getContext(), data));
        // Praise and title taps are not handled here; they go through the shared item view click
        // listener with this position.
        setOnItemViewClickListener(holder.getView(R.id.fl_praise), position);
        setOnItemViewClickListener(holder.getView(R.id.tv_news_title), position);
        handleBottomOprBtnVisible(data, holder.getViewOrNull(R.id.fl_praise), holder.getView(R.id.fl_comment));
        // The mask is applied last so it reflects the item's current select flag after all the
        // other views are bound.
        convertSelectPlay(holder, data);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        if (payloads == null || payloads.isEmpty()) {
            return;
        }

        // 888：选中状态变化的局部刷新
        for (Object obj : payloads) {
            if (obj instanceof Integer && Integer.valueOf(888).equals(obj)) {
                convertSelectPlay(holder, data);
            }
        }
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The bottom info area only shows the properties, so it delegates to setNewsProperties and
        // adds the share and visit counts.
        setNewsProperties(holder, data, position);
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.setNewsProperties(holder, data, position);
        convertProperties(holder, data);
    }

    private void convertProperties(XYBaseViewHolder holder, NewsItemBean data) {
        // The adapter's properties for this content id must not be null, since both counts are
        // read from the result unchecked.
        NewsPropertiesBean properties = getAdapter().getPropertiesById(data.getContentId());

        TextView tvShare = (TextView) holder.getViewOrNull(R.id.tv_share);
        if (tvShare != null) {
            int count = properties.getShareCount();
            // A zero count is shown as empty text rather than "0"; any other count, such as 1500,
            // goes through StringUtils.formatCount.
            if (count == 0) {
                tvShare.setText("");
            } else {
                tvShare.setText(StringUtils.formatCount(count));
            }
        }

        TextView tvVisit = (TextView) holder.getViewOrNull(R.id.tv_visit_dark);
        if (tvVisit != null) {
            int count = properties.getReadCount();
            if (count == 0) {
                tvVisit.setText("");
            } else {
                tvVisit.setText(StringUtils.formatCount(count));
            }
        }
    }


    @Override
    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStart(holder, newsItemBean, videoPlayer);
        newsItemBean.setSelect(true);
        convertSelectPlay(holder, newsItemBean);

        // The loop stops at the first other item that is still selected, so it relies on at most
        // one other item holding the flag. Payload 888 makes that item refresh only its mask
        // instead of rebinding fully.
        for (int i = 0; i < getAdapter().getDataList().size(); i++) {
            NewsItemBean itemBean = getAdapter().getDataList().get(i);
            if (itemBean != newsItemBean && itemBean.isSelect()) {
                itemBean.setSelect(false);
                getAdapter().notifyItemChanged(getAdapter().getPosition(itemBean), 888);
                break;
            }
        }
    }


    @Override
    public void onVideoStop(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStop(holder, newsItemBean, videoPlayer);
        // After a stop the select flag follows the adapter's dark mode: in dark mode the item
        // stays unmasked, otherwise the mask returns.
        newsItemBean.setSelect(((DarkVideoListAdapter) getAdapter()).isDarkMode());
        convertSelectPlay(holder, newsItemBean);
    }


    @Override
    public void onVideoEnd(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer, int position) {
        boolean isCurrentIsFullscreen = videoPlayer.isIfCurrentIsFullscreen();
        // Fullscreen is left before the player is released, and the earlier fullscreen flag is
        // kept so the event can carry it.
        if (isCurrentIsFullscreen) {
            videoPlayer.onBackFullscreen();
        }
        VideoPlayerManager.release();
        // The event carries the ended item's position and whether playback was fullscreen, and it
        // is passed to EventBus.getDefault().post.
        EventBus.getDefault().post(new NewsListVideoAutoPlayEvent(position, isCurrentIsFullscreen, ""));
    }

    /**
     * 未选中的条目显示遮罩
     */
    private void convertSelectPlay(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        // Only the selected item is unmasked; unselected items also hide the player's network
        // background view.
        holder.getView(R.id.view_mask).setVisibility(newsItemBean.isSelect() ? View.GONE : View.VISIBLE);
        if (!newsItemBean.isSelect())
            videoPlayer.setNetworkBgStatus(View.GONE);
    }

    @Override
    public boolean isCoverImageRound() {
        // Dark video covers are never drawn with rounded corners.
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        // Read items are never styled differently in this list.
        return false;
    }
}
