/*
 * Binds one news item to a full-height vertical video player in a swipe-through list, sends the
 * player's button taps to the adapter's click listener, and uses playback callbacks to show or
 * hide the player's progress view. bindData must run first: it stores the item, the player view
 * and mPositionId, which is the id of the item's MediaBean. The public update methods (follow,
 * praise, comment, share, network status) act only when the caller passes an id equal to
 * mPositionId, so an update meant for another item is ignored. Detail data cached in the adapter's
 * detail map is pushed into the player at bind time and again on a payload rebind.
 */
package com.dravator.basic.core.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bh.BitmapHelper;
import util.ImageLoader;
import bh.Logger;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;

import app.comment2.CommentDialog2;

import news.reporter.MediaVideoAdapter;

import org.greenrobot.eventbus.EventBus;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import itemholder.BaseItemHolder;

/**
 * 媒体文章列表上下滑动视频播放
 */
public class MediaVerticalVideoHolder extends BaseItemHolder<MediaVideoAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Player view of the bound row, set in bindData; only setVideoNetStatus checks it for null, so
     * the other update methods assume a bind has already happened.
     */
    private XYVerticalPlayer videoPlayer;
    private NewsItemBean itemBean;
    /**
     * Id of the bound item's MediaBean, used as the key that external update calls must match.
     */
    private String mPositionId;
    /**
     * Comment dialog last opened from this holder; it is kept so that opening another one first
     * dismisses it.
     */
    private CommentDialog2 mCommentPop;

    public MediaVerticalVideoHolder(MediaVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Looks up the adapter's cached detail by item id and applies it to both the item and the
     * player; it returns quietly when the map is null, has no entry for the id, or holds something
     * other than a MediaBean.
     */
    private void bindDetailData(final XYBaseViewHolder holder, NewsItemBean item) {
        HashMap<String, Object> detailMap = getAdapter().getDetailMap();
        if (null == detailMap || !detailMap.containsKey(item.getId())) {
            return;
        }
        Object o = detailMap.get(item.getId());
        if (o instanceof MediaBean) {
            MediaBean mediaBean = (MediaBean) o;
            // Storing the detail on the item means gotoCommentDetail, which reads
            // itemBean.getMediaBean(), works from this fuller bean.
            item.setMediaBean(mediaBean);
            // Looked up from the holder passed in, not from the videoPlayer field, so it always
            // targets that holder's view.
            XYVerticalPlayer player = holder.findView(R.id.video_view);
            player.setMediaDetail(mediaBean);
        }
    }

    /**
     * Opens the comment dialog for the bound item's MediaBean and shows nothing when the item has
     * none.
     */
    private void gotoCommentDetail(XYBaseViewHolder holder) {
        MediaBean item = itemBean.getMediaBean();
        if (item == null) {
            return;
        }
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        // The dialog gets the bean's id, its comment and shield flags, and page info built from
        // the same bean.
        mCommentPop = CommentDialog2.newInstance(item.getId(), item.getIsComment(), item.getIsShield(), pageInfoBean(item));

        // The displayed count is the bean's stored comment count plus the delta the dialog
        // reports: a stored 12 with a delta of 1 shows 13. The bean itself is not updated here, so
        // each report is added to the same stored base.
        XYVerticalPlayer player = holder.findView(R.id.video_view);
        mCommentPop.setCountListener((integer) -> {
            int commentCount = item.getCommentCount();
            commentCount += integer;
            player.setCommentCount(commentCount);
        });
        // Uses the holder's activity fragment manager, so the holder must be attached to an
        // activity that has one.
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * Copies the media bean's identifying fields into a PageInfoBean for the comment dialog; a
     * null bean yields an empty PageInfoBean.
     */
    private PageInfoBean pageInfoBean(MediaBean item) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (null != item) {
            pageInfoBean.setContentType(item.getContentType());
            pageInfoBean.setContentId(item.getId());
            pageInfoBean.setTitle(item.getTitle());
            pageInfoBean.setUrl(item.getUrl());
            pageInfoBean.setPubTime(item.getPublishTime());
            pageInfoBean.setMediaId(item.getMediaId());
            pageInfoBean.setChannelId(item.getChannelId());
        }
        return pageInfoBean;

    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches when no media id was bound.
     */
    public void changeFollowState(boolean hasFollowed, String mPositionId) {
        if (TextUtils.equals(mPositionId, this.mPositionId)) {
            videoPlayer.setFollowState(hasFollowed);
        }
    }

    /**
     * The player takes the count first, which is the reverse of this method's parameter order.
     */
    public void changePraise(String mPositionId, int state, int count) {
        if (TextUtils.equals(mPositionId, this.mPositionId)) {
            videoPlayer.setPraiseState(count, state);
        }
    }

    /**
     * Returns null until bindData has run for the first time.
     */
    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void initComment(String mPositionId, int count, int state, int canUseNotice) {
        if (TextUtils.equals(mPositionId, this.mPositionId)) {
            videoPlayer.setCommentState(count, state, canUseNotice);

        }
    }

    public void initShare(int shareCount, String mPositionId) {
        if (TextUtils.equals(mPositionId, this.mPositionId)) {
            videoPlayer.setShareCount(shareCount);
        }
    }

    /**
     * Records a play statistic and posts an AddCountEvent for the item with 0 as its third
     * argument; it runs from onStartPrepared, so every preparation start counts, including
     * restarts.
     */
    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer player) {
        StatisticsManager.getInstance().recordPlay(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
    }

    /**
     * text carries the position id; the call is ignored when there is no player, when the id is
     * empty, or when it does not match. WIFI hides the network overlay. MOBILE taps the start
     * button while the shared player is playing and then shows the overlay. Any other status
     * changes nothing.
     */
    public void setVideoNetStatus(String text, String netStatus) {
        if (videoPlayer != null && !TextUtils.isEmpty(text)) {
            if (TextUtils.equals(text, mPositionId)) {
                if (TextUtils.equals(netStatus, "WIFI")) {
                    videoPlayer.setNetworkBgStatus(View.GONE);
                } else if (TextUtils.equals(netStatus, "MOBILE")) {
                    if (VideoPlayerManager.getPlayer().isPlaying()) {
                        // In fullscreen the tap goes to the fullscreen window player, because the
                        // list player is not the one on screen; if no fullscreen player exists, no
                        // tap is made.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                            if (fullWindowPlayer != null) {
                                fullWindowPlayer.getStartButton().performClick();
                                // The progress timer is restarted after the simulated tap.
                                videoPlayer.startProgressTimer();
                            }
                        } else {
                            videoPlayer.getStartButton().performClick();
                            videoPlayer.startProgressTimer();
                        }

                    }

                    videoPlayer.setNetworkBgStatus(View.VISIBLE);

                }
            }
        }
    }

    public void showUI() {
        videoPlayer.setUiState(View.VISIBLE);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The fields are set before anything else. The click and video callbacks below read this
        // bind's itemBean and videoPlayer, which shadow them, so they act on their own row.
        NewsItemBean itemBean = item;
        this.itemBean = itemBean;
        XYVerticalPlayer videoPlayer = holder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setVisibility(View.VISIBLE);
        // The item id is the play tag that identifies this row's video to the player.
        videoPlayer.setPlayTag(item.getId());

        MediaBean mediaBean = item.getMediaBean();
        // The item must already carry a MediaBean; its id becomes the key for later update calls.
        mPositionId = mediaBean.getId();

        holder.setViewVisibility(R.id.live_announce, View.GONE);
        holder.setViewVisibility(R.id.live_finish, View.GONE);
        holder.setViewVisibility(R.id.live_offlive, View.GONE);

        FrameLayout baseLayout = holder.getView(R.id.base_layout);
        // The overlay is shown only for paid content from a different original site. A payAmount
        // of 0, or content from the same site, hides it.
        if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
            //显示遮罩。点击不可取消
            baseLayout.setVisibility(View.VISIBLE);
            // An empty listener consumes taps so they do not reach the player beneath the overlay.
            baseLayout.setOnClickListener(v -> {
                //不做操作
            });
            // The close button on the overlay finishes the whole activity.
            holder.getView(R.id.ic_other_close).setOnClickListener(v -> holder.getActivity().finish());
            final OtherSiteResult result = item.getResult();
            if (result != null) {
                ImageView ivApp = holder.getView(R.id.other_app_logo);
                holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                // Loads the other app's logo as a Bitmap. Failure and clearing are no-ops, so the
                // view keeps what it showed. A ready bitmap is passed through
                // BitmapHelper.processBitmap with the download URL, and a null result leaves the
                // view unchanged.
                util.ImageLoader.load(Bitmap.class, ImageLoader.TYPE_ORIGINAL,
                        holder.getContext(), result.getLogo(),
                        new CustomViewTarget<ImageView, Bitmap>(ivApp) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            }

                            @Override
                            public void onResourceCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = BitmapHelper.processBitmap(holder.getContext(), result.getDownloadUrl(), resource);
                                if (null != bitmap) {
                                    ivApp.setImageBitmap(bitmap);
                                }
                            }
                        });
                ImageLoader.prepare(holder.getContext(), ivApp);

                //长按 跳转下载页或者应用
                ivApp.setOnLongClickListener(v -> {
                    if (result == null || TextUtils.isEmpty(result.getDownloadUrl())) {
                        return false;
                    }
                    Uri uri = Uri.parse(result.getDownloadUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    holder.getActivity().startActivity(intent);
                    return true;
                });
                holder.getTextView(R.id.other_app_name).setText(result.getName());
            } else {
                // Without a result, the logo and the app name are both hidden.
                holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                holder.setViewVisibility(R.id.other_app_name, View.GONE);
            }
        } else {
            baseLayout.setVisibility(View.GONE);
        }
        videoPlayer.setShowChannelHomeBtn(getAdapter().isShowChannelHome());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isShowAlreadyPraise());
        videoPlayer.setItemId(item.getId());
        videoPlayer.setLooping(true);
        videoPlayer.bindItem(item);
        videoPlayer.setMediaDetail(mediaBean); // the like drawn as kept on the bean that the like button toggles on
        // A source is set only when a play URL exists; otherwise the player is configured with no
        // URL from this bind.
        if (!TextUtils.isEmpty(item.getPlayUrl())) {
            videoPlayer.setUpLazy(item.getPlayUrl(), true, null, null, null);
        }
        videoPlayer.setTag(item);
        videoPlayer.setDetailed(false);

        String imgUrl = mediaBean.getCoverImg_s();
        // An empty cover URL gets placeholder 0, meaning no placeholder; otherwise the 9:16
        // default image is used while the cover loads.
        int placeholder = TextUtils.isEmpty(imgUrl) ? 0 : R.drawable.vc_default_image_9_16;
        videoPlayer.setCoverImage(imgUrl, placeholder);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        // Most actions forward to the adapter's click listener with the bound position; each one
        // checks the listener first, so without a listener the tap is dropped.
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickActionInterface() {
            @Override
            public void backClick(View v) {

                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onBackClick(position);
                }
            }

            @Override
            public void commentClick(View v) {
                gotoCommentDetail(holder);
            }

            @Override
            public void shareClick(View v) {
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onShareClick(position);
                }
            }

            @Override
            public void followClick(View v) {
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onFollowClick(position);
                }
            }

            @Override
            public void praiseClick(View v) {

                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onPraiseClick(position);
                }
            }

            @Override
            public void mediaClick(View v) {
                // When playing, it reports the pause and taps the start button before
                // onMediaClick, which then receives the manager's current playback position.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    if (getAdapter().getClickListener() != null) {
                        getAdapter().getClickListener().onVideoPause(itemBean.getId(), videoPlayer);
                    }
                    videoPlayer.getStartButton().performClick();

                }
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void startTracking() {
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().stopTracking();
                }
            }

            // onVideoPause is reported before every toggle, whatever the current play state.
            @Override
            public void oneClick() {
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onVideoPause(itemBean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void afterReleaseStopTracking(long progress) {
                // A seek is reported only for positive progress; 0 skips the seek but still
                // reports a pause and taps the start button.
                if (progress > 0) {
                    if (getAdapter().getClickListener() != null) {
                        getAdapter().getClickListener().onSeek(progress, position);
                    }
                }
                if (getAdapter().getClickListener() != null) {
                    getAdapter().getClickListener().onVideoPause(itemBean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }
        });
        // The player is given the adapter position, matching the position the click callbacks
        // above report.
        videoPlayer.setPlayPosition(position);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认横屏是没有过度动画的，
        //如果需要过渡动画，才使用该返回，或者才使用startWindowFullscreen
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // These callbacks only switch the progress view: it is shown on completion, stop, start
        // error, and a start-icon tap while playing, and hidden on prepare, resume, and a
        // start-icon tap while not playing.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.debug(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                Logger.debug(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartIcon: ");
                // The play state is read when the callback fires.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.debug(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.debug(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.debug(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.debug(hashCode() + "onStartPrepared: ");
                // Each start of preparation records a play through onVideoStart.
                onVideoStart(holder, item, videoPlayer);
            }
        });

        // Preparation is started only after the URL, the flags and the callbacks are in place, so
        // onStartPrepared reaches the callback set above.
        videoPlayer.prepareVideo();
        // Detail data is applied last, after bindItem and prepareVideo.
        bindDetailData(holder, item);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // Only the first payload is read. It must be an Integer, and only the value 100 re-applies
        // detail data; any other value does nothing beyond the base class.
        if (!payloads.isEmpty()) {
            Object o = payloads.get(0);
            final int pos = (int) o;
            if (pos == 100) {
                bindDetailData(holder, item);
            }
        }
    }
}
