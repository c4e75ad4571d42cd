/*
 * Binds MainWhiteFragment's annotated view field to a view found under a root view. unbind clears
 * the field, and may run only once. MainFragment_ViewBinding binds the superclass's views first,
 * through the super constructor.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainWhiteFragment_ViewBinding extends MainFragment_ViewBinding {
  public MainWhiteFragment target;

  @UiThread
  public MainWhiteFragment_ViewBinding(MainWhiteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.carouselBg = Utils.findRequiredView(source, R.id.carousel_bg, "field 'carouselBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWhiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselBg = null;

    super.unbind();
  }
}
