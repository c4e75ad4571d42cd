/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: collects a
 * player's settings and applies them in one build(player) call. */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private String videoTitle;
    private String playTag;
    private int playPosition = -22;
    private boolean cacheWithPlay;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /** Applies the settings to player and sets it up (lazily) with the URL and title. */
    public void build(GSYBaseVideoPlayer player) {
        if (playTag != null) {
            player.setPlayTag(playTag);
        }
        player.setPlayPosition(playPosition);
        if (videoAllCallBack != null) {
            player.setVideoAllCallBack(videoAllCallBack);
        }
        player.setUpLazy(url, cacheWithPlay, null, null, videoTitle);
    }
}
