/*
 * Binds StyleCardMediaActivity's 3 annotated view fields to views found under a root view, and
 * sends clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StyleCardMediaActivity_ViewBinding implements Unbinder {
  public StyleCardMediaActivity target;

  public View viewIvClear;

  public View viewIvBack;

  @UiThread
  public StyleCardMediaActivity_ViewBinding(StyleCardMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleCardMediaActivity_ViewBinding(final StyleCardMediaActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'onViewClicked'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    StyleCardMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.delete_key = null;
    target.flContent = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
