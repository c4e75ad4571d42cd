/*
 * Binds BeansDetailActivity's 9 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onViewClick. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each instance serves one target. The constructor does every lookup and unbind undoes them, so a
 * rebuilt screen needs a new instance.
 */
public class BeansDetailActivity_ViewBinding implements Unbinder {
  public BeansDetailActivity target;

  /**
   * viewLlType and viewLlTime keep the two clickable views apart from the target's fields. This
   * lets unbind detach their listeners after the target's fields are already null.
   */
  public View viewLlType;

  public View viewLlTime;

  @UiThread
  public BeansDetailActivity_ViewBinding(BeansDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeansDetailActivity_ViewBinding(final BeansDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class. The
    // quoted description goes into that error message, so a layout missing one of these nine ids
    // fails here rather than later.
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClick'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    viewLlType = view;
    // Both rows route to the same onViewClick, which must tell them apart by the clicked view's
    // id. The debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_your = Utils.findRequiredViewAsType(source, R.id.tv_your, "field 'tv_your'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeansDetailActivity target = this.target;
    // Nulling this.target before anything else makes this check throw on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.ll_type = null;
    target.ll_time = null;
    target.tv_type = null;
    target.tv_month = null;
    target.tv_your = null;
    target.tv_balance = null;
    target.title_tv = null;
    target.toolbar = null;

    // Listeners are removed through the kept references because the target's ll_type and ll_time
    // are already null at this point.
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
  }
}
