/*
 * Binds TopicChannelListActivity's 2 annotated view fields to views found under a root view.
 * unbind clears the fields, and may run only once. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class TopicChannelListActivity_ViewBinding implements Unbinder {
  public TopicChannelListActivity target;

  @UiThread
  public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicChannelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
  }
}
