/*
 * Binds BurstDetailFragment's 12 annotated view fields to views found under a root view. unbind
 * clears the fields, and may run only once.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.me.R;

import butterknife.internal.Utils;

/**
 * Only the two-argument constructor exists, so the caller must supply the root view to search,
 * such as the fragment's inflated view.
 */
public class BurstDetailFragment_ViewBinding implements Unbinder {
  /**
   * Public and set to null by unbind; a null here is what marks the bindings as already cleared.
   */
  public BurstDetailFragment target;

  @UiThread
  public BurstDetailFragment_ViewBinding(BurstDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not of the given
    // class, and the quoted field text goes into that error message; the field named
    // constraintLayout must be a RelativeLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_explain, "field 'tvCheckExplain'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRelayStatus = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tvRelayStatus'", TextView.class);
    // The view with id img_burst must be a NineGridView and videoplayer an XYVideoPlayer, or
    // binding stops with an error.
    target.imgBurst = Utils.findRequiredViewAsType(source, R.id.img_burst, "field 'imgBurst'", NineGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", XYVideoPlayer.class);
    // viewLine is bound as a plain View with no class check, so any view type with this id fits.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reset after this.target becomes null.
    BurstDetailFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the 12 bound fields is reset, so the fragment keeps no reference to the views
    // of the tree it was bound from.
    target.constraintLayout = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvCheckExplain = null;
    target.tvCheckTime = null;
    target.tvStatus = null;
    target.tvRelayStatus = null;
    target.imgBurst = null;
    target.tvContent = null;
    target.videoplayer = null;
    target.viewLine = null;
  }
}
