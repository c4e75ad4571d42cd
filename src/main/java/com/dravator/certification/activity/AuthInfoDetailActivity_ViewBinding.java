/*
 * Binds AuthInfoDetailActivity's 8 annotated view fields to views found under a root view, and
 * sends clicks on 2 views to onClick. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each lookup below goes through Butter Knife's Utils, which throws IllegalStateException naming
 * the field when the id is absent under the root or the view has another type, so a layout that
 * lacks any of the eight views fails here, at construction.
 */
public class AuthInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone, which unbind
   * checks before doing anything else.
   */
  public AuthInfoDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its listener
   * after that field has been nulled.
   */
  public View viewLeftBtn;

  public View viewTvCopy;

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(AuthInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(final AuthInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener drops further clicks, on this or any other debouncing listener,
    // until a reset posted to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_media_head = Utils.findRequiredViewAsType(source, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", TextView.class);
    target.tv_media_name = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tv_media_name'", TextView.class);
    target.tv_media_time = Utils.findRequiredViewAsType(source, R.id.tv_media_time, "field 'tv_media_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_auth_result = Utils.findRequiredViewAsType(source, R.id.tv_auth_result, "field 'tv_auth_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoDetailActivity target = this.target;
    // The local copy lets the clearing below reach the activity after this.target is nulled, and a
    // second unbind then throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.iv_media_head = null;
    target.classifyName = null;
    target.tv_media_name = null;
    target.tv_media_time = null;
    target.tv_copy = null;
    target.title_tv = null;
    target.tv_auth_result = null;

    // Removing the listeners stops the two views from calling onClick on an activity whose view
    // fields are already null.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
