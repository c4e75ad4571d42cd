/*
 * Binds PoliticDetailActivity's 5 annotated view fields to views found under a root view, and
 * sends clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliticDetailActivity_ViewBinding implements Unbinder {
  public PoliticDetailActivity target;

  public View viewLeftBtn;

  public View viewIvPraise;

  @UiThread
  public PoliticDetailActivity_ViewBinding(PoliticDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticDetailActivity_ViewBinding(final PoliticDetailActivity target, View source) {
    this.target = target;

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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    viewIvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_praise_text = Utils.findRequiredViewAsType(source, R.id.tv_praise_text, "field 'tv_praise_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.ivPraise = null;
    target.tv_praise_text = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewIvPraise.setOnClickListener(null);
    viewIvPraise = null;
  }
}
