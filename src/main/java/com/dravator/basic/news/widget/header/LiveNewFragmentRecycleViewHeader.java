/*
 * Builds a themed live header with preview and on-air carousels, a playback title and a
 * recommended-live list, each shown only when its data is present. The constructor reads the theme
 * color first because initViews tints icons, count texts and images with it right away.
 * setNewsLiveMergeData stores lists and totals, then hands off to refreshViews, which rebuilds
 * every visible section's adapter on each call. Both carousels report taps to this class's
 * onItemClick, and the recommend list reports to its own handler. All three stamp the channel onto
 * the item and open its live detail, while count and banner taps open full list screens.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppContext;
import utils.BackgroundDrawables;

import app.news.adapter.LiveNewOnLiveCarousel;
import app.news.adapter.LivePreviewAdapter;
import app.news.adapter.LiveRecommendAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.support.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import lj.AppFlavorConfig;

import ralreno.RecommendItemDecoration;

public class LiveNewFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<LiveNewBean> {
    public ChannelBean channel;

    public List<LiveNewBean> liveList;
    public List<LiveNewBean> onLiveList;
    public List<LiveNewBean> recommendList;

    public boolean hasPlayback;
    public int previewTotal;
    public int onLiveTotal;

    public ConstraintLayout previewContainer;
    public ConstraintLayout onLiveContainer;
    public ConstraintLayout recommendContainer;

    public TextView previewCountText;
    public TextView onLiveCountText;

    public CarouselView3 previewCarousel;
    public CarouselView3 onLiveCarousel;

    public RecyclerView recommendRecycler;

    public TextView playbackTitle;

    public View themeBackground;
    public int themeColor;

    public LiveNewFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;

        // Read before the views are inflated because initViews applies this color immediately.
        themeColor = AppThemeInstance.getInstance().getThemeColor();

        View.inflate(context, R.layout.layout_live_new_preview_banner, this);

        initViews();
    }

    public final void initViews() {
        ImageView liveImage = findViewById(R.id.iv_live);
        ImageView previewImage = findViewById(R.id.iv_preview);

        previewContainer = findViewById(R.id.cl_live_preview);
        onLiveContainer = findViewById(R.id.cl_on_live);
        recommendContainer = findViewById(R.id.cl_recommend);

        previewCountText = findViewById(R.id.tv_live_preview_count);
        onLiveCountText = findViewById(R.id.tv_on_live_count);

        previewCarousel = findViewById(R.id.cv_live_preview);
        onLiveCarousel = findViewById(R.id.cv_on_live);

        recommendRecycler = findViewById(R.id.rl_recommend);

        themeBackground = findViewById(R.id.v_theme_bg);

        playbackTitle = findViewById(R.id.tv_live_playback_title);

        liveImage.setOnClickListener(this::onLiveImageClick);

        previewImage.setOnClickListener(this::onPreviewBannerClick);

        previewCountText.setOnClickListener(this::onPreviewCountClick);

        onLiveCountText.setOnClickListener(this::onOnLiveCountClick);

        // SRC_ATOP keeps each icon's shape and alpha but paints its visible pixels in the theme
        // color. If a drawable is missing, that view is simply left without an icon.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
        if (drawable != null) {
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        TextView onLiveState = findViewById(R.id.tv_on_live_state);
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if (drawable != null) {
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if (drawable != null) {
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        onLiveCountText.setTextColor(themeColor);

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (drawable != null) {
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        previewCountText.setTextColor(themeColor);


        // These image views are tinted through the ImageView color filter rather than through
        // their drawables.
        ImageView imageView = findViewById(R.id.iv_on_live_state);
        imageView.setColorFilter(themeColor);
        imageView = findViewById(R.id.iv_live_playback_title_bg);
        imageView.setColorFilter(themeColor);
        imageView = findViewById(R.id.iv_preview);
        imageView.setColorFilter(themeColor);
    }

    private void onLiveImageClick(View v) {
        openPreviewList();
    }

    private void onPreviewBannerClick(View v) {
        openPreviewList();
    }

    private void onPreviewCountClick(View v) {
        openPreviewList();
    }

    private void onOnLiveCountClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) onLiveList);
        NavigationHelper.navigate("/news/activity/LiveNewOnListActivity", bundle);
    }

    /**
     * Passes the full preview list, not only the carousel's first five.
     */
    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) liveList);

        NavigationHelper.navigate("/news/activity/LiveNewPreviewActivity", bundle);
    }

    public void setNewsLiveMergeData(NewsLiveMergeData2 result) {
        NewsContentResult2 previewResult = result.getLivePreviewListResult();
        NewsContentResult2 onLiveResult = result.getLiveOnListResult();
        NewsContentResult2 playbackResult = result.getLivePlaybackResult();
        NewsContentResult2 recommendResult = result.getLiveRecommendResult();

        // A missing section leaves its earlier list in place, and the recommend section behaves
        // the same way; playback is recomputed on every call.
        if (previewResult != null) {
            liveList = previewResult.getList();
            previewTotal = previewResult.getTotal();
        }

        if (onLiveResult != null) {
            onLiveList = onLiveResult.getList();
            onLiveTotal = onLiveResult.getTotal();
        }

        if (recommendResult != null) {
            recommendList = recommendResult.getList();
        }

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

            // Theme color fading to transparent behind the preview area
            if (AppFlavorConfig.isGradientHeaderEnabled() && !AppThemeInstance.getInstance().isPlainTheme()) {
                themeBackground.setBackground(BackgroundDrawables.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        themeColor, ColorUtils.setAlphaComponent(themeColor, 0.0F)));
            }

            // 只取前5条数据
            LivePreviewAdapter previewAdapter = new LivePreviewAdapter(liveList.subList(0, Math.min(5, liveList.size())));

            previewAdapter.setOnItemClickListener((a, v, p) -> onItemClick(previewAdapter.getItem(p), p));

            previewCarousel.setPages(previewAdapter);

            // Looping is decided by the full list size. So 6 items give 5 pages that loop, and 1
            // item gives a single page that does not.
            previewCarousel.setInfinite(liveList.size() > 1);
        }

        if (onLiveList == null || onLiveList.isEmpty()) {
            onLiveContainer.setVisibility(View.GONE);
        } else {
            onLiveCountText.setText(String.format(AppContext.getString(R.string.live_count), onLiveTotal));
            onLiveContainer.setVisibility(View.VISIBLE);

            // 只取前5条数据
            LiveNewOnLiveCarousel onLiveAdapter = new LiveNewOnLiveCarousel(onLiveList.subList(0, Math.min(5, onLiveList.size())));

            onLiveAdapter.setOnItemClickListener(this);

            onLiveCarousel.setPages(onLiveAdapter);

            // A single on-air item neither loops nor shows page indicators. Two or more items
            // restore both, so repeated refreshes switch back and forth correctly.
            if (onLiveList.size() == 1) {
                onLiveCarousel.setInfinite(false);
                onLiveCarousel.setIndicatorsVisibility(GONE);
            } else {
                onLiveCarousel.setInfinite(true);
                onLiveCarousel.setIndicatorsVisibility(VISIBLE);
            }
        }

        if (recommendList == null || recommendList.isEmpty()) {
            recommendContainer.setVisibility(GONE);
        } else {
            recommendContainer.setVisibility(View.VISIBLE);

            // Unlike the carousels, the recommend list is not trimmed to five items.
            LiveRecommendAdapter recommendAdapter = new LiveRecommendAdapter(recommendList);

            recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);

            recommendRecycler.setAdapter(recommendAdapter);

            // refreshViews can run many times; adding the decoration only once keeps item spacing
            // from stacking up with each refresh.
            if (recommendRecycler.getItemDecorationCount() == 0) {
                recommendRecycler.addItemDecoration(new RecommendItemDecoration(getContext()));
            }
        }
    }

    /**
     * Receives taps from both carousels, which register this header as their listener. It writes
     * the channel id and name onto the item before opening its detail.
     */
    @Override
    public void onItemClick(LiveNewBean item, int position) {
        if (channel != null) {
            item.setChannelId(channel.getId());
            item.setChannelName(channel.getName());
        }

        NavigationHelper.startLiveDetail(getContext(), item);
    }

    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was built from recommendList in refreshViews, so its items are LiveNewBean
        // and the cast matches.
        LiveNewBean live = (LiveNewBean) adapter.getItem(position);

        if (channel != null) {
            live.setChannelId(channel.getId());
            live.setChannelName(channel.getName());
        }

        NavigationHelper.startLiveDetail(getContext(), live);
    }
}
