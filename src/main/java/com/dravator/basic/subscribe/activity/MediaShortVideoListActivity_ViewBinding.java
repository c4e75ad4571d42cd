/*
 * Binds MediaShortVideoListActivity's 4 annotated view fields to views found under a root view,
 * and sends clicks on 2 views to onClick. unbind clears the fields and detaches the listeners, and
 * may run only once. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
  public MediaShortVideoListActivity target;

  public View viewShare;

  public View viewBack;

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(final MediaShortVideoListActivity target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_2, "field 'viewPager2'", ViewPager2.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaShortVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.refreshLayout = null;
    target.viewPager2 = null;
    target.flTop = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
