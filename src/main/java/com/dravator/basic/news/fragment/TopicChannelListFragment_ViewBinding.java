/*
 * Binds TopicChannelListFragment's 2 annotated view fields to views found under a root view.
 * unbind clears the fields, and may run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

/**
 * target is nulled first in unbind, which is what makes any later call throw.
 */
public class TopicChannelListFragment_ViewBinding implements Unbinder {
  public TopicChannelListFragment target;

  @UiThread
  public TopicChannelListFragment_ViewBinding(TopicChannelListFragment target, View source) {
    this.target = target;

    // Here recyclerView uses the id recyclerView, not recycler_view. The layout must have that
    // exact id as an LRecyclerView, and empty_view as an EmptyLayout, or construction throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicChannelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
