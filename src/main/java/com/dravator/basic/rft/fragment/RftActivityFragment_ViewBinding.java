/*
 * Binds RftActivityFragment's 3 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onViewClick. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment plus the two clickable views until unbind.
 */
public class RftActivityFragment_ViewBinding implements Unbinder {
  public RftActivityFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field for this view is nulled.
   */
  public View viewTvChartCancel;

  public View viewEmptyView;

  @UiThread
  public RftActivityFragment_ViewBinding(final RftActivityFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_chart_cancel, "field 'mTvCancel' and method 'onViewClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_chart_cancel, "field 'mTvCancel'", TextView.class);
    viewTvChartCancel = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too closely; both
    // clickable views call the same onViewClick, which must tell them apart by the view passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, tv_chart_cancel or empty_view.
        target.onViewClick(p0);
      }
    });
    // Found between the two clickable views; a missing lr_activity throws after the cancel
    // listener is already set.
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lr_activity, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyLayout' and method 'onViewClick'");
    target.emptyLayout = Utils.castView(view, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RftActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.lRecyclerView = null;
    target.emptyLayout = null;

    // Uses the kept references, since the fragment's fields are already null here.
    viewTvChartCancel.setOnClickListener(null);
    viewTvChartCancel = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}
