/*
 * Binds one news-list item to an inline video card. It handles article and subscription items,
 * with a fallback cover, duration, title and play tag. `bindData` resets and configures the shared
 * `XYVideoPlayer` and wires up the close, calendar, fullscreen, VR and floating-window buttons. It
 * then routes player callbacks into `onVideoStart`, `onVideoEnd` and `onVideoStop`, which report
 * statistics through `StatisticsManager`. `mPositionId` and `playUrl` keep values from the last
 * bind. `setVideoNetStatus` later uses `mPositionId` to decide whether a network-type change
 * applies to this card. The `is…`/`get…` methods at the end are default hooks that subclasses can
 * override to change appearance.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import news.reporter.NewsListAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import floatwindow.FloatWindowManager;

import app.support.DateUtils;
import lj.ExposureTracker;

import app.support.NetworkUtils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import utils.AppContext;
import utils.DensityUtils;
import util.StringUtils;

public class NewsVideoHolder extends NewsCardViewHolder {

    /**
     * Reassigned on every `bindData` call from the `video_view` of the holder being bound, so it
     * always points at the last-bound card's player.
     */
    public XYVideoPlayer videoPlayer;
    public TextView rl_small_cover;
    /**
     * Kept after binding so the small-window click listener can hand the current URL to the
     * floating player.
     */
    public String playUrl;
    /**
     * The article or media id of the last-bound item; `setVideoNetStatus` compares incoming ids
     * against it.
     */
    private String mPositionId;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }


    /**
     * An adapter-level tag bean wins over the item's own id. For example, with no tag bean and a
     * subscription item whose media id is "42", the result is "42". A null item, a missing article
     * or media bean, or any other item kind gives "".
     */
    public String getVideoTag(NewsItemBean newsItemBean) {
        if (getAdapter().getTagBean() != null) return getAdapter().getTagBean().getId();

        if (newsItemBean == null) return "";
        if (newsItemBean.isArticle()) {
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            if (newsArticleBean == null) return "";
            return newsArticleBean.getId();
        }
        if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean == null) return "";
            return mediaBean.getId();
        }
        return "";
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean newsItemBean, final int position) {
        super.bindData(holder, newsItemBean, position);
        setBottomShareCommentPraise(holder, newsItemBean, position);
        rl_small_cover = (TextView) holder.getViewOrNull(R.id.rl_small_cover);
        // The view is looked up with `getViewOrNull`, so layouts without this overlay are skipped.
        // The empty listener still makes the view clickable, so taps on the overlay are consumed
        // instead of reaching views behind it.
        if (rl_small_cover != null) {
            rl_small_cover.setOnClickListener(v -> {
            });

            // The overlay is shown only while the floating window is visible and is playing this
            // same item, judged by matching the item id against the application's current content
            // id.
            if (FloatWindowManager.isShowing() && newsItemBean.getId().equals(CoreApplication.instance().getContentId())) {
                rl_small_cover.setVisibility(View.VISIBLE);
            } else {
                rl_small_cover.setVisibility(View.GONE);
            }

        }


        videoPlayer = holder.getView(R.id.video_view);
        final XYVideoPlayer currentPlayer = videoPlayer;
        // Recycled holders may still carry playback from a previous item, so the player is
        // released before any new URL or cover is set.
        videoPlayer.release();
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(newsItemBean.getContentId());
        videoPlayer.setContentType(newsItemBean.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        videoPlayer.setNetworkBgStatus(View.GONE);
        // The close icon appears only when the adapter's `listType` is 107 and the item is not
        // fixed; otherwise it is hidden.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == NewsListAdapter.TYPE_CLOSEABLE && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        ImageView iv_news_close = holder.getViewOrNull(R.id.iv_news_close);
        if (iv_news_close != null) {
            iv_news_close.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }


        RCRelativeLayout rcRelativeLayout = holder.getViewOrNull(R.id.container);
        if (rcRelativeLayout != null) {
            // The radius is 0 unless the app-wide round-image flag is on and this holder's
            // `isCoverImageRound` hook also returns `true`.
            if (!BaseApplication.instance().isRoundImg() || !isCoverImageRound()) {
                rcRelativeLayout.setRadius(0);
            } else {
                rcRelativeLayout.setRadius(SizeUtils.dp2px(4.0F));
            }
        }
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // Only article and subscription items get a cover, URL and tag. For any other kind, the
        // player keeps only the reset settings above.
        if (newsItemBean.isArticle()) {
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            mPositionId = newsArticleBean.getId();
            videoPlayer.loadCoverImage(newsArticleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            // A duration of 0 leaves the cover duration text empty instead of showing a formatted
            // zero.
            videoPlayer.setCoverDurationTxt(newsArticleBean.getDuration() == 0 ? "" : DateUtils.formatDuration(newsArticleBean.getDuration()));
            String title = newsItemBean.getTitle();
            holder.setTextOrHide(R.id.tv_news_title, title);
            TextView titleTextView = holder.getView(R.id.tv_news_title);
            holder.setUnlimitedLines(titleTextView);
            if (isShowVideoCoverTitle())
                videoPlayer.setCoverTitle(title);
            if (isReadDistinguished())
                ExposureTracker.track(titleTextView, newsArticleBean.getId());
            // Articles whose tally contains "VR" bypass inline playback. Both the surface and the
            // start button navigate to "/news/VRVideoActivity" with the article under "data". Only
            // the surface click first copies the item's praise count onto the article.
            if (!TextUtils.isEmpty(newsArticleBean.getTally()) && newsArticleBean.getTally().contains("VR")) {

                videoPlayer.getSurface_container().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newsArticleBean.setPraiseCount(newsItemBean.getPraiseCount());
                        ARouter.getInstance().build("/news/VRVideoActivity")
                                .withParcelable("data",
                                        newsArticleBean)
                                .navigation();
                    }
                });
                videoPlayer.getStartButton().setOnClickListener(v -> ARouter.getInstance().build("/news/VRVideoActivity")
                        .withParcelable("data",
                                newsArticleBean)
                        .navigation());
            } else {
                videoPlayer.getSurface_container().setOnClickListener(null);
                videoPlayer.getSurface_container().setClickable(false);
                videoPlayer.getStartButton().setOnClickListener(v -> currentPlayer.onClick(currentPlayer.getIvPlayThumb()));
            }
            // Hands the URL to the player together with the title; the `true` argument is the
            // library's cache flag.
            videoPlayer.setUpLazy(newsArticleBean.getPlayUrl(), true, null, null, title);
            playUrl = newsArticleBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(newsItemBean));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, newsItemBean, position);
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            mPositionId = mediaBean.getId();
            // Subscription items prefer the short title and fall back to the full title when it is
            // empty.
            String title = TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle();
            if (isShowVideoCoverTitle())
                videoPlayer.setCoverTitle(title);
            holder.setTextOrHide(R.id.tv_news_title, title);
            TextView titleTextView = holder.getView(R.id.tv_news_title);
            holder.setUnlimitedLines(titleTextView);
            if (isReadDistinguished())
                ExposureTracker.track(titleTextView, mediaBean.getId());
            videoPlayer.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
            videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, title);
            videoPlayer.setCoverDurationTxt(mediaBean.getDuration() == 0 ? "" : DateUtils.formatDuration(mediaBean.getDuration()));
            playUrl = mediaBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(newsItemBean));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, newsItemBean, position);
        }


        setSubscribeHeader(holder, newsItemBean, position);
        ImageView iv_calendar = holder.getViewOrNull(R.id.iv_calendar);
        if (iv_calendar != null) {
            iv_calendar.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }

            });
        }

        // The in-player title visibility comes from the `getPlayTitleVisible` hook, which hides it
        // by default.
        videoPlayer.getTitleTextView().setVisibility(getPlayTitleVisible());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        final String currentUrl = playUrl;
        //全屏按钮监听
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                currentPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });

        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        // A play error or an automatic completion both go through `onVideoEnd`, which reports,
        // leaves fullscreen and releases all players. A manual completion only reports the end,
        // and preparation reports the start.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                onVideoEnd(holder, newsItemBean, videoPlayer, position);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                onVideoStart(holder, newsItemBean, videoPlayer);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                onVideoEnd(holder, newsItemBean, videoPlayer, position);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                onVideoStop(holder, newsItemBean, videoPlayer);
            }


        });

        // If the shared manager is still playing while this item view is not focusable, every
        // video is released so stale playback does not continue under the rebound card.
        if (videoPlayer.getGSYVideoManager() != null && !holder.itemView.isFocusable()) {
            if (videoPlayer.getGSYVideoManager().isPlaying()) {
                VideoPlayerManager.releaseAllVideos();
            }
        }
        // A `listType` of 111 shows the media praise count, with a praised or unpraised icon. The
        // drawable's bounds must be set to its minimum size because `setCompoundDrawables` draws
        // nothing without bounds.
        if (getAdapter().listType == NewsListAdapter.TYPE_MEDIA) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(StringUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens while offline. Otherwise inline playback is released and the
                // current position is passed to a new floating player, so it can continue from the
                // same point.
                if (NetworkUtils.isConnected(currentPlayer.getContext())) {
                    VideoPlayerManager.releaseAllVideos();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.get());
                    floatPlayerView.setVideoInfo(currentUrl, newsItemBean.getId(), newsItemBean.getContentType(), newsItemBean.getTitle(), currentPlayer.getGSYVideoManager().getCurrentPosition());
                    // The window is 224×126 dp. X is the screen width minus 224 dp, which puts its
                    // right edge at the screen's right edge. Y is the screen height minus 226 dp,
                    // which leaves 100 dp below its bottom edge. For example, a 1080 px wide
                    // screen at density 3 gives x = 1080 − 672 = 408 px.
                    FloatWindowManager.with(AppContext.get())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils.dp2px(224.0F))
                            .setHeight(DensityUtils.dp2px(126.0F))
                            .setX(DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(224.0F))
                            .setY(DensityUtils.getScreenHeight(AppContext.get()) - DensityUtils.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false).build();
                    FloatWindowManager.get().show();
                }
            }
        });

    }

    public int getPlayTitleVisible() {
        return View.GONE;
    }

    /**
     * Exits fullscreen before releasing all videos so the player is not left in a fullscreen
     * window once playback stops.
     */
    public void onVideoEnd(final XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer, int position) {
        onVideoStatisticEnd(newsItemBean);
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen();
        }
        VideoPlayerManager.releaseAllVideos();
    }

    public void onVideoStart(final XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer) {
        onVideoStatisticStart(newsItemBean);
    }

    public void onVideoStop(final XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer) {
        onVideoStatisticEnd(newsItemBean);
    }

    /**
     * The adapter's channel id and name take precedence; each falls back to the item's own value
     * only when the adapter's is empty.
     */
    public void onVideoStatisticEnd(NewsItemBean newsItemBean) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) channelId = newsItemBean.getChannelId();
        if (TextUtils.isEmpty(channelName)) channelName = newsItemBean.getChannelName();
        StatisticsManager.getInstance().reportVideoEnd(false, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), channelId, channelName, 1.0);
    }

    /**
     * Records a view, a start report, and an `AddCountEvent` for the item id and content type with
     * a count argument of 0.
     */
    public void onVideoStatisticStart(NewsItemBean newsItemBean) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) channelId = newsItemBean.getChannelId();
        if (TextUtils.isEmpty(channelName)) channelName = newsItemBean.getChannelName();

        StatisticsManager.getInstance().reportVideoView(newsItemBean.getId(), newsItemBean.getTitle(), channelId, channelName);
        StatisticsManager.getInstance().reportVideoStart(true, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), channelId, channelName);
        EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
    }

    /**
     * After the base layout is filled, the start button stays clickable only while the paywall
     * icon is hidden. This relies on `videoPlayer` having been assigned earlier in `bindData`.
     */
    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.setBottomInfo(holder, newsItemBean, position);
        ImageView iv_paywall = holder.getViewOrNull(R.id.iv_paywall);
        if (iv_paywall != null) {
            videoPlayer.getStartButton().setClickable(iv_paywall.getVisibility() == View.GONE);
        }
    }

    public void setVideoNetStatus(String positionId, String netType) {
        // Only the card whose last-bound id equals `positionId` reacts; a null `videoPlayer` or an
        // empty id is ignored.
        if (videoPlayer != null && !TextUtils.isEmpty(positionId) && TextUtils.equals(positionId, mPositionId)) {
            if (TextUtils.equals(netType, "WIFI")) {

                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(netType, "MOBILE")) {
                // On mobile data, a playing video gets a simulated start-button tap so the
                // control's own play/pause handling runs. In fullscreen the tap goes to the
                // fullscreen player's button, because the inline view is not the one on screen.
                // The network background is then shown whether or not anything was playing.
                if (VideoPlayerManager.getInstance().isPlaying()) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        GSYVideoControlView gsyVideoControlView = videoPlayer.getFullWindowPlayer();
                        if (gsyVideoControlView != null) {
                            gsyVideoControlView.getStartButton().performClick();
                        }
                    } else {
                        videoPlayer.getStartButton().performClick();
                    }
                }

                videoPlayer.setNetworkBgStatus(View.VISIBLE);

            }
        }

    }

    /**
     * Default hooks that subclasses can override: cover rounding, title exposure tracking and the
     * cover title all default to on.
     */
    public boolean isCoverImageRound() {
        return true;
    }

    public boolean isReadDistinguished() {
        return true;
    }

    public boolean isShowVideoCoverTitle() {
        return true;
    }

}
