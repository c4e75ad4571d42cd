/*
 * Binds WxPromptFragment's 4 annotated view fields to views found under a root view, and sends
 * clicks on one view to onViewClicked. unbind clears the fields and detaches the listeners, and
 * may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds four fields of the fragment under source and wires one of them, pay_bind_tv, to
 * onViewClicked. Every lookup is required and throws at once, naming the field, if its id is
 * absent.
 */
public class WxPromptFragment_ViewBinding implements Unbinder {
  public WxPromptFragment target;

  public View viewPayBindTv;

  @UiThread
  public WxPromptFragment_ViewBinding(final WxPromptFragment target, View source) {
    this.target = target;

    // Fields without a click handler are found and type-checked in a single call.
    target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
    View view;
    // pay_bind_tv is the only clickable view, so viewPayBindTv is the only view saved for unbind.
    view = Utils.findRequiredView(source, R.id.pay_bind_tv, "field 'pay_bind_tv' and method 'onViewClicked'");
    target.pay_bind_tv = Utils.castView(view, R.id.pay_bind_tv, "field 'pay_bind_tv'", TextView.class);
    viewPayBindTv = view;
    // Debounced: a click right after one already passed on is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // er_failure and wx_save_btn get no click listener here.
    target.er_failure = Utils.findRequiredViewAsType(source, R.id.er_failure, "field 'er_failure'", TextView.class);
    target.wx_save_btn = Utils.findRequiredViewAsType(source, R.id.wx_save_btn, "field 'wx_save_btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxPromptFragment target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_img = null;
    target.pay_bind_tv = null;
    target.er_failure = null;
    target.wx_save_btn = null;

    // The listener captures target, so detaching it drops the view's hold on the fragment.
    viewPayBindTv.setOnClickListener(null);
    viewPayBindTv = null;
  }
}
