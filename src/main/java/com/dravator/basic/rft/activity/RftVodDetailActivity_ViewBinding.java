/*
 * Binds RftVodDetailActivity's 10 annotated view fields to views found under a root view, and
 * sends clicks on one view to onViewClick. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RftVodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call is rejected.
   */
  public RftVodDetailActivity target;

  /**
   * Remembers the clicked view so that unbind can detach its listener.
   */
  public View viewTvActivity;

  @UiThread
  public RftVodDetailActivity_ViewBinding(RftVodDetailActivity target) {
    // The decor view is the window's root, so the layout must be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftVodDetailActivity_ViewBinding(final RftVodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once when its id is missing or of the wrong class, naming the field in
    // the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'", ImageView.class);
    // line1 is bound as a plain View, so it is not checked against any class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    viewTvActivity = view;
    // The debouncing listener ignores clicks that come before the previous click has been handled
    // through, so onViewClick does not run twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These lookups run after the listener is attached. If one of them throws, the click handler
    // is already set on tv_activity.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftVodDetailActivity target = this.target;
    // The target is checked and cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.emptyLayout = null;
    target.ivShare = null;
    target.line1 = null;
    target.magicIndicator = null;
    target.summary = null;
    target.tv_activity = null;
    target.videoPlayer = null;
    target.viewPager = null;
    target.vodtitle = null;

    // Detaching the listener ends its hold on the activity.
    viewTvActivity.setOnClickListener(null);
    viewTvActivity = null;
  }
}
