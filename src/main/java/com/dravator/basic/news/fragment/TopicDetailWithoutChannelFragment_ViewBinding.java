/*
 * Binds TopicDetailWithoutChannelFragment's 2 annotated view fields to views found under a root
 * view. unbind clears the fields, and may run only once.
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
 * unbind nulls target first, so it can run once; a later call throws IllegalStateException.
 */
public class TopicDetailWithoutChannelFragment_ViewBinding implements Unbinder {
  public TopicDetailWithoutChannelFragment target;

  @UiThread
  public TopicDetailWithoutChannelFragment_ViewBinding(TopicDetailWithoutChannelFragment target, View source) {
    this.target = target;

    // emptyView is looked up by the id empty_layout, not empty_view as in the neighbouring list
    // bindings. The layout must use that id with an EmptyLayout, or construction throws.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local before nulling this.target lets the two clears below still reach the
    // fragment.
    TopicDetailWithoutChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
  }
}
