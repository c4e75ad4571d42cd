/*
 * Binds PaiPublishActivity's 5 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Three view fields track the views given listeners, left_btn, iv_pus_cover and tv_save, so unbind
 * can detach each one.
 */
public class PaiPublishActivity_ViewBinding implements Unbinder {
  public PaiPublishActivity target;

  public View viewLeftBtn;

  public View viewIvPusCover;

  public View viewTvSave;

  @UiThread
  public PaiPublishActivity_ViewBinding(PaiPublishActivity target) {
    // Passing the decor view searches the whole window, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPublishActivity_ViewBinding(final PaiPublishActivity target, View source) {
    this.target = target;

    View view;
    // If left_btn is missing or not an ImageButton, binding throws here before any later field is
    // set.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv is read from the title_layout id, so that id must name a TextView in this layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleTv'", TextView.class);
    target.tvPusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pus_title, "field 'tvPusTitle'", TextView.class);
    // Clicks on the cover image reach the same onViewClicked as back and save, so the handler must
    // branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_pus_cover, "field 'ivPusCover' and method 'onViewClicked'");
    target.ivPusCover = Utils.castView(view, R.id.iv_pus_cover, "field 'ivPusCover'", ImageView.class);
    viewIvPusCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPusContent = Utils.findRequiredViewAsType(source, R.id.tv_pus_content, "field 'tvPusContent'", TextView.class);
    // tv_save is looked up only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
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
    PaiPublishActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.tvPusTitle = null;
    target.ivPusCover = null;
    target.tvPusContent = null;

    // Listeners are taken off through the stored views, since tv_save has no activity field to
    // reach it by.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewIvPusCover.setOnClickListener(null);
    viewIvPusCover = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
