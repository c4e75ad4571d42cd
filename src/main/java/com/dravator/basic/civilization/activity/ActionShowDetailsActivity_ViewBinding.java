/*
 * Binds ActionShowDetailsActivity's 3 annotated view fields to views found under a root view, and
 * sends clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionShowDetailsActivity_ViewBinding implements Unbinder {
  public ActionShowDetailsActivity target;

  public View viewLeftBtn;

  public View viewRightBtn;

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(ActionShowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(final ActionShowDetailsActivity target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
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
    ActionShowDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.leftBtn = null;
    target.rightBtn = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
