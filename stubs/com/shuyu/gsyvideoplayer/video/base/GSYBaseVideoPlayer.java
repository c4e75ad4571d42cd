/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: lazy set-up
 * and window fullscreen. Fullscreen puts a copy of the player, of the same class, over the
 * activity's content view; the copy takes over playback until onBackFullscreen() removes it. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    /** View tag that marks the window-fullscreen copy inside the activity's content view. */
    public static final String FULL_WINDOW_TAG = "GSYVideoPlayer.fullWindow";

    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;

    /** On the inline player: its fullscreen copy while one is shown. */
    protected GSYBaseVideoPlayer mFullPlayer;
    /** On a fullscreen copy: the inline player it was made from. */
    protected GSYBaseVideoPlayer mOriginPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the URL, cache choice, request headers and title without touching the shared manager;
     * playback waits for startPlayLogic() or a tap on the start button.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        return setUp(url, cacheWithPlay, title);
    }

    /**
     * Shows this player fullscreen over the activity behind context and returns the fullscreen
     * copy (null if there is no activity). actionBar and statusBar say whether those bars stay;
     * there are none to hide in this stand-in.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mOriginPlayer != null) {
            return this;
        }
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        Activity activity = activityOf(context);
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        GSYBaseVideoPlayer full = newFullWindowPlayer(activity);
        if (full == null) {
            return null;
        }
        full.setTag(FULL_WINDOW_TAG);
        full.mOriginPlayer = this;
        full.mOriginUrl = mOriginUrl;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mCachePath = mCachePath;
        full.mMapHeadData = mMapHeadData;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mSeekOnStart = mSeekOnStart;
        full.mLooping = mLooping;
        full.mReleaseWhenLossAudio = mReleaseWhenLossAudio;
        full.mShowPauseCover = mShowPauseCover;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mThumbPlay = mThumbPlay;
        full.mDismissControlTime = mDismissControlTime;
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mTitleTextView.setText(mTitle);
        full.mIfCurrentIsFullscreen = true;
        full.setStateAndUi(mCurrentState);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.getBackButton().setOnClickListener(v -> full.onBackFullscreen());
        if (ownsPlayback()) {
            getGSYVideoManager().setListener(full);
        }
        mFullPlayer = full;
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** A new player of this player's own class, or null if that class cannot be made from a Context. */
    protected GSYBaseVideoPlayer newFullWindowPlayer(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Leaves window fullscreen: the copy is removed and the inline player takes playback back. */
    @Override
    public void onBackFullscreen() {
        if (mOriginPlayer != null) {
            GSYBaseVideoPlayer origin = mOriginPlayer;
            if (origin.mFullPlayer == this) {
                origin.onBackFullscreen();
            } else {
                removeFromParent(this);
            }
            return;
        }
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) {
            return;
        }
        mFullPlayer = null;
        removeFromParent(full);
        if (getGSYVideoManager().listener() == full) {
            getGSYVideoManager().setListener(this);
        }
        mSeekOnStart = full.mSeekOnStart;
        setStateAndUi(full.mCurrentState);
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** The fullscreen copy while one is shown, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer instanceof GSYVideoPlayer ? (GSYVideoPlayer) mFullPlayer : null;
    }

    /** The player on screen: the fullscreen copy while one is shown, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        if (mFullPlayer instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) mFullPlayer;
        }
        return this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null;
    }

    /** Whether fullscreen follows the video's shape (portrait video stays upright). */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    /** Whether entering and leaving fullscreen is animated. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    private static void removeFromParent(GSYBaseVideoPlayer player) {
        ViewParent parent = player.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(player);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
