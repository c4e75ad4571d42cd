/*
 * Binds WxBindStatusFragment's 2 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Finds the two clickable text views under source, stores them in the fragment and sends their
 * clicks to onViewClicked. A missing id throws at once with the field named.
 */
public class WxBindStatusFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses that as its already-cleared check.
   */
  public WxBindStatusFragment target;

  public View viewPayWxFromStatus;

  public View viewPayBindTv;

  @UiThread
  public WxBindStatusFragment_ViewBinding(final WxBindStatusFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error message shows what needed
    // this id.
    view = Utils.findRequiredView(source, R.id.pay_wx_from_status, "field 'pay_wx_from_status' and method 'onViewClicked'");
    target.pay_wx_from_status = Utils.castView(view, R.id.pay_wx_from_status, "field 'pay_wx_from_status'", TextView.class);
    viewPayWxFromStatus = view;
    // Debounced, so a click arriving right after one it has passed on is dropped. Both views share
    // onViewClicked and are told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    viewPayBindTv = view;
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
    WxBindStatusFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_wx_from_status = null;
    target.pay_bind_tv = null;

    // Listeners capture target, so they are removed before the saved views are released.
    viewPayWxFromStatus.setOnClickListener(null);
    viewPayWxFromStatus = null;
    viewPayBindTv.setOnClickListener(null);
    viewPayBindTv = null;
  }
}
