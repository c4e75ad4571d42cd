/*
 * Binds SelectChannelActivity's channel list and wires its toolbar to onViewClicked, then releases
 * both on unbind through ButterKnife's Unbinder.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectChannelActivity_ViewBinding implements Unbinder {
  public SelectChannelActivity target;

  public View toolbarView;

  @UiThread
  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    target.recChannel = Utils.findRequiredViewAsType(source, R.id.rec_channel, "field 'recChannel'", LRecyclerView.class);
    View view;
    // The toolbar has no field in the activity, so it is kept only in toolbarView as the click
    // source. Its listener calls the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recChannel = null;

    // The toolbar listener captures target, so removing it on unbind drops that remaining
    // reference to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
