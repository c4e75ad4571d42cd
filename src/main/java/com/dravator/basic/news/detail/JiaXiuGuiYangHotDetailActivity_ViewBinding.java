/*
 * Binds JiaXiuGuiYangHotDetailActivity's 4 annotated view fields to views found under a root view,
 * and sends clicks on one view to myClick. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiaXiuGuiYangHotDetailActivity_ViewBinding implements Unbinder {
  public JiaXiuGuiYangHotDetailActivity target;

  public View viewIvBack;

  @UiThread
  public JiaXiuGuiYangHotDetailActivity_ViewBinding(JiaXiuGuiYangHotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaXiuGuiYangHotDetailActivity_ViewBinding(final JiaXiuGuiYangHotDetailActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiuGuiYangHotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.ivBack = null;
    target.ivText = null;
    target.ivTop = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
