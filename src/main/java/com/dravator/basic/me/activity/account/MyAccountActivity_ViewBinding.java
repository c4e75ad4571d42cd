/*
 * Binds MyAccountActivity's 9 annotated view fields to views found under a root view, and sends
 * clicks on 11 views to onViewClicked. unbind clears the fields and detaches the listeners, and
 * may run only once. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * All 11 click views go to the same onViewClicked, so the activity tells them apart by view id;
 * fields and listener views are paired with layout ids by name.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  public MyAccountActivity target;

  /**
   * Each viewX field keeps a clicked view only so unbind can remove its listener; three of those
   * views are also stored on the activity as right_tv, leftBtn and tvGoldCount.
   */
  public View viewRightTv;

  public View viewLeftBtn;

  public View viewTvGoldCount;

  public View viewTvArrowGoldDraw;

  public View viewTvArrowCashDraw;

  public View viewTvCashExpend;

  public View viewLayerGoldIncome;

  public View viewLayerCashIncome;

  public View viewLayerDrawGold;

  public View viewLayerDrawCash;

  public View viewCardCharge;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    // groupBottom is a ConstraintLayout Group, so visibility set on it applies to each view the
    // layout lists in the group.
    target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
    View view;
    // The description names the field and the method, and appears in the exception if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
    // castView throws if the view under right_tv is not a TextView.
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // Debouncing lets one click through until the main thread's next queued task runs, across all
    // these listeners, so tapping two views at once runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftBtn must be an ImageButton in the layout, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four value fields get no listener, so clicking them does nothing unless the activity
    // adds one.
    target.tvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income, "field 'tvGoldIncome'", TextView.class);
    target.tvCashDraw = Utils.findRequiredViewAsType(source, R.id.tv_cash_draw, "field 'tvCashDraw'", TextView.class);
    target.tvCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_cash_income, "field 'tvCashIncome'", TextView.class);
    target.tvGoldDraw = Utils.findRequiredViewAsType(source, R.id.tv_gold_draw, "field 'tvGoldDraw'", TextView.class);
    // tvGoldCount is both written by the activity and clickable, unlike the four value fields
    // above it.
    view = Utils.findRequiredView(source, R.id.tv_gold_count, "field 'tvGoldCount' and method 'onViewClicked'");
    target.tvGoldCount = Utils.castView(view, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    viewTvGoldCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // From here on the views are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_arrow_gold_draw, "method 'onViewClicked'");
    viewTvArrowGoldDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow_cash_draw, "method 'onViewClicked'");
    viewTvArrowCashDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_expend, "method 'onViewClicked'");
    viewTvCashExpend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_gold_income, "method 'onViewClicked'");
    viewLayerGoldIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_cash_income, "method 'onViewClicked'");
    viewLayerCashIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_gold, "method 'onViewClicked'");
    viewLayerDrawGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layer_draw_cash, "method 'onViewClicked'");
    viewLayerDrawCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any required id above is missing, the constructor throws before reaching it
    // and the fields already assigned stay set.
    view = Utils.findRequiredView(source, R.id.card_charge, "method 'onViewClicked'");
    viewCardCharge = view;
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
    MyAccountActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this each field reads null, so activity code that touches these views after unbind
    // gets a NullPointerException.
    target.groupBottom = null;
    target.right_tv = null;
    target.leftBtn = null;
    target.tvGoldIncome = null;
    target.tvCashDraw = null;
    target.tvCashIncome = null;
    target.tvGoldDraw = null;
    target.tvGoldCount = null;
    target.titleTv = null;

    // Every listener set in the constructor is removed here, so the views stop holding the old
    // target through their listeners.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvGoldCount.setOnClickListener(null);
    viewTvGoldCount = null;
    viewTvArrowGoldDraw.setOnClickListener(null);
    viewTvArrowGoldDraw = null;
    viewTvArrowCashDraw.setOnClickListener(null);
    viewTvArrowCashDraw = null;
    viewTvCashExpend.setOnClickListener(null);
    viewTvCashExpend = null;
    viewLayerGoldIncome.setOnClickListener(null);
    viewLayerGoldIncome = null;
    viewLayerCashIncome.setOnClickListener(null);
    viewLayerCashIncome = null;
    viewLayerDrawGold.setOnClickListener(null);
    viewLayerDrawGold = null;
    viewLayerDrawCash.setOnClickListener(null);
    viewLayerDrawCash = null;
    viewCardCharge.setOnClickListener(null);
    viewCardCharge = null;
  }
}
