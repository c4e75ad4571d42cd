/*
 * Binds LiveReportActivity's 7 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class LiveReportActivity_ViewBinding implements Unbinder {
  public LiveReportActivity target;

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.titleTv = null;
    target.leftBtn = null;
    target.rlReason = null;
    target.etReason = null;
    target.rlPics = null;
    target.rightTv = null;
  }
}
