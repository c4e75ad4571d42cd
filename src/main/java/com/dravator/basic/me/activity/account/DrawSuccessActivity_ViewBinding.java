/*
 * Binds DrawSuccessActivity's 7 annotated view fields to views found under a root view, and sends
 * clicks on one view to onViewClicked. unbind clears the fields and detaches the listeners, and
 * may run only once. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DrawSuccessActivity_ViewBinding implements Unbinder {
  public DrawSuccessActivity target;

  public View viewRightTv;

  @UiThread
  public DrawSuccessActivity_ViewBinding(DrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawSuccessActivity_ViewBinding(final DrawSuccessActivity target, View source) {
    this.target = target;

    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvTxCount = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tvTxCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_tv, "field 'rightButton'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.tvPayAccount = null;
    target.tvPayCash = null;
    target.tvPayCount = null;
    target.tvTxCount = null;
    target.rightButton = null;
    target.titleTv = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
