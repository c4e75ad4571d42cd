/*
 * Binds PaiPreviewActivity's 8 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer;
import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaiPreviewActivity_ViewBinding implements Unbinder {
  public PaiPreviewActivity target;

  /**
   * Kept only so unbind can detach the listener on iv_p_state; the three view fields match the
   * three views that get a listener.
   */
  public View viewIvPState;

  public View viewIvPStateBig;

  public View viewLeftBtn;

  @UiThread
  public PaiPreviewActivity_ViewBinding(PaiPreviewActivity target) {
    // The decor view covers the whole window, so the layout must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPreviewActivity_ViewBinding(final PaiPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks its class in one step; it is used wherever
    // no listener needs the view itself.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", XYVerticalVideoPlayer.class);
    View view;
    // iv_p_state, iv_p_state_big and left_btn all send the clicked view to onViewClicked, which
    // must use the view's id to tell the two play-state buttons from back.
    view = Utils.findRequiredView(source, R.id.iv_p_state, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.iv_p_state, "field 'videoBtn'", ImageView.class);
    viewIvPState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string is only for the exception message if the id is missing or the cast
    // fails; it does not affect binding.
    view = Utils.findRequiredView(source, R.id.iv_p_state_big, "field 'iv_p_state_big' and method 'onViewClicked'");
    target.iv_p_state_big = Utils.castView(view, R.id.iv_p_state_big, "field 'iv_p_state_big'", ImageView.class);
    viewIvPStateBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are bound with no listener, so unbind only sets them to null and keeps no view
    // reference for them.
    target.toalTime = Utils.findRequiredViewAsType(source, R.id.toalTime, "field 'toalTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.video_seekBar = Utils.findRequiredViewAsType(source, R.id.video_seekBar, "field 'video_seekBar'", SeekBar.class);
    target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // left_btn is cast to ImageView here; an ImageButton is also an ImageView, so the cast holds
    // whichever of the two the layout uses.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    viewLeftBtn = view;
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
    PaiPreviewActivity target = this.target;
    // A second unbind throws here, after the first call has cleared both the fields and the
    // listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight activity fields are cleared, including the three that also have listeners; their
    // listeners come off through the separate view fields below.
    target.videoPlayer = null;
    target.videoBtn = null;
    target.iv_p_state_big = null;
    target.toalTime = null;
    target.currentTime = null;
    target.video_seekBar = null;
    target.ll_detail_comment = null;
    target.leftBtn = null;

    // Removing each listener drops the anonymous class, which holds the activity as target, from
    // the view it was set on.
    viewIvPState.setOnClickListener(null);
    viewIvPState = null;
    viewIvPStateBig.setOnClickListener(null);
    viewIvPStateBig = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
