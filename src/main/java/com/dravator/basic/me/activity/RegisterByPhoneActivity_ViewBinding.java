/*
 * Binds RegisterByPhoneActivity's 16 annotated view fields to views found under a root view, and
 * sends clicks on 6 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  public RegisterByPhoneActivity target;

  /**
   * Kept apart from target.rightBtn so unbind can still detach the listener after the target's
   * fields have been nulled. The next five fields do the same for the other click-bound views.
   */
  public View viewRightBtn;

  public View viewBtnRegist;

  public View viewTvSendCode;

  public View viewTvSelected;

  public View viewTvUserTerms;

  public View viewTvPrivacyAgreement;

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(RegisterByPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByPhoneActivity_ViewBinding(final RegisterByPhoneActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the fields and listeners
    // already set stay set, and no binding is returned that could unbind them.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with "field 'leftBtn'" in its message,
    // when source has no view with this id or that view is not an ImageButton. A layout missing
    // any of these ids therefore fails here at bind time, not at first use.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding. The description names both, so
    // an error for a missing right_btn says which field and method needed it.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    // castView checks the type on its own, so a right_btn that is not an ImageButton fails with
    // rightBtn named in the message.
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the last handled click. That flag is shared by every such listener, so a
    // tap on another bound view in that window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click-bound views call the same onViewClicked with the tapped view, so the
        // activity has to tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", ClearableEditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    // The id btn_regist is bound to the field btnRegister. Renaming either one means changing this
    // line, its description and the matching unbind line.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    viewTvSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle comes from tv_title, while titleTv above comes from title_tv. Both ids must exist
    // under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    viewTvUserTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRegisterAgree and mTvAnd are bound as fields only, with no click listener, unlike mTvTerm
    // and mTvPrivacy.
    target.mTvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'mTvRegisterAgree'", TextView.class);
    target.mTvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'mTvAnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterByPhoneActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is used for the steps that
    // follow.
    this.target = null;

    // After this, every view field of the activity is null, so any activity code that runs after
    // unbind and reads them must allow for null.
    target.leftBtn = null;
    target.leftTv = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.rightTv = null;
    target.etUserPhone = null;
    target.etUserCode = null;
    target.etUserPwd = null;
    target.btnRegister = null;
    target.tvSendCode = null;
    target.mTvSelected = null;
    target.tvTitle = null;
    target.mTvTerm = null;
    target.mTvPrivacy = null;
    target.mTvRegisterAgree = null;
    target.mTvAnd = null;

    // Removing the listener drops the anonymous listener, which holds the activity through the
    // captured final parameter. Nulling the field then drops the binding's own reference to the
    // view.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvSelected.setOnClickListener(null);
    viewTvSelected = null;
    viewTvUserTerms.setOnClickListener(null);
    viewTvUserTerms = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
  }
}
