/*
 * Binds NewsFlashMoreActivity's 5 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

public class NewsFlashMoreActivity_ViewBinding implements Unbinder {
  public NewsFlashMoreActivity target;

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
