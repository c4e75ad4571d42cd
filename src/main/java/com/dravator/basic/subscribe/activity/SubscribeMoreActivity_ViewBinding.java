/*
 * Binds SubscribeMoreActivity's 5 annotated view fields to views found under a root view, and
 * sends clicks on 2 views to back and search. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscribeMoreActivity_ViewBinding implements Unbinder {
  public SubscribeMoreActivity target;

  public View viewBackBt;

  public View viewSearchBt;

  @UiThread
  public SubscribeMoreActivity_ViewBinding(SubscribeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeMoreActivity_ViewBinding(final SubscribeMoreActivity target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.childEmptyChild = Utils.findRequiredViewAsType(source, R.id.child_empty_child, "field 'childEmptyChild'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.item_divide, "field 'dividerView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'back'");
    viewBackBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'search'");
    viewSearchBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.lv_title = null;
    target.rv_list = null;
    target.childEmptyChild = null;
    target.dividerView = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewSearchBt.setOnClickListener(null);
    viewSearchBt = null;
  }
}
