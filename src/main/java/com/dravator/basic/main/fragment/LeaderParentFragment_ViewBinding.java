/*
 * Binds LeaderParentFragment's 4 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind; the fields set here are nulled again by
 * unbind.
 */
public class LeaderParentFragment_ViewBinding implements Unbinder {
  public LeaderParentFragment target;

  @UiThread
  public LeaderParentFragment_ViewBinding(LeaderParentFragment target, View source) {
    this.target = target;

    // The ids viewPager and magicIndicator are camel case, unlike fl_container and empty_layout;
    // each lookup throws if its view is missing or of another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderParentFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields set in the constructor are nulled, leaving none pointing at the old views.
    target.viewPager = null;
    target.magicIndicator = null;
    target.flContainer = null;
    target.emptyLayout = null;
  }
}
