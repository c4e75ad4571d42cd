/*
 * Binds the fragment_substation layout into typed fields: a RelativeLayout root with the column
 * header image (iv_main_column_bg), the back and search buttons over it (iv_back, iv_search), the
 * tab strip (sliding_tab) above the ViewPager of sub-channel pages (view_pager), and the state view
 * (empty_layout). Both inflate overloads end in bind, which resolves every child by id and fails
 * on the first one that is absent.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.widget.GradientSlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class FragmentSubstationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainColumnBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final GradientSlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EmptyLayout emptyLayout;

  private FragmentSubstationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainColumnBg,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch,
      @NonNull GradientSlidingTabLayout slidingTab,
      @NonNull ViewPager viewPager,
      @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.ivMainColumnBg = ivMainColumnBg;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_substation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstationBinding bind(@NonNull View rootView) {
    // Each view is looked up by id in a fixed order; the first one missing is named in the
    // exception.
    int id;
    missingId: {
      id = R.id.iv_main_column_bg;
      ImageView ivMainColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColumnBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      GradientSlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new FragmentSubstationBinding((RelativeLayout) rootView, ivMainColumnBg, ivBack, ivSearch, slidingTab, viewPager, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
