/*
 * Binds the activity_rft_radio_vod_detail layout into typed fields: a RelativeLayout root holding
 * a title bar (back and share buttons), a TabLayout and a ViewPager2 laid out relative to each
 * other. Both inflate overloads end in bind, which looks up each child by id and builds the
 * binding only when every child is found.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;

public final class ActivityRftRadioVodDetailBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build a binding, and it does so only after every child has
   * been found.
   */
  private ActivityRftRadioVodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivShare,
      @NonNull LinearLayout llTitleBar,
      @NonNull TabLayout tlTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTitleBar = llTitleBar;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_rft_radio_vod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRftRadioVodDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // error below names the first view not found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView for the id, and returns null when nothing
      // matches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding any other kind of root throws
      // ClassCastException.
      return new ActivityRftRadioVodDetailBinding((RelativeLayout) rootView,
          ivBack,
          ivShare,
          llTitleBar,
          tlTabs,
          viewPager);
    }
    // The id number is turned into its resource name so the error reads as a view name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException, so callers catching a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
