/*
 * Binds MediaNewsDetailFragment's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.Utils;

public class MediaNewsDetailFragment_ViewBinding implements Unbinder {
  public MediaNewsDetailFragment target;

  @UiThread
  public MediaNewsDetailFragment_ViewBinding(MediaNewsDetailFragment target, View source) {
    this.target = target;

    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.mFloatView, "field 'mFloatView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatView = null;
  }
}
