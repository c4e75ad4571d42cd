/*
 * Binds SettingActivity's 11 annotated view fields to views found under a root view, and sends
 * clicks on 5 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and a later unbind throws because of that.
   */
  public SettingActivity target;

  /**
   * Holds the left_btn view so unbind can detach its listener after target.leftBtn has been
   * nulled.
   */
  public View viewLeftBtn;

  public View viewBtnLogout;

  /**
   * rl_clean_cache has no field in the activity, so this is the only reference kept to it. The
   * same holds for the about-us and broadcast-setting views below.
   */
  public View viewRlCleanCache;

  public View viewRlAboutUs;

  public View viewRlBroadcastSetting;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for every click-bound lookup, and each listener is attached before the next
    // reassignment.
    View view;
    // Throws IllegalStateException naming leftBtn and onViewClicked if source has no left_btn.
    // castView throws if that view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable posted by the previous handled click. That flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click-bound views call onViewClicked with the tapped view, so it has to branch
        // on p0.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The five MyToggleButton switches are bound as fields only. This binding attaches no listener
    // to them, so any reaction to their state is set up elsewhere.
    target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
    target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
    target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
    target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
    target.btn_recommend_switch = Utils.findRequiredViewAsType(source, R.id.btn_recommend_switch, "field 'btn_recommend_switch'", MyToggleButton.class);
    // Both rows must be RelativeLayout, or a subclass of one, for the type check to pass.
    target.rl_recommend_switch = Utils.findRequiredViewAsType(source, R.id.rl_recommend_switch, "field 'rl_recommend_switch'", RelativeLayout.class);
    target.rl_small_video_switch = Utils.findRequiredViewAsType(source, R.id.rl_small_video_switch, "field 'rl_small_video_switch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    // This view is bound by method only: the description names no field, and no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    viewRlCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcast_setting, "method 'onViewClicked'");
    viewRlBroadcastSetting = view;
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
    SettingActivity target = this.target;
    // The second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, and the local copy serves the remaining steps.
    this.target = null;

    // Only views that have an activity field are nulled here. The three method-only rows are
    // handled below through the binding's own fields.
    target.leftBtn = null;
    target.titleTv = null;
    target.btn_push_switch = null;
    target.btn_wifi_switch = null;
    target.btn_small_video_switch = null;
    target.btn_night_switch = null;
    target.btn_recommend_switch = null;
    target.rl_recommend_switch = null;
    target.rl_small_video_switch = null;
    target.btn_logout = null;
    target.tvCleanCache = null;

    // Removing each listener drops the anonymous listener and the activity it captured. Nulling
    // the view field then drops the binding's reference to the view.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewRlCleanCache.setOnClickListener(null);
    viewRlCleanCache = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewRlBroadcastSetting.setOnClickListener(null);
    viewRlBroadcastSetting = null;
  }
}
