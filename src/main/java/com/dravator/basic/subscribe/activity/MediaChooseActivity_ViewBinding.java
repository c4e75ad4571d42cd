/*
 * Binds MediaChooseActivity's 3 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.Utils;

public class MediaChooseActivity_ViewBinding implements Unbinder {
  public MediaChooseActivity target;

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_for_media, "field 'mediaRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.leftBtn = null;
    target.mediaRecycler = null;
  }
}
