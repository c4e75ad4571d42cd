/*
 * Binds AudioDetailActivity's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  public AudioDetailActivity target;

  @UiThread
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
  }
}
