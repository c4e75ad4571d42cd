/*
 * Full-screen short-video player (XYVideoPlayer) with the short-video overlay: the title at the
 * bottom, and on the right the praise, comment and share buttons with their counts, a follow
 * button and a channel-home button. Taps on the overlay go to the ViewClickActionInterface (a tap
 * on the picture is oneClick); counts and states are set by the screen (setCounts,
 * setPraiseState, updatePraise, setCommentState, setFollowState). getProgress is the loading
 * spinner and setNetworkBgStatus shows the "no network" veil.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * Every setter writes a public field and then calls applyViewState, which redraws the whole
 * overlay from the fields. So a field written directly shows only after the next redraw.
 */
public class XYVerticalPlayer extends XYVideoPlayer {

    /**
     * Told about taps on the overlay and drags of the progress; every method does nothing unless
     * overridden.
     */
    public interface ViewClickActionInterface {
        /**
         * Called when the cover image is tapped.
         */
        default void oneClick() {
        }

        default void backClick(View view) {
        }

        default void praiseClick(View view) {
        }

        default void commentClick(View view) {
        }

        default void shareClick(View view) {
        }

        default void followClick(View view) {
        }

        default void mediaClick(View view) {
        }

        /**
         * Triggered by the channel-home button.
         */
        default void onSecondaryClick(View view) {
        }

        default void onTertiaryClick(View view) {
        }

        default void startTracking() {
        }

        default void stopTracking() {
        }

        default void afterReleaseStopTracking(long progress) {
        }
    }

    /**
     * While this is null, every tap on the overlay, cover, back button and title does nothing.
     */
    public ViewClickActionInterface viewClickActionInterface;
    public String itemId;
    public NewsItemBean newsItem;
    public boolean showAlreadyPraiseBtn = true;
    public boolean showChannelHomeBtn;
    public boolean followed;
    /**
     * Only the value 1 marks the item as praised; any other value shows the praise button
     * unselected.
     */
    public int praiseState;
    public int praiseCount;
    public int commentCount;
    public int shareCount;
    public int commentState;
    /**
     * When false, the comment button is drawn at half opacity and its taps are ignored, even when
     * a listener is set.
     */
    public boolean commentAllowed = true;

    public LinearLayout overlay;
    public TextView titleText;
    public TextView praiseView;
    public TextView commentView;
    public TextView shareView;
    public TextView followView;
    public TextView channelHomeView;
    public ProgressBar progress;

    public XYVerticalPlayer(Context context) {
        super(context);
        initOverlay(context);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlay(context);
    }

    private void initOverlay(Context context) {
        setDetailVerticalVideoPlay(true);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        // The spinner starts hidden; the screen shows or hides it through getProgress.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        overlay = new LinearLayout(context);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER_HORIZONTAL);
        overlay.setPadding(pad, pad, pad, pad);
        // Each addAction call appends to the overlay column, so the on-screen order from top to
        // bottom is follow, praise, comment, share, channel home.
        followView = addAction(context, R.drawable.ic_short_video_follow, this::onFollow);
        praiseView = addAction(context, R.drawable.ic_short_video_praise, this::onPraise);
        commentView = addAction(context, R.drawable.ic_short_video_comment, this::onComment);
        shareView = addAction(context, R.drawable.ic_short_video_share, v -> {
            if (viewClickActionInterface != null) {
                viewClickActionInterface.shareClick(v);
            }
        });
        channelHomeView = addAction(context, R.drawable.ic_short_video_channel, v -> {
            if (viewClickActionInterface != null) {
                viewClickActionInterface.onSecondaryClick(v);
            }
        });
        FrameLayout.LayoutParams overlayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        // The column sits at the bottom right, 80 dp up. The title's 80 dp right padding keeps its
        // text from running under the column.
        overlayParams.bottomMargin = pad * 10;
        addView(overlay, overlayParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setMaxLines(3);
        titleText.setPadding(pad * 2, pad, pad * 10, pad * 3);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // A tap on the base player's cover image is reported as oneClick.
        mCoverImage.setOnClickListener(v -> {
            if (viewClickActionInterface != null) {
                viewClickActionInterface.oneClick();
            }
        });
        getBackButton().setOnClickListener(v -> {
            if (viewClickActionInterface != null) {
                viewClickActionInterface.backClick(v);
            }
        });
        // Taps on the base player's title view (not titleText) go to mediaClick.
        mTitleTextView.setOnClickListener(v -> {
            if (viewClickActionInterface != null) {
                viewClickActionInterface.mediaClick(v);
            }
        });
        // This first redraw fills the overlay with the field defaults: counts of "0", the
        // unfollowed text and the channel-home button hidden.
        applyViewState();
    }

    /**
     * Builds an icon-over-text button whose text is filled in later by applyViewState, and appends
     * it to the overlay.
     */
    private TextView addAction(Context context, int iconRes, OnClickListener listener) {
        TextView action = new TextView(context);
        action.setTextColor(Color.WHITE);
        action.setGravity(Gravity.CENTER);
        action.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, iconRes), null, null);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        action.setPadding(pad, pad, pad, pad);
        action.setOnClickListener(listener);
        overlay.addView(action, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return action;
    }

    private void onPraise(View v) {
        if (viewClickActionInterface != null) {
            viewClickActionInterface.praiseClick(v);
        }
    }

    private void onComment(View v) {
        if (commentAllowed && viewClickActionInterface != null) {
            viewClickActionInterface.commentClick(v);
        }
    }

    private void onFollow(View v) {
        if (viewClickActionInterface != null) {
            viewClickActionInterface.followClick(v);
        }
    }

    /**
     * Opens the comments as a tap on the comment button does.
     */
    public void commentClick(View view) {
        // A null view is replaced by commentView, so the listener always receives a view; the
        // commentAllowed check still applies.
        onComment(view == null ? commentView : view);
    }

    public void setViewClickActionInterface(ViewClickActionInterface listener) {
        this.viewClickActionInterface = listener;
    }

    public ViewClickActionInterface getViewClickActionInterface() {
        return viewClickActionInterface;
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
    }

    // What the overlay shows.

    public void bindItem(NewsItemBean item) {
        setNewsItem(item);
    }

    public void setNewsItem(NewsItemBean item) {
        this.newsItem = item;
        // A null item clears newsItem only; itemId, the title and the counts keep their earlier
        // values.
        if (item == null) {
            return;
        }
        itemId = item.getId();
        titleText.setText(item.getTitle());
        // Only the praise and comment counts come from the item; shareCount and praiseState keep
        // their current values.
        praiseCount = item.getPraiseCount();
        commentCount = item.getCommentCount();
        applyViewState();
    }

    public void setDetailResult(ArticleDetailResult detail) {
        if (detail == null) {
            return;
        }
        // An empty or null title in the detail keeps the title already shown.
        if (!TextUtils.isEmpty(detail.getTitle())) {
            titleText.setText(detail.getTitle());
        }
        // praiseState is written directly and setCounts then redraws once, so the state and the
        // three counts appear together.
        praiseState = detail.getIsPraise();
        setCounts(detail.getCommentCount(), detail.getPraiseCount(), detail.getShareCount());
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCoverImage(String url, int placeholder) {
        loadCoverImage(url, placeholder);
    }

    public void setCounts(int commentCount, int praiseCount, int shareCount) {
        this.commentCount = commentCount;
        this.praiseCount = praiseCount;
        this.shareCount = shareCount;
        applyViewState();
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        applyViewState();
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
        applyViewState();
    }

    /**
     * state 1 means this user has praised the item.
     */
    public void setPraiseState(int count, int state) {
        // Note the order, count first: setPraiseState(12, 1) shows "12" with the button selected.
        this.praiseCount = count;
        this.praiseState = state;
        applyViewState();
    }

    public void updatePraise(int state, int count) {
        // This reverses the arguments for setPraiseState, so updatePraise(1, 12) equals
        // setPraiseState(12, 1).
        setPraiseState(count, state);
    }

    /**
     * The comment count, the comment state and whether commenting is allowed (canUseNotice 1 or
     * more).
     */
    public void setCommentState(int count, int state, int canUseNotice) {
        this.commentCount = count;
        this.commentState = state;
        // A canUseNotice of 0 or less turns commenting off, so 0 dims the comment button and
        // blocks its taps.
        this.commentAllowed = canUseNotice > 0;
        applyViewState();
    }

    public void setFollowState(boolean followed) {
        this.followed = followed;
        applyViewState();
    }

    @Override
    public void setDetailed(boolean detailed) {
        // The base class is told first, then the overlay is redrawn so the back button follows the
        // new detailed value.
        super.setDetailed(detailed);
        applyViewState();
    }

    /**
     * Title and counts of a media-account video.
     */
    public void setMediaDetail(MediaBean media) {
        if (media == null) {
            return;
        }
        // An empty media title keeps the current title, just as setDetailResult does.
        if (!TextUtils.isEmpty(media.getTitle())) {
            titleText.setText(media.getTitle());
        }
        praiseState = media.getIsPraise();
        setCounts(media.getCommentCount(), media.getPraiseCount(), media.getShareCount());
    }

    public void setShowAlreadyPraiseBtn(boolean show) {
        this.showAlreadyPraiseBtn = show;
        applyViewState();
    }

    public void setShowChannelHomeBtn(boolean show) {
        this.showChannelHomeBtn = show;
        applyViewState();
    }

    /**
     * Redraws the overlay from the fields.
     */
    public void applyViewState() {
        // A call made before initOverlay has built the views returns without drawing, for example
        // if a superclass constructor calls the overridden setDetailed. Fields with initialisers
        // such as commentAllowed are also not yet assigned at that point.
        if (overlay == null) {
            return;
        }
        praiseView.setText(String.valueOf(praiseCount));
        // Only a praiseState of 1 selects the button, so a state of 2 leaves it unselected.
        praiseView.setSelected(praiseState == 1);
        commentView.setText(String.valueOf(commentCount));
        commentView.setAlpha(commentAllowed ? 1f : 0.5f);
        shareView.setText(String.valueOf(shareCount));
        followView.setText(followed ? R.string.subscribe_followed : R.string.subscribe_follow);
        channelHomeView.setVisibility(showChannelHomeBtn ? VISIBLE : GONE);
        // The back button shows only in the detailed mode.
        getBackButton().setVisibility(detailed ? VISIBLE : GONE);
    }

    public void setUiState(int visibility) {
        // This hides or shows the overlay column and the title together; the spinner and the back
        // button are left unchanged.
        overlay.setVisibility(visibility);
        titleText.setVisibility(visibility);
    }

    public void setControlVisibility(int visibility) {
        setUiState(visibility);
    }

    public ProgressBar getProgress() {
        return progress;
    }
}
