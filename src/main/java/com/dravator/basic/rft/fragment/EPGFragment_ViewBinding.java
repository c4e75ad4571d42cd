/*
 * Binds EPGFragment's 4 annotated view fields to views found under a root view. unbind clears the
 * fields, and may run only once.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Made with the fragment and the root of its view; holds the fragment until unbind.
 */
public class EPGFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  public EPGFragment target;

  @UiThread
  public EPGFragment_ViewBinding(EPGFragment target, View source) {
    this.target = target;

    // Each lookup throws if no view under source has the id or it is of another class, naming the
    // quoted field in the error; a failure leaves earlier fields already set.
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerView_date, "field 'recyclerViewDate'", RecyclerView.class);
    target.recyclerViewPragram = Utils.findRequiredViewAsType(source, R.id.recyclerView_pragram, "field 'recyclerViewPragram'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view is gone.
    target.recyclerViewDate = null;
    target.recyclerViewPragram = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
