/*
 * Binds ServicePoliticActivity's 3 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class ServicePoliticActivity_ViewBinding implements Unbinder {
  public ServicePoliticActivity target;

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePoliticActivity_ViewBinding(ServicePoliticActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePoliticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
