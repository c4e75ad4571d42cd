/*
 * Binds ShotDetailsFragment's 17 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.me.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps two listener views beside the target, one for each clicked view, because unbind clears the
 * fragment's fields before it detaches the listeners.
 */
public class ShotDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value is what marks the binding
   * as cleared.
   */
  public ShotDetailsFragment target;

  /**
   * The same view as target.tvSend, kept here so its listener can still be removed after unbind
   * has nulled tvSend.
   */
  public View viewTvBottomComment;

  /**
   * The send view has no field on the fragment, only a click method, so this is the one reference
   * to it that unbind can use.
   */
  public View viewEmotionSend;

  @UiThread
  public ShotDetailsFragment_ViewBinding(final ShotDetailsFragment target, View source) {
    // Every lookup below is required: Butterknife's Utils throws when an id is not found under
    // source or the view has the wrong class, and the quoted text names the field or method in
    // that error.
    this.target = target;

    target.imgShot = Utils.findRequiredViewAsType(source, R.id.img_shot, "field 'imgShot'", NineGridView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", XYVideoPlayer.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'mLRecyclerView'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.mFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'mFeedbackView'", LinearLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    View view;
    // The field tvSend is bound to the id tv_bottom_comment. The view is found once and then cast,
    // so the field and the click listener share one view instance.
    view = Utils.findRequiredView(source, R.id.tv_bottom_comment, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_bottom_comment, "field 'tvSend'", TextView.class);
    viewTvBottomComment = view;
    // Butterknife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onViewClicked has to tell
        // the two apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvBrowserCount = Utils.findRequiredViewAsType(source, R.id.tv_browser_count, "field 'tvBrowserCount'", TextView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", LinearLayout.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.comment_list_view, "field 'mCommentListView'", LinearLayout.class);
    // Bound only to the click method, so the view is not cast and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.emotion_send, "method 'onViewClicked'");
    viewEmotionSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled.
    ShotDetailsFragment target = this.target;
    // A second unbind lands here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references to the old views.
    target.imgShot = null;
    target.videoplayer = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.tvContent = null;
    target.tvDate = null;
    target.mLRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvFeedbackContent = null;
    target.mFeedbackView = null;
    target.tvNoComment = null;
    target.tvSend = null;
    target.tvBrowserCount = null;
    target.tvFeedbackTime = null;
    target.mCommentView = null;
    target.mCommentListView = null;

    // The listeners are detached through the stored views, since the fragment's fields are already
    // null by this point.
    viewTvBottomComment.setOnClickListener(null);
    viewTvBottomComment = null;
    viewEmotionSend.setOnClickListener(null);
    viewEmotionSend = null;
  }
}
