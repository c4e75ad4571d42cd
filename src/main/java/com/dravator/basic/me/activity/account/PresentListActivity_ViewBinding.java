/*
 * Binds PresentListActivity's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

public class PresentListActivity_ViewBinding implements Unbinder {
  public PresentListActivity target;

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentListActivity_ViewBinding(PresentListActivity target, View source) {
    this.target = target;

    target.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
  }
}
