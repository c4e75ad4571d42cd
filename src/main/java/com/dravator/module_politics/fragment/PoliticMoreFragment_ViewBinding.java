/*
 * Binds PoliticMoreFragment's 3 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to click. unbind clears the fields and detaches the listeners, and may run
 * only once.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.module_politics.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliticMoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, and that null is what makes a repeated
   * unbind throw.
   */
  public PoliticMoreFragment target;

  /**
   * Kept untyped so unbind can remove the two click listeners.
   */
  public View viewLlSearch;

  public View viewLeftBtn;

  /**
   * Ids are looked up under the root view that the caller passes in.
   */
  @UiThread
  public PoliticMoreFragment_ViewBinding(final PoliticMoreFragment target, View source) {
    this.target = target;

    View view;
    // Both ll_search and left_btn call the same click method, which must tell them apart by p0's
    // id.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'click'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    // The debouncing listener ignores a quick repeat of a click before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    // In this layout left_btn must be an ImageButton; castView throws if it is some other class.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // titleTv is bound without a click handler.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can be cleared after this.target is nulled.
    PoliticMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields drops the fragment's references to its views.
    target.llSearch = null;
    target.leftBtn = null;
    target.titleTv = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbind.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
