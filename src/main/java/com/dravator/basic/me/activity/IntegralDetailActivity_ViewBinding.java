/*
 * Binds IntegralDetailActivity's 11 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

/**
 * Butter Knife builds one of these per bound activity; the public target field is the link unbind
 * follows back to IntegralDetailActivity.
 */
public class IntegralDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and read into a local by unbind, which then nulls it. A
   * null here is unbind's only sign that the bindings are already gone.
   */
  public IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Delegates to the two-argument constructor, so every lookup below searches the whole window
    // hierarchy rather than one inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    // Stored before the lookups. If a lookup throws, the constructor stops there and the fields
    // assigned above that line stay set.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing id or
    // a view of another type makes Butter Knife throw IllegalStateException, using the quoted
    // field name in its message, so all 11 ids must be in the layout.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    // The cast requires the layout to declare the external MagicIndicator widget, or a subclass,
    // under magic_indicator.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    // Field emptyView is bound from id empty_view. The two names differ, so renaming either one
    // means editing this line.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above trips on any later call. The rest of the method works
    // through the local copy.
    this.target = null;

    // Nulls the 11 fields in the order the constructor set them. Activity code that reads these
    // fields after unbind sees null.
    target.title_tv = null;
    target.left_btn = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mTvIntegral = null;
    target.mTvLevel = null;
    target.emptyView = null;
    target.rlBindPhone = null;
    target.rlTop = null;
    target.mTvRule = null;
    target.mTvBindPhone = null;
  }
}
