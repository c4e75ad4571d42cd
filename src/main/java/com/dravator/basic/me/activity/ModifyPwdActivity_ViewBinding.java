/*
 * Binds ModifyPwdActivity's 9 annotated view fields to views found under a root view, and sends
 * clicks on 5 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  public ModifyPwdActivity target;

  /**
   * These five fields hold the clickable views untyped. After unbind has nulled the activity's
   * fields, they are its only way to reach those views and detach each click listener.
   */
  public View viewBtnRegist;

  public View viewIvOldPassControl;

  public View viewIvPassControl;

  public View viewIvPassControlAgain;

  public View viewRightBtn;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    // etUserPwd, newPwd and confirmNewPwd are only looked up. A plain EditText under one of their
    // ids fails the ClearableEditText cast with IllegalStateException.
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    View view;
    // The id is btn_regist, the field is btnRegister and the stored view is viewBtnRegist. The
    // quoted string only feeds the exception message, so renaming the id means changing R.id here,
    // not the text.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
    viewBtnRegist = view;
    // Each of the five listeners forwards to the same onViewClicked, which receives the tapped
    // view and must branch on it. The debounce is shared by every DebouncingOnClickListener, so a
    // tap on one control right after a tap on another can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ImageView controls are bound the same way as the button: one lookup, one cast, one
    // stored view and one listener each.
    view = Utils.findRequiredView(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control' and method 'onViewClicked'");
    target.iv_old_pass_control = Utils.castView(view, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
    viewIvOldPassControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'onViewClicked'");
    target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
    viewIvPassControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'onViewClicked'");
    target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
    viewIvPassControlAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is bound among the listener bindings but gets no listener. It is fetched by its own
    // typed lookup, so it does not touch the reused local variable view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups again require ClearableEditText, so a layout change to these ids must
    // keep that class or a subclass.
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", ClearableEditText.class);
    target.confirmNewPwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirmNewPwd'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw at the check above instead of calling
    // setOnClickListener on the view fields that this call nulls below.
    this.target = null;

    target.etUserPwd = null;
    target.btnRegister = null;
    target.iv_old_pass_control = null;
    target.iv_pass_control = null;
    target.iv_pass_control_again = null;
    target.tv_title = null;
    target.rightBtn = null;
    target.newPwd = null;
    target.confirmNewPwd = null;

    // Each of the five stored views has its listener removed and is then dropped, in the order
    // they were bound. The listeners hold the activity through the captured target, so skipping
    // one would keep the activity referenced from that view.
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewIvOldPassControl.setOnClickListener(null);
    viewIvOldPassControl = null;
    viewIvPassControl.setOnClickListener(null);
    viewIvPassControl = null;
    viewIvPassControlAgain.setOnClickListener(null);
    viewIvPassControlAgain = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
