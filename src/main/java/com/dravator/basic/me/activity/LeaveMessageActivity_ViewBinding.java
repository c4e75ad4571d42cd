/*
 * Binds LeaveMessageActivity's 2 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  public LeaveMessageActivity target;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.left_btn = null;
  }
}
