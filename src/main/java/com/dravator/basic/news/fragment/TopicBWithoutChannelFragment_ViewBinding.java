/*
 * Binds TopicBWithoutChannelFragment's 2 annotated view fields to views found under a root view.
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
 * unbind nulls target before clearing the fields, so a repeated call stops at the null check with
 * IllegalStateException.
 */
public class TopicBWithoutChannelFragment_ViewBinding implements Unbinder {
  public TopicBWithoutChannelFragment target;

  @UiThread
  public TopicBWithoutChannelFragment_ViewBinding(TopicBWithoutChannelFragment target, View source) {
    this.target = target;

    // recyclerView comes from the id recycler_view and emptyView from empty_view. If either is
    // missing or of another class, the constructor throws IllegalStateException naming that field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicBWithoutChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
