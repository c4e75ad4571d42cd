/*
 * Binds NewsDetailFragment's 2 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

/**
 * unbind copies target to a local and nulls the field before clearing, so a repeated call stops at
 * the null check.
 */
public class NewsDetailFragment_ViewBinding implements Unbinder {
  public NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // Both lookups search source. The layout must hold mFloatView as an ImageView and
    // pageContainer as a RelativeLayout, or construction throws IllegalStateException naming the
    // quoted field.
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.mFloatView, "field 'mFloatView'", ImageView.class);
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.pageContainer, "field 'pageContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatView = null;
    target.pageContainer = null;
  }
}
