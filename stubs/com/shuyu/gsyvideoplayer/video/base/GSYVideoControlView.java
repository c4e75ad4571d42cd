/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player's
 * controls in their plainest form - a back button and title at the top, a start/pause button in
 * the middle and a fullscreen button at the bottom right. The start button drives the state
 * machine of GSYVideoView; there is no picture, seek bar or gesture handling. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    protected boolean mIsTouchWiget = true;
    protected boolean mThumbPlay;
    protected int mDismissControlTime = 2500;
    protected boolean mProgressTimerRunning;

    public GSYVideoControlView(Context context) {
        super(context);
        initControls(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControls(context);
    }

    /**
     * This stub builds the controls in code from platform drawables, while GSYVideoPlayer inflates
     * them from the player's layout resource.
     */
    private void initControls(Context context) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(pad, pad, pad, pad);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        mTitleTextView = new TextView(context);
        mTitleTextView.setPadding(pad * 6, pad, pad, pad);
        mTitleTextView.setSingleLine(true);
        addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        mStartButton = new ImageView(context);
        mStartButton.setPadding(pad, pad, pad, pad);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setPadding(pad, pad, pad, pad);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        updateStartImage();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(title);
        return set;
    }

    /** What a tap on the start button does in each state. */
    protected void clickStartIcon() {
        // Unlike GSYVideoPlayer, which first turns away an empty URL with a message and may ask
        // before playing off Wi-Fi, this stub goes straight to the action for the current state.
        boolean full = mIfCurrentIsFullscreen;
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    if (mCurrentState == CURRENT_STATE_ERROR) {
                        mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                    }
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    if (full) {
                        mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                    }
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    if (full) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                    }
                }
                if (ownsPlayback()) {
                    onVideoResume(false);
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton == null) {
            return;
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Starts following the playing position (there is no progress bar to move). */
    public void startProgressTimer() {
        mProgressTimerRunning = true;
    }

    public void cancelProgressTimer() {
        mProgressTimerRunning = false;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Whether touch gestures (seek, volume, brightness) are on; there are none to turn on. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isTouchWiget() {
        return mIsTouchWiget;
    }

    /** Whether a tap on the cover starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        // This stub only stores the flag and has no cover view, so nothing reads it; in
        // GSYVideoPlayer a tap on the cover then starts playback.
        mThumbPlay = thumbPlay;
    }

    /** How long (ms) the controls stay up after a touch. */
    public void setDismissControlTime(int dismissControlTime) {
        // This stub only stores the value and never hides its controls, unlike GSYVideoPlayer,
        // which hides them after this delay.
        mDismissControlTime = dismissControlTime;
    }
}
