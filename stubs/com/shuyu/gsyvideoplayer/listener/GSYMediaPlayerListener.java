/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: what the
 * shared manager tells the player view that currently owns playback. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    /** Playback was taken away or released: the view goes back to its idle state. */
    void onCompletion();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
