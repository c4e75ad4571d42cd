/*
 * Binds PoliticFragment's 12 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to consultMoreClick, questionMoreClick and addQa. unbind clears the fields and
 * detaches the listeners, and may run only once.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliticFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind nulls it, which makes a second unbind throw.
   */
  public PoliticFragment target;

  /**
   * The three clickable views are kept untyped here so unbind can detach their listeners.
   */
  public View viewLlAddQa;

  public View viewTvMoreContent;

  public View viewTvMoreQa;

  /**
   * The caller supplies the root view that all ids are looked up under.
   */
  @UiThread
  public PoliticFragment_ViewBinding(final PoliticFragment target, View source) {
    this.target = target;

    // Three separate empty-state layouts with distinct ids. A lookup throws if any of them is
    // missing or is not an EmptyLayout.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.emptyLayoutQa = Utils.findRequiredViewAsType(source, R.id.empty_layout_qa, "field 'emptyLayoutQa'", EmptyLayout.class);
    target.emptyLayoutContent = Utils.findRequiredViewAsType(source, R.id.empty_layout_content, "field 'emptyLayoutContent'", EmptyLayout.class);
    View view;
    // Looked up untyped, then cast, so the same view fills both llAddQa and viewLlAddQa.
    view = Utils.findRequiredView(source, R.id.ll_add_qa, "field 'llAddQa' and method 'addQa'");
    target.llAddQa = Utils.castView(view, R.id.ll_add_qa, "field 'llAddQa'", LinearLayout.class);
    viewLlAddQa = view;
    // The debouncing listener lets one click through and ignores a quick repeat before calling
    // addQa.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQa(p0);
      }
    });
    target.recyclerQa = Utils.findRequiredViewAsType(source, R.id.recycler_qa, "field 'recyclerQa'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvQa'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddQa = Utils.findRequiredViewAsType(source, R.id.tv_add_qa, "field 'tvAddQa'", TextView.class);
    // tv_more_content calls questionMoreClick, and tv_more_qa below calls consultMoreClick. Any
    // change to these handlers has to follow this exact pairing.
    view = Utils.findRequiredView(source, R.id.tv_more_content, "field 'tvMoreContent' and method 'questionMoreClick'");
    target.tvMoreContent = Utils.castView(view, R.id.tv_more_content, "field 'tvMoreContent'", TextView.class);
    viewTvMoreContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionMoreClick(p0);
      }
    });
    // The last clickable view; its click goes to consultMoreClick.
    view = Utils.findRequiredView(source, R.id.tv_more_qa, "field 'tvMoreQa' and method 'consultMoreClick'");
    target.tvMoreQa = Utils.castView(view, R.id.tv_more_qa, "field 'tvMoreQa'", TextView.class);
    viewTvMoreQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is nulled.
    PoliticFragment target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 12 fields are nulled. The fragment must not touch these views again until it is rebound.
    target.emptyLayout = null;
    target.emptyLayoutQa = null;
    target.emptyLayoutContent = null;
    target.llAddQa = null;
    target.recyclerQa = null;
    target.recyclerContent = null;
    target.refreshLayout = null;
    target.tvQa = null;
    target.tvContent = null;
    target.tvAddQa = null;
    target.tvMoreContent = null;
    target.tvMoreQa = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    // This stops the views from keeping the fragment alive.
    viewLlAddQa.setOnClickListener(null);
    viewLlAddQa = null;
    viewTvMoreContent.setOnClickListener(null);
    viewTvMoreContent = null;
    viewTvMoreQa.setOnClickListener(null);
    viewTvMoreQa = null;
  }
}
