/*
 * Binds SettingUserInfoActivity's 4 annotated view fields to views found under a root view, and
 * sends clicks on 4 views to onViewClicked. unbind clears the fields and detaches the listeners,
 * and may run only once. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind throws.
   */
  public SettingUserInfoActivity target;

  /**
   * Holds the nickname view so unbind can detach its listener after target.nicknameEt has been
   * nulled. The other three view fields serve the same purpose.
   */
  public View viewTvNicknameEdit;

  public View viewIvAvatar;

  public View viewRightBtn;

  public View viewBtnFinish;

  @UiThread
  public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserInfoActivity_ViewBinding(final SettingUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming nicknameEt and onViewClicked if tv_nickname_edit is
    // absent. castView then requires the view to be an EditText, and its clicks go to
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.tv_nickname_edit, "field 'nicknameEt' and method 'onViewClicked'");
    target.nicknameEt = Utils.castView(view, R.id.tv_nickname_edit, "field 'nicknameEt'", EditText.class);
    viewTvNicknameEdit = view;
    // The debouncing listener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one. That state is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onViewClicked with the tapped view, so it must tell them
        // apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv' and method 'onViewClicked'");
    // avatarIv must be an ImageView or a subclass, or castView throws here.
    target.avatarIv = Utils.castView(view, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
    viewBtnFinish = view;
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
    SettingUserInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's four fields are null, and activity code that runs after unbind
    // must allow for that.
    target.nicknameEt = null;
    target.avatarIv = null;
    target.rightBtn = null;
    target.finishBtn = null;

    // Removing each listener drops its captured reference to the activity. Nulling the field drops
    // the binding's reference to the view.
    viewTvNicknameEdit.setOnClickListener(null);
    viewTvNicknameEdit = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
