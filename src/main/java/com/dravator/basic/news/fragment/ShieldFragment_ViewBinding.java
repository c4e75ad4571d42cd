/*
 * Binds ShieldFragment's 3 annotated view fields to views found under a root view, and sends
 * clicks on 4 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target is nulled at the start of unbind, so a second call fails at its null check.
 */
public class ShieldFragment_ViewBinding implements Unbinder {
  public ShieldFragment target;

  /**
   * These four fields hold the clickable views so unbind can detach their listeners. For iv_close
   * and tv_refresh they are the only references, since the fragment keeps no field for either.
   */
  public View viewTvShield;

  public View viewTvConfirm;

  public View viewIvClose;

  public View viewTvRefresh;

  @UiThread
  public ShieldFragment_ViewBinding(final ShieldFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in declaration order against source. A missing view throws IllegalStateException
    // naming the quoted text, and the fields and listeners after it are never set.
    view = Utils.findRequiredView(source, R.id.tv_shield, "field 'tvShield' and method 'onViewClicked'");
    target.tvShield = Utils.castView(view, R.id.tv_shield, "field 'tvShield'", TextView.class);
    viewTvShield = view;
    // Every listener here captures target and forwards to the one onViewClicked with the clicked
    // view. The debouncing base ignores a click that comes before the previous click's posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close is looked up only for its click, so it is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShield = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    // The fragment fields are already null here. Each listener is removed through the binding's
    // own reference, so no view keeps holding the fragment through it.
    viewTvShield.setOnClickListener(null);
    viewTvShield = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
