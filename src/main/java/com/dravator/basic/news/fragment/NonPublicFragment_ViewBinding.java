/*
 * Binds NonPublicFragment's 8 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

/**
 * Nulling target at the start of unbind is what makes a repeated call throw rather than clear the
 * fields again.
 */
public class NonPublicFragment_ViewBinding implements Unbinder {
  public NonPublicFragment target;

  @UiThread
  public NonPublicFragment_ViewBinding(NonPublicFragment target, View source) {
    this.target = target;

    // All eight lookups search source, so the view passed as source must contain every one of
    // these ids with a matching class. The first missing or mistyped view throws
    // IllegalStateException, and the fields after it stay unset.
    target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", FrameLayout.class);
    target.flActionBar = Utils.findRequiredViewAsType(source, R.id.flActionBar, "field 'flActionBar'", FrameLayout.class);
    // left_btn is bound as a field only. No click listener is set on it here, so unbind has no
    // listener to remove.
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.ic_other_close = Utils.findRequiredViewAsType(source, R.id.ic_other_close, "field 'ic_other_close'", ImageView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.other_app_name = Utils.findRequiredViewAsType(source, R.id.other_app_name, "field 'other_app_name'", TextView.class);
    target.other_app_logo = Utils.findRequiredViewAsType(source, R.id.other_app_logo, "field 'other_app_logo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the fields below still be cleared after this.target has been nulled.
    NonPublicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references into the view tree; with no listeners set,
    // nothing else needs undoing.
    target.base_layout = null;
    target.flActionBar = null;
    target.left_btn = null;
    target.ic_other_close = null;
    target.empty_view = null;
    target.other_app_name = null;
    target.other_app_logo = null;
    target.tvContent = null;
  }
}
