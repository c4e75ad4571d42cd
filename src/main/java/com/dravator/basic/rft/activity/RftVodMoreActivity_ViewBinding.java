/*
 * Binds RftVodMoreActivity's 4 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

public class RftVodMoreActivity_ViewBinding implements Unbinder {
  public RftVodMoreActivity target;

  @UiThread
  public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target, View source) {
    this.target = target;

    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftVodMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.emptyLayout = null;
    target.recyclerView = null;
  }
}
