/*
 * Binds ExaminationListFragment's annotated view field to a view found under a root view. unbind
 * clears the field, and may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.Utils;

public class ExaminationListFragment_ViewBinding implements Unbinder {
  public ExaminationListFragment target;

  @UiThread
  public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
    this.target = target;

    target.tvScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreDesc = null;
  }
}
