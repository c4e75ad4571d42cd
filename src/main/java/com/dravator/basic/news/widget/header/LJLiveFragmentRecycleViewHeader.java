/*
 * Builds a live header with a preview carousel, an on-air carousel and a playback title, each
 * shown or hidden by the data passed to setNewsLiveMergeData. That method stores the lists and
 * totals, then redraws through refreshViews. The views reflect the most recent call plus any
 * section that call left unchanged. Taps on the header image and counts open full list screens
 * with the complete stored lists. Taps on carousel items open a live detail with the bound
 * channel's id and name stamped onto the item.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.AppContext;

import app.news.adapter.OnLiveCarousel;
import app.news.adapter.SimpleLivePreviewAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

import app.support.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class LJLiveFragmentRecycleViewHeader extends LinearLayout {

    /**
     * Channel this header belongs to; when it is null, items open without channel id or name.
     */
    public ChannelBean channel;

    public List<LiveNewBean> liveList;
    public List<LiveNewBean> onLiveList;

    public boolean hasPlayback;
    /**
     * The totals come from the server result and are shown in the count text, so they can exceed
     * the number of items held in the lists.
     */
    public int previewTotal;
    public int onLiveTotal;

    public ConstraintLayout previewContainer;
    public ConstraintLayout onLiveContainer;

    public TextView previewCountText;
    public TextView onLiveCountText;

    public CarouselView3 previewCarousel;
    public CarouselView3 onLiveCarousel;

    public TextView playbackTitle;

    public LJLiveFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;
        View.inflate(context, R.layout.layout_live_preview_banner_lj, this);

        initViews();
    }

    public final void initViews() {
        ImageView previewImage = findViewById(R.id.iv_preview);

        previewContainer = findViewById(R.id.cl_live_preview);
        onLiveContainer = findViewById(R.id.cl_on_live);

        previewCountText = findViewById(R.id.tv_live_preview_count);
        onLiveCountText = findViewById(R.id.tv_on_live_count);

        previewCarousel = findViewById(R.id.cv_live_preview);
        onLiveCarousel = findViewById(R.id.cv_on_live);
        playbackTitle = findViewById(R.id.tv_live_playback_title);

        previewImage.setOnClickListener(this::onPreviewClick);

        previewCountText.setOnClickListener(this::onPreviewCountClick);

        onLiveCountText.setOnClickListener(this::onOnLiveClick);
    }

    private void onPreviewClick(View v) {
        openPreviewList();
    }

    private void onPreviewCountClick(View v) {
        openPreviewList();
    }

    /**
     * Passes the whole stored preview list, not only the five items shown in the carousel.
     */
    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) liveList);
        NavigationHelper.navigate("/news/activity/LiveNewPreviewActivity", bundle);
    }

    private void onOnLiveClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) onLiveList);
        NavigationHelper.navigate("/news/activity/LiveNewOnListActivity", bundle);
    }

    public void setNewsLiveMergeData(NewsLiveMergeData2 result) {
        NewsContentResult2 previewResult = result.getLivePreviewListResult();
        NewsContentResult2 onLiveResult = result.getLiveOnListResult();
        NewsContentResult2 playbackResult = result.getLivePlaybackResult();

        // A null section keeps the list and total from the previous call, so earlier items stay on
        // screen. Playback, by contrast, is recomputed on every call.
        if (previewResult != null) {
            liveList = previewResult.getList();
            previewTotal = previewResult.getTotal();
        }

        if (onLiveResult != null) {
            onLiveList = onLiveResult.getList();
            onLiveTotal = onLiveResult.getTotal();
        }

        // Playback needs only a non-empty list to show its title; its items are not kept here.
        hasPlayback = playbackResult != null && playbackResult.getList() != null && !playbackResult.getList().isEmpty();

        refreshViews();
    }

    public final void refreshViews() {
        if (hasPlayback) {
            playbackTitle.setVisibility(View.VISIBLE);
        } else {
            playbackTitle.setVisibility(View.GONE);
        }

        if (liveList == null || liveList.isEmpty()) {
            previewContainer.setVisibility(View.GONE);
        } else {
            previewCountText.setText(String.format(AppContext.getString(R.string.live_count), previewTotal));
            previewContainer.setVisibility(View.VISIBLE);

            // 只取前5条数据
            SimpleLivePreviewAdapter previewAdapter = new SimpleLivePreviewAdapter(liveList.subList(0, Math.min(5, liveList.size())));

            previewAdapter.setOnItemClickListener((a, v, p) -> onPreviewItemClick(previewAdapter.getItem(p), p));

            previewCarousel.setPages(previewAdapter);

            // A single item does not loop; with two or more items the carousel loops.
            previewCarousel.setInfinite(liveList.size() != 1);
        }

        if (onLiveList == null || onLiveList.isEmpty()) {
            onLiveContainer.setVisibility(View.GONE);
        } else {
            onLiveCountText.setText(String.format(AppContext.getString(R.string.live_count), onLiveTotal));
            onLiveContainer.setVisibility(View.VISIBLE);

            // 只取前5条数据
            OnLiveCarousel onLiveAdapter = new OnLiveCarousel(onLiveList.subList(0, Math.min(5, onLiveList.size())));

            // The on-air carousel's looping is never changed here, even for a single item.
            onLiveAdapter.setOnItemClickListener(this::onOnLiveItemClick);

            onLiveCarousel.setPages(onLiveAdapter);
        }
    }

    private void onPreviewItemClick(LiveNewBean live, int position) {
        openLiveDetail(live);
    }

    private void onOnLiveItemClick(LiveNewBean live, int position) {
        openLiveDetail(live);
    }

    /**
     * Writes the channel id and name onto the item itself before navigating, so the same bean in
     * the lists keeps them afterwards.
     */
    public final void openLiveDetail(LiveNewBean live) {
        if (channel != null) {
            live.setChannelId(channel.getId());
            live.setChannelName(channel.getName());
        }

        NavigationHelper.startLiveDetail(getContext(), live);
    }
}
