/*
 * Fills MainActivity's view fields from a root view and clears them again on unbind, through
 * ButterKnife's Unbinder interface. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    target.magicIndicatorMain = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicatorMain'", MagicIndicator.class);
    target.viewAcr = Utils.findRequiredViewAsType(source, R.id.view_acr, "field 'viewAcr'", ImageView.class);
    target.viewAcrEerDuoSi = Utils.findRequiredViewAsType(source, R.id.view_acr_eerduosi, "field 'viewAcrEerDuoSi'", ImageView.class);
    // Unlike the lines above, this call is given no view class, and its result goes straight into
    // viewAcrShadow.
    target.viewAcrShadow = Utils.findRequiredView(source, R.id.view_acr_shadow, "field 'viewAcrShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once per binding: the target reference is cleared first, so a second
    // call throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerMain = null;
    target.magicIndicatorMain = null;
    target.viewAcr = null;
    target.viewAcrEerDuoSi = null;
    target.viewAcrShadow = null;
  }
}
