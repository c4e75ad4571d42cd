/*
 * Binds MCommentsDetailActivity's 12 annotated view fields to views found under a root view, and
 * sends clicks on 4 views to click. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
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
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.subscribe.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the comment detail screen's view fields and its single click handler to the layout.
 * Four views forward to click, so the handler must tell them apart by the view it receives.
 */
public class MCommentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public MCommentsDetailActivity target;

  /**
   * This field and the three below keep the clickable views only so that unbind can detach their
   * listeners.
   */
  public View viewIvCommentAction;

  public View viewTvCommentPraise;

  public View viewLeftBtn;

  public View viewTvComment;

  @UiThread
  public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity target) {
    // The decor view is the window's root, so this constructor works only once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsDetailActivity_ViewBinding(final MCommentsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so each
    // bound id must exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_news_comment, "field 'mRecyclerView'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivHead'", ImageView.class);
    View view;
    // A view that is both a field and a click source is found once, then cast for the field, and
    // the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", TextView.class);
    viewIvCommentAction = view;
    // The debouncing listener drops a click that follows right after one it has just forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    // The field tvPraiseNum is filled from the id tv_comment_praise, so renaming either one means
    // updating this binding.
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    viewTvCommentPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The back button uses the id left_btn, while the title uses title_tv.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    // tv_comment only forwards clicks; there is no field for it.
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
    MCommentsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivHead = null;
    target.iv_comment_action = null;
    target.tvUserName = null;
    target.tvCommentDate = null;
    target.tvCommentContent = null;
    target.rlComment = null;
    target.tvPraiseNum = null;
    target.tvTitle = null;
    target.leftButton = null;
    target.mEmptyLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    viewIvCommentAction.setOnClickListener(null);
    viewIvCommentAction = null;
    viewTvCommentPraise.setOnClickListener(null);
    viewTvCommentPraise = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
  }
}
