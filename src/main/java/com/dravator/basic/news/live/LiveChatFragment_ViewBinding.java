/*
 * Binds LiveChatFragment's annotated view field to a view found under a root view. unbind clears
 * the field, and may run only once.
 */
package com.dravator.basic.news.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dravator.basic.news.R;

import butterknife.internal.Utils;

public class LiveChatFragment_ViewBinding implements Unbinder {
  public LiveChatFragment target;

  @UiThread
  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
  }
}
