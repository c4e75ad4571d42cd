/*
 * Binds RecommendListFragment's 2 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

/**
 * Fills RecommendListFragment's empty state and list from the root view passed in. There are no
 * click handlers here, so unbind only clears fields.
 */
public class RecommendListFragment_ViewBinding implements Unbinder {
  public RecommendListFragment target;

  @UiThread
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    // SpecialListFragment finds views with these same two ids, empty_view and recycler, by hand in
    // fragment_recommend_list.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so only the first unbind passes the check.
    this.target = null;

    target.emptyLayout = null;
    target.mRecycler = null;
  }
}
