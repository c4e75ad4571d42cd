/*
 * Binds BindOrModifyPhoneActivity's 8 annotated view fields to views found under a root view, and
 * sends clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The constructor sets 8 fields on the target and wires 3 listeners, and unbind must clear the
 * same 8 fields and the 3 kept views. A field added to one method needs adding to the other.
 */
public class BindOrModifyPhoneActivity_ViewBinding implements Unbinder {
  public BindOrModifyPhoneActivity target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners. They
   * stay set until unbind runs.
   */
  public View viewBtnRegist;

  public View viewTvSendCode;

  public View viewRightBtn;

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(BindOrModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrModifyPhoneActivity_ViewBinding(final BindOrModifyPhoneActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing under source or has a different class,
    // naming the field in the message. et_user_phone and et_user_code must therefore be
    // ClearableEditText in the layout.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    View view;
    // btn_regist, tv_send_code and right_btn all call the one onViewClicked with the clicked view,
    // so that method has to tell them apart by id. The debouncing listener holds back rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in order, so a missing view stops binding at that point and leaves every field
    // after it unset.
    target.tv_passport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tv_passport'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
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
    BindOrModifyPhoneActivity target = this.target;
    // target is nulled before the fields, so any second call throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserPhone = null;
    target.etUserCode = null;
    target.btnRegist = null;
    target.tv_passport = null;
    target.tvTitle = null;
    target.tvSendCode = null;
    target.llPhone = null;
    target.rightBtn = null;

    // Detaching through the kept views drops the anonymous listeners, which hold the activity
    // through the captured target parameter.
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
