/*
 * Binds MediaDetailActivity's 29 annotated view fields to views found under a root view, and sends
 * clicks on 7 views to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView;
import com.dravator.basic.subscribe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the media page's view fields and its single onClick handler to the layout. Seven views,
 * including the empty layout and both back icons, forward to onClick, which must tell them apart
 * by the view it receives.
 */
public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public MediaDetailActivity target;

  /**
   * This field and the six below keep the clickable views only so that unbind can detach their
   * listeners.
   */
  public View viewIcBack;

  public View viewMEmptyLayout;

  public View viewMediaFocusIcon;

  public View viewMediaShareIcon;

  public View viewQaPersonalQuestion;

  public View viewQaPersonalLetters;

  public View viewIcBlackBack;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so every
    // bound id must exist in the layout.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
    target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", ShrinkHtmlTextView.class);
    target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
    View view;
    // A view that is both a field and a click source is found once as a View, cast for the field,
    // and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    viewIcBack = view;
    // The debouncing listener ignores a click that follows right after one it has just forwarded,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The empty layout itself is clickable, and its taps reach the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.mEmptyLayout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.mEmptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    viewMEmptyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mEmptyLayoutContainer, "field 'mEmptyLayoutContainer'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The follow control is bound as a TextView, while the share control is bound as an ImageView.
    view = Utils.findRequiredView(source, R.id.media_focus_icon, "field 'mediaFocusIcon' and method 'onClick'");
    target.mediaFocusIcon = Utils.castView(view, R.id.media_focus_icon, "field 'mediaFocusIcon'", TextView.class);
    viewMediaFocusIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'mediaShareIcon' and method 'onClick'");
    target.mediaShareIcon = Utils.castView(view, R.id.media_share_icon, "field 'mediaShareIcon'", ImageView.class);
    viewMediaShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The field personaQuestionBtn is filled from qa_personal_question, so a rename on either side
    // must be matched here.
    view = Utils.findRequiredView(source, R.id.qa_personal_question, "field 'personaQuestionBtn' and method 'onClick'");
    target.personaQuestionBtn = Utils.castView(view, R.id.qa_personal_question, "field 'personaQuestionBtn'", TextView.class);
    viewQaPersonalQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.qa_personal_head_img, "field 'personalHeadImg'", ImageView.class);
    // The field personalLetters is filled from qa_personal_letters, and its taps also go to
    // onClick.
    view = Utils.findRequiredView(source, R.id.qa_personal_letters, "field 'personalLetters' and method 'onClick'");
    target.personalLetters = Utils.castView(view, R.id.qa_personal_letters, "field 'personalLetters'", TextView.class);
    viewQaPersonalLetters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalName = Utils.findRequiredViewAsType(source, R.id.qa_personal_name, "field 'personalName'", TextView.class);
    target.personalRank = Utils.findRequiredViewAsType(source, R.id.qa_personal_rank, "field 'personalRank'", TextView.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.rl_head_container = Utils.findRequiredViewAsType(source, R.id.rl_head_container, "field 'rl_head_container'", RelativeLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_person_sign, "field 'tvPersonalSign'", TextView.class);
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", NestedScrollView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    // ic_black_back only forwards clicks and has no field, unlike ic_back, which is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
    viewIcBlackBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the guard above.
    this.target = null;

    // Each of the 29 fields set in the constructor is nulled here, so the activity no longer holds
    // its views after unbinding.
    target.ctl = null;
    target.detailTitle = null;
    target.empty_view_no_service = null;
    target.expandableText = null;
    target.flNonPublic = null;
    target.icBack = null;
    target.ivHeadBg = null;
    target.ll_title_container = null;
    target.mAppBarLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyLayoutContainer = null;
    target.mIndicator = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mediaFocusIcon = null;
    target.mediaShareIcon = null;
    target.nestedScrollView = null;
    target.personaQuestionBtn = null;
    target.personalHeadImg = null;
    target.personalLetters = null;
    target.personalName = null;
    target.personalRank = null;
    target.rlViewPager = null;
    target.rl_head_container = null;
    target.tvEmptyTitle = null;
    target.tvFansCount = null;
    target.tvPersonalSign = null;
    target.userIntroduction = null;
    target.vipImg = null;

    // Detaching the seven listeners drops the views' references to the anonymous listeners and,
    // through them, to the activity.
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewMEmptyLayout.setOnClickListener(null);
    viewMEmptyLayout = null;
    viewMediaFocusIcon.setOnClickListener(null);
    viewMediaFocusIcon = null;
    viewMediaShareIcon.setOnClickListener(null);
    viewMediaShareIcon = null;
    viewQaPersonalQuestion.setOnClickListener(null);
    viewQaPersonalQuestion = null;
    viewQaPersonalLetters.setOnClickListener(null);
    viewQaPersonalLetters = null;
    viewIcBlackBack.setOnClickListener(null);
    viewIcBlackBack = null;
  }
}
