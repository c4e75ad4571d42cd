/*
 * Player of a list of audio items (news items whose article or media carries the sound's
 * address), built on GSYVideoPlayer. It plays the item at the current list position and offers
 * previous, next, play list, comments, share, original article and close buttons from its layout; the screen that shows it follows it through an OperateAudioListener (position changes,
 * praise, close), and a floating bar through setPlayerClickListener. statisticsTag names what the
 * plays are counted for.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import player.PlaybackProgressStore;
import ui.MediaType;
import ui.PlayerType;

public class ListAudioPlayer extends GSYVideoPlayer {

    /**
     * What the audio screen is told; every method does nothing unless overridden.
     */
    public interface OperateAudioListener {
        default void positionChanged(int position) {
        }

        default void loadDetailData(NewsItemBean item) {
        }

        default void addCancelPraise(NewsItemBean item, boolean isCancelPraise) {
        }

        default void statistics(NewsItemBean item) {
        }

        default void closeView(int currentPosition) {
        }

        default void showPopupWindow() {
        }

        default void openShareWindow(NewsItemBean item) {
        }

        default void skipToCommentDetailActivity(NewsItemBean item) {
        }

        default void skipToOriginal(NewsItemBean item) {
        }
    }

    public final List<NewsItemBean> playList = new ArrayList<>();
    public int playIndex;
    public String statisticsTag;
    public boolean expandable = true;
    public boolean detailMode;
    public boolean live;
    public MediaType mediaType;
    public PlayerType playerType;
    public String sourceId;
    public CommentActionBean commentAction;
    public OperateAudioListener operateAudioListener;
    public PlaybackProgressStore playerClickListener;
    public View controls;
    /**
     * Ids of the items praised with this player's praise button.
     */
    public final Set<String> praisedIds = new HashSet<>();

    public ListAudioPlayer(Context context) {
        this(context, true);
    }

    public ListAudioPlayer(Context context, boolean expandable) {
        super(context);
        initControls(context);
        setExpandable(expandable);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    private void initControls(Context context) {
        controls = LayoutInflater.from(context).inflate(R.layout.layout_list_audio_player, this, false);
        addView(controls, 0);
        bindClick(R.id.iv_audio_prev, v -> playPosition(playIndex - 1));
        bindClick(R.id.iv_audio_next, v -> playNext());
        bindClick(R.id.iv_audio_list, v -> {
            if (playerClickListener != null) {
                playerClickListener.onPlayClick();
            }
            if (operateAudioListener != null) {
                operateAudioListener.showPopupWindow();
            }
        });
        bindClick(R.id.iv_audio_close, v -> {
            releasePlayer();
            if (playerClickListener != null) {
                playerClickListener.onClose();
            }
            if (operateAudioListener != null) {
                operateAudioListener.closeView(playIndex);
            }
        });
        bindClick(R.id.iv_audio_comment, v -> {
            if (currentItem() != null && operateAudioListener != null) {
                operateAudioListener.skipToCommentDetailActivity(currentItem());
            }
        });
        bindClick(R.id.iv_audio_share, v -> {
            if (currentItem() != null && operateAudioListener != null) {
                operateAudioListener.openShareWindow(currentItem());
            }
        });
        bindClick(R.id.tv_audio_original, v -> {
            if (currentItem() != null && operateAudioListener != null) {
                operateAudioListener.skipToOriginal(currentItem());
            }
        });
        bindClick(R.id.iv_audio_praise, v -> {
            NewsItemBean item = currentItem();
            if (item != null && operateAudioListener != null) {
                // A second tap on an item praised here takes the praise back.
                boolean cancel = !praisedIds.add(item.getId());
                if (cancel) {
                    praisedIds.remove(item.getId());
                }
                operateAudioListener.addCancelPraise(item, cancel);
            }
        });
    }

    private void bindClick(int id, View.OnClickListener listener) {
        View view = controls.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    // The list.

    /**
     * Takes the list and the position to play, and prepares that item without starting it.
     */
    public void setUp(List<NewsItemBean> list, boolean cacheWithPlay, int position) {
        setAudioList(list, position);
        NewsItemBean item = currentItem();
        if (item != null) {
            setUp(audioUrlOf(item), cacheWithPlay, titleOf(item));
        }
        refreshTitle();
    }

    public void setAudioList(List<NewsItemBean> list, int position) {
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        playIndex = Math.max(0, Math.min(position, playList.size() - 1));
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    /**
     * The list position of the item being played.
     */
    @Override
    public int getPlayPosition() {
        return playIndex;
    }

    public String getCurrentPositionId() {
        NewsItemBean item = currentItem();
        return item == null ? null : item.getId();
    }

    private NewsItemBean currentItem() {
        return playIndex >= 0 && playIndex < playList.size() ? playList.get(playIndex) : null;
    }

    /**
     * Plays the item at the position; positions outside the list are ignored.
     */
    public void playPosition(int position) {
        if (position < 0 || position >= playList.size()) {
            return;
        }
        playIndex = position;
        NewsItemBean item = playList.get(position);
        setUp(audioUrlOf(item), true, titleOf(item));
        refreshTitle();
        startPlayLogic();
        if (operateAudioListener != null) {
            operateAudioListener.positionChanged(position);
            operateAudioListener.loadDetailData(item);
            operateAudioListener.statistics(item);
        }
    }

    public void playNext() {
        if (playIndex + 1 < playList.size()) {
            playPosition(playIndex + 1);
        }
    }

    /**
     * Replaces the item with the same id (e.g. after its praise count changed).
     */
    public void updateCurrentItem(NewsItemBean item) {
        if (item == null) {
            return;
        }
        for (int i = 0; i < playList.size(); i++) {
            if (TextUtils.equals(playList.get(i).getId(), item.getId())) {
                playList.set(i, item);
            }
        }
        refreshTitle();
    }

    /**
     * Redraws the controls when the item with this id is the one playing.
     */
    public void refreshById(String id) {
        if (TextUtils.equals(id, getCurrentPositionId())) {
            refreshTitle();
        }
    }

    public void notifyPlayListChanged() {
        playIndex = Math.max(0, Math.min(playIndex, playList.size() - 1));
        refreshTitle();
    }

    public void updateCommentAction(CommentActionBean commentAction) {
        this.commentAction = commentAction;
    }

    private void refreshTitle() {
        NewsItemBean item = currentItem();
        TextView title = controls.findViewById(R.id.tv_audio_title);
        if (title != null) {
            title.setText(item == null ? "" : titleOf(item));
        }
        TextView praise = controls.findViewById(R.id.tv_audio_detail_praise);
        if (praise != null && item != null) {
            praise.setText(String.valueOf(item.getPraiseCount()));
        }
    }

    private static String audioUrlOf(NewsItemBean item) {
        NewsArticleBean article = item.getArticleBean();
        if (article != null) {
            return !TextUtils.isEmpty(article.getPlayUrl()) ? article.getPlayUrl() : article.getMoVideoPath();
        }
        MediaBean media = item.getMediaBean();
        return media == null ? null : media.getPlayUrl();
    }

    private static String titleOf(NewsItemBean item) {
        NewsArticleBean article = item.getArticleBean();
        if (!TextUtils.isEmpty(item.getTitle()) || article == null) {
            return item.getTitle();
        }
        return article.getTitle();
    }

    // Where the sound comes from and how the player is shown.

    public void bindMedia(MediaType mediaType, String id) {
        this.mediaType = mediaType;
        this.sourceId = id;
    }

    public void setAudioSource(MediaType mediaType, String id) {
        bindMedia(mediaType, id);
    }

    public void setPlayInfo(PlayerType playerType, String id) {
        this.playerType = playerType;
        this.sourceId = id;
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    /**
     * Whether previous and next are offered; the play list button stays either way.
     */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        int visibility = expandable ? VISIBLE : GONE;
        setChildVisibility(R.id.iv_audio_prev, visibility);
        setChildVisibility(R.id.iv_audio_next, visibility);
    }

    /**
     * In the audio detail screen the player has no close button.
     */
    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
        setChildVisibility(R.id.iv_audio_close, detailMode ? GONE : VISIBLE);
    }

    private void setChildVisibility(int id, int visibility) {
        View view = controls == null ? null : controls.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setOperateAudioListener(OperateAudioListener listener) {
        this.operateAudioListener = listener;
    }

    public void setPlayerClickListener(PlaybackProgressStore listener) {
        this.playerClickListener = listener;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (playerClickListener != null) {
            if (state == CURRENT_STATE_PLAYING) {
                playerClickListener.onPlay();
            } else if (state == CURRENT_STATE_PAUSE) {
                playerClickListener.onPause();
            }
        }
    }

    /**
     * Stops the sound and lets go of the shared manager.
     */
    public void releasePlayer() {
        release();
    }
}
