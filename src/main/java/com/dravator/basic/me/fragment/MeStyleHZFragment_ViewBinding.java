/*
 * Binds MeStyleHZFragment's 12 annotated view fields to views found under a root view, and sends
 * clicks on 12 views to onViewClicked. unbind clears the fields and detaches the listeners, and
 * may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's fields and click listeners from the root view passed in. Any required id
 * missing from the layout throws at once, with the field or method named in the message. The
 * twelve saved View fields exist only so that unbind can remove each listener again. Six of those
 * views (ll_blank, ll_card, tv_modify, tv_apply, tv_setting, tv_servicer, ll_wallet, ll_balance)
 * have no field on the target.
 */
public class MeStyleHZFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind clears it; null afterwards marks the bindings as cleared.
   */
  public MeStyleHZFragment target;

  /**
   * Kept only for unbind, like the other saved click views below.
   */
  public View viewTvUsername;

  public View viewTvMyVerifyGo;

  public View viewTvBalanceGo;

  public View viewIvUserLogo;

  public View viewLlBlank;

  public View viewLlCard;

  public View viewTvModify;

  public View viewTvApply;

  public View viewTvSetting;

  public View viewTvServicer;

  public View viewLlWallet;

  public View viewLlBalance;

  @UiThread
  public MeStyleHZFragment_ViewBinding(final MeStyleHZFragment target, View source) {
    this.target = target;

    // Holds each clickable view between the lookup, the cast into its field, saving it for unbind
    // and attaching its listener.
    View view;
    // Both the field and the click method depend on this id, and the description names both so a
    // missing view is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewTvUsername = view;
    // The debouncing listener ignores a click that comes right after one it has just passed on, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this single onViewClicked, so the fragment must branch on the
        // id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Display-only views skip the listener and are found and type-checked in one call.
    target.tvMyVerifyState = Utils.findRequiredViewAsType(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo' and method 'onViewClicked'");
    target.tvMyVerifyGo = Utils.castView(view, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo'", TextView.class);
    viewTvMyVerifyGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
    target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
    viewTvBalanceGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // castView fails with an exception naming ivUserLogo if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    viewIvUserLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerView fields are bound here; setting their adapters is left to the
    // fragment.
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // This view is bound to no field, so viewLlBlank holds the only reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    viewLlBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    viewLlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_servicer, "method 'onViewClicked'");
    viewTvServicer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ll_blank and the four text views above, ll_wallet has no field; it exists only to
    // report clicks.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    viewLlBalance = view;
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
    // Copies target first, because the field is set to null before the views are cleared.
    MeStyleHZFragment target = this.target;
    // Calling unbind a second time ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each bound field back to null so the fragment drops its view references.
    target.tvUsername = null;
    target.tvMyVerifyState = null;
    target.tvMyVerifyGo = null;
    target.tvBalanceNum = null;
    target.tvBalanceGo = null;
    target.tvBankNum = null;
    target.tvCardNum = null;
    target.ivUserLogo = null;
    target.rvCommon = null;
    target.llMore = null;
    target.rvMore = null;
    target.rvCard = null;

    // Removes each listener before its saved view is dropped. The listeners capture target, so
    // leaving them attached would keep the fragment reachable from its views.
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewTvMyVerifyGo.setOnClickListener(null);
    viewTvMyVerifyGo = null;
    viewTvBalanceGo.setOnClickListener(null);
    viewTvBalanceGo = null;
    viewIvUserLogo.setOnClickListener(null);
    viewIvUserLogo = null;
    viewLlBlank.setOnClickListener(null);
    viewLlBlank = null;
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvServicer.setOnClickListener(null);
    viewTvServicer = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
  }
}
