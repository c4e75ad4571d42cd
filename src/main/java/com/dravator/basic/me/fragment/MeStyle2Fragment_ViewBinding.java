/*
 * Binds MeStyle2Fragment's 17 annotated view fields to views found under a root view, and sends
 * clicks on 10 views to onViewClicked. unbind clears the fields and detaches the listeners, and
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
 * Wires every annotated view in one pass, so it needs the inflated layout under source. Each
 * lookup is required: a missing id throws at once, and the description string names the field or
 * method that needed it. The ten View fields keep each clickable view so that unbind can detach
 * its listener. rl_read_history has no target field, so its saved view is the only reference to
 * it.
 */
public class MeStyle2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the sign that the bindings are
   * already cleared.
   */
  public MeStyle2Fragment target;

  /**
   * Saved click views, one per listener set in the constructor. They are read only by unbind.
   */
  public View viewLlSubscribe;

  public View viewBarrierLlCollect;

  public View viewLlComment;

  public View viewIvModifyInfo;

  public View viewIvUserLogo;

  public View viewTvUsername;

  public View viewIvBack;

  public View viewIvChangeMediaId;

  public View viewTvScoreDetail;

  public View viewRlReadHistory;

  @UiThread
  public MeStyle2Fragment_ViewBinding(final MeStyle2Fragment target, View source) {
    this.target = target;

    // Views that need no click listener use findRequiredViewAsType, which finds the view and
    // checks its type in a single call.
    target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    // Reused for each clickable view. Each one is found, cast into its target field, saved for
    // unbind and then given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
    viewLlSubscribe = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has passed on, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the fragment tells
        // the clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here (llCollect from barrier_ll_collect), as they do for
    // ivPersonal from iv_modify_info and ivChangeMedia from iv_change_media_id.
    view = Utils.findRequiredView(source, R.id.barrier_ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.barrier_ll_collect, "field 'llCollect'", TextView.class);
    viewBarrierLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", ImageView.class);
    viewIvModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    viewIvUserLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewTvUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_desc is bound and type-checked as a TextView.
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    viewIvChangeMediaId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tvUseIntegral'", TextView.class);
    target.tvIntegralPrompt = Utils.findRequiredViewAsType(source, R.id.tv_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
    target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    viewTvScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clHead is bound as a plain View, so it gets no type check.
    target.clHead = Utils.findRequiredView(source, R.id.cl_head, "field 'clHead'");
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.recyclerOtherFunction = Utils.findRequiredViewAsType(source, R.id.recycler_other_function, "field 'recyclerOtherFunction'", RecyclerView.class);
    // The description names only the method, because this view is bound to no field.
    view = Utils.findRequiredView(source, R.id.rl_read_history, "method 'onViewClicked'");
    viewRlReadHistory = view;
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
    // Keeps a local copy so the fields can still be cleared after this.target is set to null.
    MeStyle2Fragment target = this.target;
    // A second unbind call throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps no reference to views that
    // have gone.
    target.ivUserLogoWarning = null;
    target.llSubscribe = null;
    target.llCollect = null;
    target.llComment = null;
    target.ivPersonal = null;
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.iv_desc = null;
    target.ivBack = null;
    target.ivChangeMedia = null;
    target.tvUseIntegral = null;
    target.tvIntegralPrompt = null;
    target.tv_score = null;
    target.tvScoreDetail = null;
    target.clHead = null;
    target.llScore = null;
    target.recyclerOtherFunction = null;

    // Each anonymous listener captures target, so the listeners are detached before the saved
    // views are dropped. This breaks the link from each view back to the fragment.
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewBarrierLlCollect.setOnClickListener(null);
    viewBarrierLlCollect = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewIvModifyInfo.setOnClickListener(null);
    viewIvModifyInfo = null;
    viewIvUserLogo.setOnClickListener(null);
    viewIvUserLogo = null;
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvChangeMediaId.setOnClickListener(null);
    viewIvChangeMediaId = null;
    viewTvScoreDetail.setOnClickListener(null);
    viewTvScoreDetail = null;
    viewRlReadHistory.setOnClickListener(null);
    viewRlReadHistory = null;
  }
}
