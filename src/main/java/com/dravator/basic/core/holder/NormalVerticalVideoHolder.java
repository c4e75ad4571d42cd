/*
 * Binds one item of a vertical video feed into an XYVerticalPlayer. Its click actions are wired to
 * the adapter's video action listener, and its playback callbacks drive the progress view and play
 * statistics. Each bind overwrites the stored player and item id, so the public update methods
 * (follow, praise, counts, share, network status) act only when their id matches the item bound
 * last. Per-item detail results cached in the adapter's detail map update the comment and shield
 * flags, and payload 100 reapplies them. Comments open in a dialog owned by this holder, which
 * replaces any dialog already open.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import bh.Logger;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;

import app.comment2.CommentDialog3;

import adapter.VerticalVideoAdapter;

import org.greenrobot.eventbus.EventBus;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import itemholder.BaseItemHolder;

public class NormalVerticalVideoHolder extends BaseItemHolder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Replaced on every bindData and null until the first one, which is why getVideoPlayer is
     * marked Nullable.
     */
    private XYVerticalPlayer videoPlayer;
    /**
     * At most one comment dialog per holder; gotoCommentDetail dismisses the old one before
     * creating a new one.
     */
    private CommentDialog3 mCommentPop;
    /**
     * Id of the item bound last. The update methods compare against it and ignore calls for any
     * other id.
     */
    private String mPositionId;

    public NormalVerticalVideoHolder(VerticalVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean entity, int position) {
        // Stored first so that id checks made from the update methods refer to this item.
        mPositionId = entity.getId();
        //增加封面和标题，视情况消失的控件
        XYVerticalPlayer videoPlayer = (XYVerticalPlayer) holder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setShowChannelHomeBtn(getAdapter().isShowChannelHomeBtn());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isShowAlreadyPraiseBtn());
        videoPlayer.setItemId(entity.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(entity.getId());
        // The lazy setup runs only when a play URL exists, so an item without one gets no source
        // here.
        if (!TextUtils.isEmpty(entity.getPlayUrl())) {
            videoPlayer.setUpLazy(entity.getPlayUrl(), true, null, null, null);
        }
        videoPlayer.setTag(entity);
        videoPlayer.setDetailed(false);
        videoPlayer.setNewsItem(entity);
        // Subscribe content takes its cover from the media bean; all other content takes it from
        // the article bean.
        String imgUrl = NewsItemBean.isSubscribe(entity.getContentType()) ? entity.getMediaBean().getCoverImg_s() : entity.getArticleBean().getCoverImg_s();
        // An empty cover URL gets placeholder 0 instead of the 9:16 default image.
        int placeHolder = TextUtils.isEmpty(imgUrl) ? 0 : R.drawable.vc_default_image_9_16;
        videoPlayer.setCoverImage(imgUrl, placeHolder);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        //设置返回按键功能
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickActionInterface() {
            @Override
            public void followClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onFollow(position);
                }
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onPraise(position);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(entity.getArticleBean(), holder);
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onShare(position);
                }
            }

            @Override
            public void onSecondaryClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onSecondaryClick(position);
                }
            }

            @Override
            public void onTertiaryClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onTertiaryClick(position);
                }
            }

            @Override
            public void afterReleaseStopTracking(long progress) {
                // A seek is reported only for positive progress. The play toggle and the
                // start-button press happen whether or not a seek was reported.
                if (progress > 0 && getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onSeek(progress, position);
                }
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onPlayToggle(entity.getId(),videoPlayer);
                }
                // The listener hears the toggle before the start button is pressed.
                videoPlayer.getStartButton().performClick();
            }


            @Override
            public void backClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onBack(position);
                }
            }

            @Override
            public void startTracking() {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().stopTracking();
                }
            }

            @Override
            public void mediaClick(View view) {
                if (getAdapter().getVideoActionListener() != null) {
                    // Sends the player manager's current playback position along with the item
                    // position.
                    getAdapter().getVideoActionListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                // Same order as after a seek release: notify the listener first, then press the
                // start button.
                if (getAdapter().getVideoActionListener() != null) {
                    getAdapter().getVideoActionListener().onPlayToggle(entity.getId(),videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }
        });

        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);


        // Most callbacks only log and toggle the progress view. It is hidden once prepared or
        // resumed, and shown on stop, start error or completion.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.debug(hashCode() + "onStartPrepared: ");
                // Statistics and the count event are sent when preparation starts, not when frames
                // first appear.
                onVideoStart(holder, entity, videoPlayer);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.debug(hashCode() + "onPrepared: ");
                if (videoPlayer.getProgress() != null) {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartIcon: ");
                // After a start-icon click, the progress view is shown if the manager reports
                // playing and hidden otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                Logger.debug(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.debug(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.debug(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.debug(hashCode() + "onPlayError: ");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickBlank: ");
            }

        });
        // Applied after all the setters above; the cached detail data comes last so its flags
        // reach the configured player.
        videoPlayer.applyViewState();
        bindDetailData(holder, entity);
    }

    /**
     * Reports the play to StatisticsManager with the item's id, title, channel id and channel
     * name. It then passes an AddCountEvent built from the item's id, its content type and 0 to
     * EventBus.getDefault().post.
     */
    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer player) {
        StatisticsManager.getInstance().reportVideoPlay(newsItemBean.getId(),
                newsItemBean.getTitle(),newsItemBean.getChannelId(), newsItemBean.getChannelName());
        EventBus.getDefault().post(new AddCountEvent(
                newsItemBean.getId(),
                newsItemBean.getContentType(), 0));
    }

    /**
     * Only the first payload is read. Value 100 reapplies the cached detail data and any other
     * value leaves the view unchanged.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean article, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, article, position, payloads);
        if (!payloads.isEmpty()) {
            int updateType = (int) payloads.get(0);
            // 100 requests a refresh of the detail data
            if (updateType == 100) {
                bindDetailData(holder, article);
            }
        }

    }

    /**
     * A missing map, a missing key or a value that is not an ArticleDetailResult leaves everything
     * unchanged.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean article) {
        HashMap<String, Object> mPraiseMap = getAdapter().getDetailMap();
        if (mPraiseMap != null && mPraiseMap.containsKey(article.getId())) {
            Object object = mPraiseMap.get(article.getId());
            if (object instanceof ArticleDetailResult) {
                ArticleDetailResult articleDetailResult = (ArticleDetailResult) object;
                int commentState = articleDetailResult.getIsComment(),
                        shieldState = articleDetailResult.getIsShield();
                // The flags are copied into the article bean so that a comment dialog opened later
                // receives the same values.
                if (article.getArticleBean() != null) {
                    NewsArticleBean bean = article.getArticleBean();
                    bean.setIsComment(commentState);
                    bean.setIsShield(shieldState);
                }
                XYVerticalPlayer currentVideoView = (XYVerticalPlayer) holder.findView(R.id.video_view);
                currentVideoView.setDetailResult(articleDetailResult);
                // For sign type 2 the comment dialog opens by itself unless the comment state is 0
                // and the shield state is 1. For example, comment 0 with shield 1 does nothing,
                // while comment 1 with shield 1 opens it through commentClick(null).
                if (article.getSignType() == 2 && (commentState != 0 || shieldState != 1)) {
                    XYVerticalPlayer.ViewClickActionInterface viewOnClickActionInterface = currentVideoView.getViewClickActionInterface();
                    if (viewOnClickActionInterface != null) {
                        viewOnClickActionInterface.commentClick(null);
                    }
                }
            }

        }
    }

    /**
     * Ignored unless itemId is the id bound last.
     */
    public void changeFollowState(boolean concern, String itemId) {
        if (TextUtils.equals(itemId, mPositionId)) {
            videoPlayer.setFollowState(concern);
        }
    }

    /**
     * Note the argument order: updatePraise takes the praise type first, then the count.
     */
    public void changePraise(String itemId, int paraiseType, int praiseCount) {
        if (TextUtils.equals(itemId, mPositionId)) {
            videoPlayer.updatePraise(paraiseType, praiseCount);
        }
    }

    /**
     * Acts only when a player exists and positionId is non-empty and matches. "WIFI" hides the
     * network background. "MOBILE" shows it; if something is playing, it first presses the start
     * button (on the full-window player when fullscreen) and restarts the progress timer. Any
     * other value is ignored.
     */
    public void setVideoNetStatus(String positionId, String netMobile) {
        if (videoPlayer != null && !TextUtils.isEmpty(positionId) && TextUtils.equals(positionId, mPositionId)) {
            if (TextUtils.equals(netMobile, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(netMobile, "MOBILE")) {
                if (VideoPlayerManager.getInstance().isPlaying()) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        GSYVideoControlView gsyVideoPlayer = videoPlayer.getFullWindowPlayer();
                        if (gsyVideoPlayer != null) {
                            gsyVideoPlayer.getStartButton().performClick();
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

    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void showUI() {
        videoPlayer.setControlVisibility(View.VISIBLE);
    }

    /**
     * The new dialog receives the article's id, its comment and shield flags, and page info built
     * from the same bean.
     */
    private void gotoCommentDetail(NewsArticleBean articleBean, XYBaseViewHolder holder) {
        if (articleBean == null) {
            return;
        }
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = CommentDialog3.newInstance(articleBean.getId(), articleBean.getIsComment(), articleBean.getIsShield(), pageInfoBean(articleBean));
        XYVerticalPlayer player = (XYVerticalPlayer) holder.getView(R.id.video_view);
        mCommentPop.setDismissListener(count -> {
            // Adds the count the dialog reports to the article's stored comment count for display
            // only. For example, 12 stored plus 3 reported shows 15, and the bean keeps 12.
            count = count + articleBean.getCommentCount();
            player.setCommentCount(count);
        });
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * A null article yields an empty PageInfoBean.
     */
    private PageInfoBean pageInfoBean(NewsArticleBean articleBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (articleBean != null) {

            pageInfoBean.setContentType(articleBean.getContentType());

            pageInfoBean.setContentId(articleBean.getId());

            pageInfoBean.setTitle(articleBean.getTitle());

            pageInfoBean.setUrl(articleBean.getUrl());

            pageInfoBean.setPubTime(articleBean.getPublishTime());

            pageInfoBean.setChannelId(articleBean.getChannelId());

            pageInfoBean.setChannelName(articleBean.getChannelName());

        }
        return pageInfoBean;
    }

    /**
     * All three counts are set together, and only when positionId matches the bound item.
     */
    public void initComment(String positionId, int commentCount, int praiseCount, int shareCount) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.setCounts(commentCount, praiseCount, shareCount);
        }
    }


    /**
     * Takes the count before the id, unlike initComment.
     */
    public void initShare(int shareCount,String positionId) {
        if (TextUtils.equals(positionId,mPositionId)){
            videoPlayer.setShareCount(shareCount);
        }
    }
}
