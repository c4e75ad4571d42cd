/*
 * Binds SubsSearchActivity's 4 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to cancel and delete. unbind clears the fields and detaches the listeners, and
 * may run only once. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubsSearchActivity_ViewBinding implements Unbinder {
  public SubsSearchActivity target;

  public View viewDeleteKey;

  public View viewCancel;

  @UiThread
  public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
    this.target = target;

    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete_key, "field 'delete_key' and method 'delete'");
    target.delete_key = Utils.castView(view, R.id.delete_key, "field 'delete_key'", ImageView.class);
    viewDeleteKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_subs = null;
    target.delete_key = null;
    target.searchkey = null;
    target.emptyLayout = null;

    viewDeleteKey.setOnClickListener(null);
    viewDeleteKey = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
