/*
 * Binds ServiceListFragment's 12 annotated view fields to views found under a root view, and sends
 * clicks on one view to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceListFragment_ViewBinding implements Unbinder {
  public ServiceListFragment target;

  /**
   * Kept so unbind can detach the click listener from the empty view after the fragment's field is
   * cleared.
   */
  public View viewEmptyView;

  @UiThread
  public ServiceListFragment_ViewBinding(final ServiceListFragment target, View source) {
    this.target = target;

    View view;
    // The view with id empty_view goes into the field emptyLayout and is also the one clickable
    // view; a missing id or a view that is not an EmptyLayout throws here, before any other field
    // is bound.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyLayout' and method 'onClick'");
    target.emptyLayout = Utils.castView(view, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    viewEmptyView = view;
    // Debounced: a click arriving before the re-enable posted after the previous debounced click
    // has run is dropped, so a fast double tap on the empty view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining eleven lookups bind plain fields with no listeners; each throws when its id is
    // missing or the view has another type, leaving fields bound before it set.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'app_bar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // magicIndicator and magicIndicatorNormal are both MagicIndicator views but come from
    // different ids, so swapping the ids in the layout would swap the fields without any error.
    target.magicIndicatorNormal = Utils.findRequiredViewAsType(source, R.id.magic_normal_indicator, "field 'magicIndicatorNormal'", MagicIndicator.class);
    target.mTvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'mTvBottomLine'", TextView.class);
    target.mRlNormalTitle = Utils.findRequiredViewAsType(source, R.id.rl_normal_title, "field 'mRlNormalTitle'", RelativeLayout.class);
    target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mIvTitleBg'", ImageView.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListFragment target = this.target;
    // Throws on a second call, since target is cleared just below, before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.app_bar = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.scrollView = null;
    target.magicIndicator = null;
    target.magicIndicatorNormal = null;
    target.mTvBottomLine = null;
    target.mRlNormalTitle = null;
    target.mIvTitleBg = null;
    target.mTvTitleCenter = null;
    target.llScan = null;

    // Set in the constructor, so non-null here; clearing the listener drops its reference to the
    // fragment.
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}
