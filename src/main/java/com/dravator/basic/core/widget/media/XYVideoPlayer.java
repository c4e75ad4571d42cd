/*
 * The app's inline video and audio player, built on GSYVideoPlayer (playback, fullscreen, the
 * shared manager). It adds a cover picture under the controls, loaded with Glide, which shows
 * until playback starts and again when paused if setShowPauseCover is on; in audio mode (setAudio)
 * the cover stays while playing. It also has a small-window button (setShowSmall, getmIvShowSmall),
 * a small play/pause thumb (getIvPlayThumb, handled by onClick), a movable start button, rounded
 * corners, a title and a length label over the cover, a "no network" veil, and the on-demand
 * programme shortcut setVodInfo. setPlayBtnSupportPos places the start button by the theme's
 * play-button position when the row supports that position.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class XYVideoPlayer extends GSYVideoPlayer implements View.OnClickListener {

    /**
     * Start button in the middle (0) or at the bottom left (1).
     */
    public static final int PLAY_BUTTON_CENTER = 0;
    public static final int PLAY_BUTTON_BOTTOM_LEFT = 1;

    public ImageView mCoverImage;
    public View mSurfaceContainer;
    public TextView mCoverTitle;
    public TextView mCoverDuration;
    public View mNetworkBg;
    public String contentId;
    public int contentType;
    public boolean detailed;
    public boolean unPlay;
    public ImageView mIvShowSmall;
    public ImageView mIvPlayThumb;
    public String mCoverOriginUrl;
    public String videoCoverUrl;
    public int videoCoverPlaceholder;
    public boolean audio;
    public boolean live;
    public boolean notify;
    public boolean showSmall;
    public boolean showPlayBtn = true;
    public boolean hideBottomProgress;
    public boolean detailVerticalVideoPlay;
    public boolean vod;

    public XYVideoPlayer(Context context) {
        super(context);
        initCover(context);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCover(context);
    }

    private void initCover(Context context) {
        mSurfaceContainer = new FrameLayout(context);
        addView(mSurfaceContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover under the controls the base class added.
        addView(mCoverImage, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mIvShowSmall = new ImageView(context);
        mIvShowSmall.setImageResource(android.R.drawable.ic_menu_crop);
        mIvShowSmall.setPadding(pad, pad, pad, pad);
        mIvShowSmall.setVisibility(GONE);
        addView(mIvShowSmall, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        mIvPlayThumb = new ImageView(context);
        mIvPlayThumb.setPadding(pad, pad, pad, pad);
        mIvPlayThumb.setOnClickListener(this);
        mIvPlayThumb.setVisibility(GONE);
        addView(mIvPlayThumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        mCoverTitle = new TextView(context);
        mCoverTitle.setTextColor(Color.WHITE);
        mCoverTitle.setMaxLines(2);
        mCoverTitle.setPadding(pad * 2, pad, pad * 2, pad);
        mCoverTitle.setVisibility(GONE);
        addView(mCoverTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCoverDuration = new TextView(context);
        mCoverDuration.setTextColor(Color.WHITE);
        mCoverDuration.setBackgroundColor(Color.parseColor("#66000000"));
        mCoverDuration.setPadding(pad, pad / 4, pad, pad / 4);
        mCoverDuration.setVisibility(GONE);
        LayoutParams durationParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        durationParams.setMargins(0, 0, pad, pad);
        addView(mCoverDuration, durationParams);

        mNetworkBg = new View(context);
        mNetworkBg.setBackgroundColor(Color.parseColor("#99000000"));
        mNetworkBg.setVisibility(GONE);
        addView(mNetworkBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateCover();
    }

    /**
     * At wrap_content height the player takes 16:9 of its width, as a player that has no video
     * size yet does, where its full-size surface and veil would take all the height given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams() != null && getLayoutParams().height == LayoutParams.WRAP_CONTENT
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateCover();
    }

    /**
     * Cover and thumb follow the state: the cover hides while a video plays (and while paused
     * unless the pause cover is on), and stays in audio mode.
     */
    public void updateCover() {
        if (mCoverImage == null) {
            return;
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        boolean paused = mCurrentState == CURRENT_STATE_PAUSE;
        boolean showCover = audio || (!playing && !(paused && !mShowPauseCover));
        mCoverImage.setVisibility(showCover ? VISIBLE : INVISIBLE);
        if (mCoverTitle != null) {
            mCoverTitle.setVisibility(showCover && mCoverTitle.length() > 0 ? VISIBLE : GONE);
            mCoverDuration.setVisibility(showCover && mCoverDuration.length() > 0 ? VISIBLE : GONE);
        }
        mIvPlayThumb.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (mStartButton != null) {
            mStartButton.setVisibility(showPlayBtn ? VISIBLE : GONE);
        }
    }

    /**
     * A tap on the play thumb starts, pauses or resumes, as the start button does.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvPlayThumb) {
            clickStartIcon();
        }
    }

    /**
     * In lists that must not play inline (setUnPlay(true)) a tap on start does nothing here; the
     * row's own click opens the detail page.
     */
    @Override
    protected void clickStartIcon() {
        if (unPlay && mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        super.clickStartIcon();
    }

    public void setUnPlay(boolean unPlay) {
        this.unPlay = unPlay;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Detail pages show the back button; lists do not.
     */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
        getBackButton().setVisibility(detailed ? VISIBLE : GONE);
    }

    /**
     * The area of the picture, which takes taps while the video plays.
     */
    public View getSurface_container() {
        return mSurfaceContainer;
    }

    /**
     * Title written over the cover until playback starts.
     */
    public void setCoverTitle(String title) {
        mCoverTitle.setText(title);
        updateCover();
    }

    /** The title label over the cover, e.g. to give it a click listener. */
    public TextView getCoverTitle() {
        return mCoverTitle;
    }

    /**
     * Length label in the cover's corner, e.g. "03:25"; empty hides it.
     */
    public void setCoverDurationTxt(String duration) {
        mCoverDuration.setText(duration);
        updateCover();
    }

    public TextView getTvTotalTime() {
        return mCoverDuration;
    }

    /**
     * Shows or hides the dark veil drawn while there is no network.
     */
    public void setNetworkBgStatus(int visibility) {
        mNetworkBg.setVisibility(visibility);
    }

    // Cover pictures.

    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    public String getmCoverOriginUrl() {
        return mCoverOriginUrl;
    }

    public void loadCoverImage(String url, int placeholder) {
        videoCoverUrl = url;
        videoCoverPlaceholder = placeholder;
        showCoverPicture(url, placeholder, 0);
    }

    public void loadCover(String url, int placeholder) {
        loadCoverImage(url, placeholder);
    }

    public void loadVideoCover(String url, int placeholder) {
        loadCoverImage(url, placeholder);
    }

    public void setVideoCover(String url, int placeholder) {
        loadCoverImage(url, placeholder);
    }

    public void loadRoundCoverImage(String url, int placeholder) {
        videoCoverUrl = url;
        videoCoverPlaceholder = placeholder;
        showCoverPicture(url, placeholder, (int) (4 * getResources().getDisplayMetrics().density));
    }

    /**
     * The picture shown while audio plays; resetAudioCover goes back to the video cover.
     */
    public void loadAudioCover(String url, int placeholder) {
        showCoverPicture(url, placeholder, 0);
    }

    public void setAudioCover(String url, int placeholder) {
        loadAudioCover(url, placeholder);
    }

    public void resetAudioCover() {
        showCoverPicture(videoCoverUrl, videoCoverPlaceholder, 0);
    }

    private void showCoverPicture(String url, int placeholder, int radius) {
        mCoverOriginUrl = url;
        Context context = getContext();
        if (context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (placeholder != 0) {
                mCoverImage.setImageResource(placeholder);
            } else {
                mCoverImage.setImageDrawable(null);
            }
            return;
        }
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        request.into(mCoverImage);
    }

    // Modes and controls.

    public void setAudio(boolean audio) {
        this.audio = audio;
        updateCover();
    }

    /**
     * Audio layout: the cover fills the player and stays while the sound plays.
     */
    public void initAudioView() {
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        updateCover();
    }

    /**
     * Live streams cannot be sought; the flag is kept for the screens that ask.
     */
    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Whether the screen wants a playback notification; the player itself posts none.
     */
    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setShowSmall(boolean showSmall) {
        this.showSmall = showSmall;
        mIvShowSmall.setVisibility(showSmall ? VISIBLE : GONE);
    }

    public void initSmallWindowView() {
        mIvShowSmall.setVisibility(showSmall ? VISIBLE : GONE);
    }

    public ImageView getmIvShowSmall() {
        return mIvShowSmall;
    }

    public ImageView getIvPlayThumb() {
        return mIvPlayThumb;
    }

    public void setShowPlayBtn(boolean showPlayBtn) {
        this.showPlayBtn = showPlayBtn;
        updateCover();
    }

    public void setPlayButtonPosition(int position) {
        if (mStartButton == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStartButton.getLayoutParams();
        params.gravity = position == PLAY_BUTTON_BOTTOM_LEFT ? Gravity.BOTTOM | Gravity.START : Gravity.CENTER;
        mStartButton.setLayoutParams(params);
    }

    /**
     * Places the start button by the theme's play-button position (1 centre, 2 bottom left,
     * 3 top right, 4 top left, 5 bottom right) when supported lists it; any other position puts
     * it in the centre.
     */
    public void setPlayBtnSupportPos(List<Integer> supported) {
        if (mStartButton == null) {
            return;
        }
        int position = AppThemeInstance.getInstance().getListStyle().getPlayBtPosition();
        if (supported == null || !supported.contains(position)) {
            position = 1;
        }
        int gravity;
        switch (position) {
            case 2:
                gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case 3:
                gravity = Gravity.TOP | Gravity.END;
                break;
            case 4:
                gravity = Gravity.TOP | Gravity.START;
                break;
            case 5:
                gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStartButton.getLayoutParams();
        params.gravity = gravity;
        mStartButton.setLayoutParams(params);
    }

    /**
     * This player draws no progress bar, so there is nothing to hide; the flag is kept.
     */
    public void setHideBottomProgress(boolean hide) {
        this.hideBottomProgress = hide;
    }

    /**
     * For portrait videos in detail pages: the cover is fitted whole instead of cropped.
     */
    public void setDetailVerticalVideoPlay(boolean vertical) {
        this.detailVerticalVideoPlay = vertical;
        mCoverImage.setScaleType(vertical ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Rounds the player's corners by radius pixels; type 2 rounds only the top corners.
     */
    public void setRoundCorner(int type, int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int extra = type == 2 ? radius : 0;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + extra, radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void initTitleView() {
        mTitleTextView.setText(mTitle);
    }

    public String getPlayTitle() {
        return mTitle;
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    /**
     * Shows an on-demand programme: its title and cover, and its address for the next start.
     */
    public void setVodInfo(boolean isVod, VodProgramBean program) {
        this.vod = isVod;
        if (program == null) {
            return;
        }
        setTitle(program.getTitle());
        loadCoverImage(program.getCoverImg(), videoCoverPlaceholder);
        if (!TextUtils.isEmpty(program.getPlayUrl())) {
            setUpLazy(program.getPlayUrl(), true, null, null, program.getTitle());
        }
    }
}
