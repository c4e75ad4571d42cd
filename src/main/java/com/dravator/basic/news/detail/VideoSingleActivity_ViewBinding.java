/*
 * Binds VideoSingleActivity's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class VideoSingleActivity_ViewBinding implements Unbinder {
  public VideoSingleActivity target;

  @UiThread
  public VideoSingleActivity_ViewBinding(VideoSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSingleActivity_ViewBinding(VideoSingleActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", XYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
