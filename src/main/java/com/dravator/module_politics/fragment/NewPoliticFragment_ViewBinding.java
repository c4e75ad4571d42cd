/*
 * Binds NewPoliticFragment's 23 annotated view fields to views found under a root view, and sends
 * clicks on 8 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.module_politics.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPoliticFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind nulls it, and a second unbind then throws.
   */
  public NewPoliticFragment target;

  /**
   * The 8 clickable views are also kept here, untyped, so unbind can remove their listeners after
   * the fragment's own fields are nulled.
   */
  public View viewIvPoliticAdd;

  public View viewIvPoliticComplain;

  public View viewIvPoliticConsult;

  public View viewIvPoliticLetter;

  public View viewIvQuestion;

  public View viewTvCheckAll;

  public View viewIvLetter;

  public View viewTvMyPolitic;

  /**
   * There is only a constructor that takes a root view, so the caller picks the view tree to
   * search.
   */
  @UiThread
  public NewPoliticFragment_ViewBinding(final NewPoliticFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing under source or the view has another class.
    // The quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonCarouselView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One local reused for each clickable view in turn.
    View view;
    // Found untyped first, then cast, so the same view can be stored in the fragment's typed field
    // and in this binding's untyped field.
    view = Utils.findRequiredView(source, R.id.iv_politic_add, "field 'ivPoliticAdd' and method 'onViewClicked'");
    target.ivPoliticAdd = Utils.castView(view, R.id.iv_politic_add, "field 'ivPoliticAdd'", ImageView.class);
    viewIvPoliticAdd = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 8 clickable views call the same onViewClicked. It has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_complain, "field 'ivPoliticComplain' and method 'onViewClicked'");
    target.ivPoliticComplain = Utils.castView(view, R.id.iv_politic_complain, "field 'ivPoliticComplain'", ImageView.class);
    viewIvPoliticComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_consult, "field 'ivPoliticConsult' and method 'onViewClicked'");
    target.ivPoliticConsult = Utils.castView(view, R.id.iv_politic_consult, "field 'ivPoliticConsult'", ImageView.class);
    viewIvPoliticConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_letter, "field 'ivPoliticLetter' and method 'onViewClicked'");
    target.ivPoliticLetter = Utils.castView(view, R.id.iv_politic_letter, "field 'ivPoliticLetter'", ImageView.class);
    viewIvPoliticLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout, and the index, name and image views below, are bound without click handlers.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPoliticIdx = Utils.findRequiredViewAsType(source, R.id.ll_politic_idx, "field 'llPoliticIdx'", LinearLayout.class);
    // These views come in threes, from 1st to 3rd. Field names and ids pair as written: tvName3nd
    // with tv_name_3nd, and ivRankFirst with iv_politic_rank_1st.
    target.tvIndex1st = Utils.findRequiredViewAsType(source, R.id.tv_index_1st, "field 'tvIndex1st'", TextView.class);
    target.tvIndex2nd = Utils.findRequiredViewAsType(source, R.id.tv_index_2nd, "field 'tvIndex2nd'", TextView.class);
    target.tvIndex3rd = Utils.findRequiredViewAsType(source, R.id.tv_index_3rd, "field 'tvIndex3rd'", TextView.class);
    target.tvName1st = Utils.findRequiredViewAsType(source, R.id.tv_name_1st, "field 'tvName1st'", TextView.class);
    target.tvName2nd = Utils.findRequiredViewAsType(source, R.id.tv_name_2nd, "field 'tvName2nd'", TextView.class);
    target.tvName3nd = Utils.findRequiredViewAsType(source, R.id.tv_name_3nd, "field 'tvName3nd'", TextView.class);
    target.ivRankFirst = Utils.findRequiredViewAsType(source, R.id.iv_politic_rank_1st, "field 'ivRankFirst'", ImageView.class);
    target.ivRankSecond = Utils.findRequiredViewAsType(source, R.id.iv_politic_rank_2nd, "field 'ivRankSecond'", ImageView.class);
    target.ivRankThird = Utils.findRequiredViewAsType(source, R.id.iv_politic_rank_3rd, "field 'ivRankThird'", ImageView.class);
    // tvCheckAll, ivLetter and tvMyPolitic are the last three of the 8 views that share
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    viewTvCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letter, "field 'ivLetter' and method 'onViewClicked'");
    target.ivLetter = Utils.castView(view, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    viewIvLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_politic, "field 'tvMyPolitic' and method 'onViewClicked'");
    target.tvMyPolitic = Utils.castView(view, R.id.tv_my_politic, "field 'tvMyPolitic'", TextView.class);
    viewTvMyPolitic = view;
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
    // Kept in a local so the fields can be cleared after this.target is nulled.
    NewPoliticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 23 fields lets the fragment drop its views. It must not use them again until it
    // is rebound.
    target.appBarLayout = null;
    target.banner = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivPoliticAdd = null;
    target.ivPoliticComplain = null;
    target.ivPoliticConsult = null;
    target.ivPoliticLetter = null;
    target.refreshLayout = null;
    target.ivQuestion = null;
    target.llPoliticIdx = null;
    target.tvIndex1st = null;
    target.tvIndex2nd = null;
    target.tvIndex3rd = null;
    target.tvName1st = null;
    target.tvName2nd = null;
    target.tvName3nd = null;
    target.ivRankFirst = null;
    target.ivRankSecond = null;
    target.ivRankThird = null;
    target.tvCheckAll = null;
    target.ivLetter = null;
    target.tvMyPolitic = null;

    // Each anonymous listener captures the fragment. Removing it stops the view from keeping the
    // fragment reachable, and nulling the field releases the view from this binding.
    viewIvPoliticAdd.setOnClickListener(null);
    viewIvPoliticAdd = null;
    viewIvPoliticComplain.setOnClickListener(null);
    viewIvPoliticComplain = null;
    viewIvPoliticConsult.setOnClickListener(null);
    viewIvPoliticConsult = null;
    viewIvPoliticLetter.setOnClickListener(null);
    viewIvPoliticLetter = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewTvCheckAll.setOnClickListener(null);
    viewTvCheckAll = null;
    viewIvLetter.setOnClickListener(null);
    viewIvLetter = null;
    viewTvMyPolitic.setOnClickListener(null);
    viewTvMyPolitic = null;
  }
}
