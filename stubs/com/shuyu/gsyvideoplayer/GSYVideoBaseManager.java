/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the one
 * shared playback engine. Nothing is decoded or rendered: a prepared URL counts as playing at
 * once, and the position is the wall-clock time spent playing (plus any seek), with no end. */
package com.shuyu.gsyvideoplayer;

import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -22;

    private String url;
    private boolean looping;
    private boolean playing;
    private long positionMs;
    private long playingSinceMs;

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Opens url and starts playing it from 0. */
    @Override
    public void prepare(String url, boolean looping) {
        this.url = url;
        this.looping = looping;
        positionMs = 0;
        playing = true;
        playingSinceMs = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        if (url != null && !playing) {
            playing = true;
            playingSinceMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
        }
    }

    @Override
    public void seekTo(long time) {
        positionMs = Math.max(0, time);
        playingSinceMs = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return positionMs + (SystemClock.elapsedRealtime() - playingSinceMs);
    }

    /** The length of the media: unknown (0), since nothing is decoded. */
    @Override
    public long getDuration() {
        return 0;
    }

    /** Stops and forgets the current URL. The play tag and position stay until reset. */
    @Override
    public void releaseMediaPlayer() {
        url = null;
        playing = false;
        positionMs = 0;
    }
}
