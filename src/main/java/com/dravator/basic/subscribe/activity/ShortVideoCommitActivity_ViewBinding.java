/*
 * Binds ShortVideoCommitActivity's 14 annotated view fields to views found under a root view, and
 * sends clicks on 7 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Seven view fields track the views given listeners, so unbind can detach each of them; iv_back is
 * the only one with no activity field.
 */
public class ShortVideoCommitActivity_ViewBinding implements Unbinder {
  public ShortVideoCommitActivity target;

  /**
   * Holds ll_channel_layout, which is also bound to mChannelLayout, so unbind can remove its
   * listener.
   */
  public View viewLlChannelLayout;

  public View viewIvFileImage;

  public View viewTvChangeCover;

  public View viewLlConnectActivity;

  public View viewTvSave;

  public View viewTvSubmit;

  public View viewIvBack;

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(ShortVideoCommitActivity target) {
    // The decor view spans the whole window, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(final ShortVideoCommitActivity target, View source) {
    this.target = target;

    // Binding runs in this order, and a missing or mistyped view throws at its line, so fields
    // earlier in the constructor are already set when that happens.
    target.edFileName = Utils.findRequiredViewAsType(source, R.id.ed_file_name, "field 'edFileName'", EditText.class);
    // Bound as a plain View with findRequiredView, so any view class under that id is accepted.
    target.dividerBelowMedia = Utils.findRequiredView(source, R.id.divider_below_media, "field 'dividerBelowMedia'");
    target.tvSelectChannel = Utils.findRequiredViewAsType(source, R.id.tv_select_channel, "field 'tvSelectChannel'", TextView.class);
    View view;
    // Every listener in this class sends the clicked view to onViewClicked, which must use the
    // view's id to tell the seven sources apart.
    view = Utils.findRequiredView(source, R.id.ll_channel_layout, "field 'mChannelLayout' and method 'onViewClicked'");
    target.mChannelLayout = Utils.castView(view, R.id.ll_channel_layout, "field 'mChannelLayout'", LinearLayout.class);
    viewLlChannelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two count TextViews and edFileDesc have no listeners, so only the activity fields hold
    // them.
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.edFileDesc = Utils.findRequiredViewAsType(source, R.id.ed_file_desc, "field 'edFileDesc'", EditText.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    // The cover image and the change-cover text are separate listener targets, each with its own
    // view field.
    view = Utils.findRequiredView(source, R.id.iv_file_image, "field 'ivFileImage' and method 'onViewClicked'");
    target.ivFileImage = Utils.castView(view, R.id.iv_file_image, "field 'ivFileImage'", ImageView.class);
    viewIvFileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cover, "field 'tvChangeCover' and method 'onViewClicked'");
    target.tvChangeCover = Utils.castView(view, R.id.tv_change_cover, "field 'tvChangeCover'", TextView.class);
    viewTvChangeCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llConnectActivity is a LinearLayout; tvConnectActivity, bound just after it, holds its text.
    view = Utils.findRequiredView(source, R.id.ll_connect_activity, "field 'llConnectActivity' and method 'onViewClicked'");
    target.llConnectActivity = Utils.castView(view, R.id.ll_connect_activity, "field 'llConnectActivity'", LinearLayout.class);
    viewLlConnectActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectActivity = Utils.findRequiredViewAsType(source, R.id.tv_connect_activity, "field 'tvConnectActivity'", TextView.class);
    // tv_save and tv_submit both go to onViewClicked, so the handler tells save from submit by id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is looked up only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    ShortVideoCommitActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields are cleared, including the six views that also have listeners.
    target.edFileName = null;
    target.dividerBelowMedia = null;
    target.tvSelectChannel = null;
    target.mChannelLayout = null;
    target.tvTitleCount = null;
    target.tvDescCount = null;
    target.edFileDesc = null;
    target.mCardView = null;
    target.ivFileImage = null;
    target.tvChangeCover = null;
    target.llConnectActivity = null;
    target.tvConnectActivity = null;
    target.tvSave = null;
    target.tvSubmit = null;

    // Listeners are removed through the seven stored view fields, the only reference this class
    // keeps to iv_back.
    viewLlChannelLayout.setOnClickListener(null);
    viewLlChannelLayout = null;
    viewIvFileImage.setOnClickListener(null);
    viewIvFileImage = null;
    viewTvChangeCover.setOnClickListener(null);
    viewTvChangeCover = null;
    viewLlConnectActivity.setOnClickListener(null);
    viewLlConnectActivity = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
