/*
 * Binds PromotionActivity's 5 annotated view fields to views found under a root view, and sends
 * clicks and long clicks on 3 views to onViewClicked and onViewLongClicked. unbind clears the
 * fields and detaches the listeners, and may run only once. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionActivity_ViewBinding implements Unbinder {
  public PromotionActivity target;

  /**
   * The constructor binds iv_back and tv_invite_now for clicks only, with no activity field.
   * viewIvBack and viewTvInviteNow are therefore the only references unbind has for detaching
   * their listeners.
   */
  public View viewIvQrCode;

  public View viewIvBack;

  public View viewTvInviteNow;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    // These four lookups require a ConstraintLayout and TextViews under the given ids, and throw
    // IllegalStateException naming the field if one is missing or of another type.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    // ivQrCode gets a long-click listener, not a click listener. It is a plain
    // View.OnLongClickListener, so unlike the two clicks below it is not debounced.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewLongClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from onViewLongClicked goes back to Android. True marks the long press as
        // consumed; false lets the view continue with its default long-press handling.
        return target.onViewLongClicked(p0);
      }
    });
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    // Bound by method only, so the quoted text names just onViewClicked in the exception thrown
    // when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_now, "method 'onViewClicked'");
    viewTvInviteNow = view;
    // Both click listeners share onViewClicked, which receives the tapped view to tell iv_back
    // from tv_invite_now.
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
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeat call throws at the check above, not on the stored views nulled
    // below.
    this.target = null;

    target.contentView = null;
    target.tvInviteCode = null;
    target.ivQrCode = null;
    target.tvEarnPoints = null;
    target.tvInviteNum = null;

    // The long-click listener needs setOnLongClickListener(null). Clearing only click listeners
    // would leave this one holding the activity through the captured target.
    viewIvQrCode.setOnLongClickListener(null);
    viewIvQrCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvInviteNow.setOnClickListener(null);
    viewTvInviteNow = null;
  }
}
