/*
 * Binds ServiceActivity's 3 annotated view fields to views found under a root view. unbind clears
 * the fields, and may run only once. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ServiceActivity_ViewBinding implements Unbinder {
  public ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn, "field 'mImgBtn'", ImageButton.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgBtn = null;
    target.flContent = null;
  }
}
