/*
 * Binds VideoListFragment's 3 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

/**
 * No click bindings, so only the target is kept, and unbind has no listeners to detach.
 */
public class VideoListFragment_ViewBinding implements Unbinder {
  public VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing under source or the view is not an ImageView, so a
    // layout lacking any of the three views fails here.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivCreame = Utils.findRequiredViewAsType(source, R.id.iv_creame, "field 'ivCreame'", ImageView.class);
    target.ivMyLightHouse = Utils.findRequiredViewAsType(source, R.id.iv_my_lighthouse, "field 'ivMyLightHouse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second call throws, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.ivCreame = null;
    target.ivMyLightHouse = null;
  }
}
