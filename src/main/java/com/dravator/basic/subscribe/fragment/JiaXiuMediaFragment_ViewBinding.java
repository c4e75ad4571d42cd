/*
 * Binds JiaXiuMediaFragment's 3 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

/**
 * Looks up magic_indicator, viewPager and ll_title_container under the root view the caller
 * passes, and stores them in the fragment. No click handlers are attached, so unbind has only
 * fields to clear.
 */
public class JiaXiuMediaFragment_ViewBinding implements Unbinder {
  public JiaXiuMediaFragment target;

  @UiThread
  public JiaXiuMediaFragment_ViewBinding(JiaXiuMediaFragment target, View source) {
    this.target = target;

    // If an id is missing or its view is of another class, the lookup throws with the field named
    // in the message. The layout must therefore contain all three.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiuMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.llTitleContainer = null;
  }
}
