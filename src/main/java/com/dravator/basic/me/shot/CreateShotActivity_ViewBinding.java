/*
 * Binds CreateShotActivity's 12 annotated view fields to views found under a root view, and sends
 * clicks on 9 views to onViewClicked, subBurst, getLocation, chooseImg, chooseVideo, clearPhone,
 * clearTitle and delVideo. unbind clears the fields and detaches the listeners, and may run only
 * once. The one-argument constructor uses the window's decor view as that root, so the content
 * view must already be set.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder. The activity keeps this object and calls unbind once its
 * views are no longer used.
 */
public class CreateShotActivity_ViewBinding implements Unbinder {
  /**
   * target doubles as the bound flag: unbind sets it to null, and a second unbind call then fails
   * on the null check.
   */
  public CreateShotActivity target;

  /**
   * These view fields keep every click-wired view so unbind can detach its listener. chooseImg,
   * chooseVideo, delVideo and the play view have no target field, so these fields are the only
   * references to them.
   */
  public View viewLeftBtn;

  public View viewTvSend;

  public View viewClearTitle;

  public View viewClearPhone;

  public View viewTvLocation;

  public View viewChooseImg;

  public View viewChooseVideo;

  public View viewIvDelVideo;

  public View viewIvPlayVideo;

  @UiThread
  public CreateShotActivity_ViewBinding(CreateShotActivity target) {
    // The bind is only as complete as the view tree under the decor view at construction time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShotActivity_ViewBinding(final CreateShotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws on a mismatch, so a layout
    // change of the view's type fails here, at bind time.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the
    // handler once. Each listener captures target, which unbind later cuts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'subBurst'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subBurst(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It is used for fields that have no click
    // handler.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'clearTitle'");
    target.clearTitle = Utils.castView(view, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    viewClearTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTitle(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'clearPhone'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'getLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // getLocation, chooseImg and chooseVideo take no view argument, so the clicked view is dropped
    // for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoImg'", ImageView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mVideoLayout'", RelativeLayout.class);
    // choose_img is bound for its click only. The description names just the method, and no target
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.choose_img, "method 'chooseImg'");
    viewChooseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_video, "method 'chooseVideo'");
    viewChooseVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'delVideo'");
    viewIvDelVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'delVideo'");
    viewIvPlayVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delVideo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. This keeps the fields reachable for
    // nulling while marking the binding as released.
    CreateShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so the activity holds no references to the views after
    // unbind.
    target.leftBtn = null;
    target.tvSend = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etPhone = null;
    target.clearPhone = null;
    target.etContent = null;
    target.tvLength = null;
    target.recyclerView = null;
    target.tvLocation = null;
    target.mVideoImg = null;
    target.mVideoLayout = null;

    // Each listener holds target, so removing it stops the views from keeping the activity
    // reachable. The view fields are then nulled as well.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewClearTitle.setOnClickListener(null);
    viewClearTitle = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewChooseImg.setOnClickListener(null);
    viewChooseImg = null;
    viewChooseVideo.setOnClickListener(null);
    viewChooseVideo = null;
    viewIvDelVideo.setOnClickListener(null);
    viewIvDelVideo = null;
    viewIvPlayVideo.setOnClickListener(null);
    viewIvPlayVideo = null;
  }
}
