/*
 * Binds PoliticsCommonQuestionsActivity's 7 annotated view fields to views found under a root
 * view. unbind clears the fields, and may run only once. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class PoliticsCommonQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public PoliticsCommonQuestionsActivity target;

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity target) {
    // Searching from the decor view lets the lookups reach the whole window. If setContentView has
    // not run yet, the ids are not found and the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyLayout'", EmptyLayout.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps the activity in a local so its fields can still be cleared after this.target has been
    // nulled.
    PoliticsCommonQuestionsActivity target = this.target;
    // A repeated unbind throws instead of quietly doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views. Afterwards the activity
    // must not touch these seven fields until it is bound again.
    target.emptyLayout = null;
    target.leftBtn = null;
    target.refreshLayout = null;
    target.rightBtn = null;
    target.rlQuestions = null;
    target.tvSearch = null;
    target.tvTitle = null;
  }
}
