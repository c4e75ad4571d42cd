/*
 * Binds InviteCodeActivity's 8 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  public InviteCodeActivity target;

  /**
   * Kept apart from target.btnCommit so that unbind can still reach the view to detach its
   * listener after it has nulled the activity's fields. The two view fields below serve the same
   * purpose.
   */
  public View viewBtnCommit;

  public View viewLeftBtn;

  public View viewBtnInviteToRegister;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and gets a listener is looked up untyped, then cast. The
    // untyped view takes the listener and the cast copy goes into the field. The quoted text names
    // both the field and onClick for the exception thrown when btn_commit is missing.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    viewBtnCommit = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted after
    // the previous click has run. A fast double tap on commit therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the activity's single onClick, so telling them apart is
        // left to onClick through the view argument p0.
        target.onClick(p0);
      }
    });
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_to_register, "field 'btnInviteRegister' and method 'onClick'");
    target.btnInviteRegister = Utils.castView(view, R.id.btn_invite_to_register, "field 'btnInviteRegister'", TextView.class);
    viewBtnInviteToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompleteTips = Utils.findRequiredViewAsType(source, R.id.tv_complete_tips, "field 'tvCompleteTips'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // line is bound untyped with findRequiredView, so any View under the id line is accepted. A
    // missing id still throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call throw at the check above, not fail
    // on the view fields that this call nulls below.
    this.target = null;

    target.btnCommit = null;
    target.etInvitationCode = null;
    target.leftBtn = null;
    target.tvInviteCode = null;
    target.btnInviteRegister = null;
    target.tvCompleteTips = null;
    target.tvTips = null;
    target.line = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener captures the
    // final target, so a listener left on a view would keep the activity reachable from it.
    viewBtnCommit.setOnClickListener(null);
    // Dropping the stored view as well releases the binding's last reference to that part of the
    // hierarchy.
    viewBtnCommit = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewBtnInviteToRegister.setOnClickListener(null);
    viewBtnInviteToRegister = null;
  }
}
