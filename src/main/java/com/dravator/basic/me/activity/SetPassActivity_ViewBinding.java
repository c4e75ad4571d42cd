/*
 * Binds SetPassActivity's 10 annotated view fields to views found under a root view, and sends
 * clicks on 5 views to click. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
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

public class SetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  public SetPassActivity target;

  /**
   * Holds the right_btn view for unbind, since target.rightBtn is nulled before the listeners are
   * detached. The other four view fields do the same for their views.
   */
  public View viewRightBtn;

  public View viewIvPassControl;

  public View viewIvPassControlAgain;

  public View viewBtnRegist;

  public View viewTvSendCode;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    // view is reused for each click-bound lookup. Each listener is attached right after its own
    // lookup, before view is reassigned.
    View view;
    // Throws IllegalStateException naming rightBtn and click if source has no right_btn. castView
    // then throws if that view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // The debouncing listener drops a click that comes before the main thread has re-enabled
    // clicks after the last handled one. That state is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click-bound views call click with the tapped view, so click must branch on p0.
        target.click(p0);
      }
    });
    // etCode, etUserPwd and etUserPwdAgain must be ClearableEditText or a subclass of it;
    // otherwise the type check throws here.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearableEditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    target.etUserPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_user_pwd_again, "field 'etUserPwdAgain'", ClearableEditText.class);
    // iv_pass_control and iv_pass_control_again take clicks. iv_old_pass_control, further down, is
    // bound as a field only.
    view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'click'");
    target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
    viewIvPassControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'click'");
    target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
    viewIvPassControlAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'click'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'click'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_old_pass_control = Utils.findRequiredViewAsType(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
    // Found with no type check, so v_divider may be any kind of View and the field receives it as
    // a plain View.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    // A repeated unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's bound fields are null, and code that reads them after unbind
    // must allow for that.
    target.rightBtn = null;
    target.etCode = null;
    target.etUserPwd = null;
    target.etUserPwdAgain = null;
    target.iv_pass_control = null;
    target.iv_pass_control_again = null;
    target.btn_regist = null;
    target.tv_send_code = null;
    target.iv_old_pass_control = null;
    target.v_divider = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // reference is cleared.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewIvPassControl.setOnClickListener(null);
    viewIvPassControl = null;
    viewIvPassControlAgain.setOnClickListener(null);
    viewIvPassControlAgain = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
  }
}
