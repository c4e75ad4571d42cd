/*
 * Binds MCommentsActivity's 10 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to click. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the activity's view fields and its click handler to the layout. Create it after the
 * content view is set, and call unbind once when the views are no longer needed.
 */
public class MCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public MCommentsActivity target;

  /**
   * Kept only so unbind can remove the listener from the back button.
   */
  public View viewLeftBtn;

  /**
   * Kept for the same reason as viewLeftBtn, for the comment button.
   */
  public View viewTvComment;

  @UiThread
  public MCommentsActivity_ViewBinding(MCommentsActivity target) {
    // The decor view is the root of the whole window, so every id is looked up in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsActivity_ViewBinding(final MCommentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // layout must therefore contain every bound id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRelativeLayout'", RelativeLayout.class);
    View view;
    // The back button is both a field and a click source. It is found once as a View and then
    // cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener ignores clicks that arrive right after one it has just passed on, so
    // a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tvPraiseNum'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // This view only forwards clicks; no field is stored for it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mRelativeLayout = null;
    target.left_btn = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvPraiseNum = null;
    target.rlComment = null;
    target.ivHead = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
  }
}
