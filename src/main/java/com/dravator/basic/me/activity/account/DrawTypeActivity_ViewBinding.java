/*
 * Binds DrawTypeActivity's 4 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Field and view names are paired with layout ids by name, and each lookup fails at bind time if
 * its id is missing from the layout.
 */
public class DrawTypeActivity_ViewBinding implements Unbinder {
  public DrawTypeActivity target;

  public View viewLeftBtn;

  /**
   * The two row views are kept only here, so unbind can detach their listeners; the activity holds
   * no field for them.
   */
  public View viewLlDrawAlipay;

  public View viewLlDrawWechat;

  @UiThread
  public DrawTypeActivity_ViewBinding(DrawTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawTypeActivity_ViewBinding(final DrawTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.tvCountAlipay = Utils.findRequiredViewAsType(source, R.id.tv_count_alipay, "field 'tvCountAlipay'", TextView.class);
    target.tvCountWechat = Utils.findRequiredViewAsType(source, R.id.tv_count_wechat, "field 'tvCountWechat'", TextView.class);
    View view;
    // One lookup serves both the field and the click; castView checks that this same view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // Debouncing lets one click through until the main thread's next queued task runs, across all
    // such listeners, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The three clicks share one handler, which has to tell them apart by the id of the view it is
    // given.
    view = Utils.findRequiredView(source, R.id.ll_draw_alipay, "method 'onViewClicked'");
    viewLlDrawAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_wechat, "method 'onViewClicked'");
    viewLlDrawWechat = view;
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
    DrawTypeActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountAlipay = null;
    target.tvCountWechat = null;
    target.leftBtn = null;
    target.titleTv = null;

    // Removing the listeners drops their references to the old target.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewLlDrawAlipay.setOnClickListener(null);
    viewLlDrawAlipay = null;
    viewLlDrawWechat.setOnClickListener(null);
    viewLlDrawWechat = null;
  }
}
