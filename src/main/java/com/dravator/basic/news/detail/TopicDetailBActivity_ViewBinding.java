/*
 * Binds TopicDetailBActivity's 11 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class TopicDetailBActivity_ViewBinding implements Unbinder {
  public TopicDetailBActivity target;

  @UiThread
  public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.contentDividerView = Utils.findRequiredView(source, R.id.content_divider, "field 'contentDividerView'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EndTextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_topic, "field 'titleBar'", TitleBar.class);
    target.vTitleBarBg = Utils.findRequiredView(source, R.id.v_title_bar_bg, "field 'vTitleBarBg'");
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'carouselView'", CommonCarouselView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.contentDividerView = null;
    target.tvContent = null;
    target.flContent = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.titleBar = null;
    target.vTitleBarBg = null;
    target.ivTop = null;
    target.carouselView = null;
    target.emptyView = null;
  }
}
