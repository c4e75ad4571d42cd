/*
 * Binds ChildChannelFragment's 10 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

/**
 * A binding lives from construction to unbind; in between, the fragment's ten view fields point
 * into the given source view.
 */
public class ChildChannelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind treats null here as already cleared.
   */
  public ChildChannelFragment target;

  @UiThread
  public ChildChannelFragment_ViewBinding(ChildChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // quoted field; emptyLayout comes from the id handleView.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.handleView, "field 'emptyLayout'", EmptyLayout.class);
    target.flMagicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.fl_magic_indicator_container, "field 'flMagicIndicatorContainer'", FrameLayout.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // motionLayout comes from motion_child_channel, and viewPager below must be a
    // ScrollableViewPager.
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_child_channel, "field 'motionLayout'", MotionLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.rv_child_channel, "field 'rvChildChannel'", RecyclerView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the fields below can still be nulled.
    ChildChannelFragment target = this.target;
    // On a second call target is null, and this throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they need not outlive
    // the view hierarchy they came from.
    target.emptyLayout = null;
    target.flMagicIndicatorContainer = null;
    target.ivNavigation = null;
    target.llContent = null;
    target.llNavigation = null;
    target.magicIndicator = null;
    target.motionLayout = null;
    target.rvChildChannel = null;
    target.tvNavigation = null;
    target.viewPager = null;
  }
}
