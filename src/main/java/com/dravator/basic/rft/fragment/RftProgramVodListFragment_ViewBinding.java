/*
 * Binds RftProgramVodListFragment's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dravator.basic.rft.R;

import butterknife.internal.Utils;

public class RftProgramVodListFragment_ViewBinding implements Unbinder {
  public RftProgramVodListFragment target;

  @UiThread
  public RftProgramVodListFragment_ViewBinding(RftProgramVodListFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftProgramVodListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
