/*
 * Binds ReporterLiveDetailActivity's annotated view field to a view found under a root view.
 * unbind clears the field, and may run only once. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer;
import com.dravator.basic.me.R;

import butterknife.internal.Utils;

public class ReporterLiveDetailActivity_ViewBinding implements Unbinder {
  public ReporterLiveDetailActivity target;

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", XYReporterLiveVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterLiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
