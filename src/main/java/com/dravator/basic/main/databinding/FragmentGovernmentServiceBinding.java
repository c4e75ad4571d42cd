/*
 * Binds the fragment_government_service layout into typed fields: a FrameLayout root with the
 * header background (iv_head_bg), a refresh layout around the scroll view (nest_scroll_view) that
 * holds the banner block (rl_banner_container: category icon and name over the CarouselView2
 * cv_banner) and the service list, the toolbar (ll_tool_bar: tv_title, iv_search) and the state
 * view (empty_view). Both inflate overloads end in bind, which resolves every child by id and
 * fails on the first one that is absent.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.carousel.CarouselView2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Every field is final and set once in the private constructor; bind is the only path to it, and
 * it builds an instance only when all ten child views are present.
 */
public final class FragmentGovernmentServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final ImageView ivServiceCategoryIcon;

  @NonNull
  public final TextView tvServiceCategoryName;

  /**
   * bind assigns the view found at cv_banner to this type, so a view of another class there fails
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final CarouselView2 cvBanner;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EmptyLayout emptyView;

  /**
   * Takes the views in the order bind finds them and does no checks of its own, since bind calls
   * it only with non-null views.
   */
  private FragmentGovernmentServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHeadBg,
      @NonNull NestedScrollView nestScrollView,
      @NonNull RelativeLayout rlBannerContainer,
      @NonNull ImageView ivServiceCategoryIcon,
      @NonNull TextView tvServiceCategoryName,
      @NonNull CarouselView2 cvBanner,
      @NonNull LinearLayout llToolBar,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivSearch,
      @NonNull EmptyLayout emptyView) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.nestScrollView = nestScrollView;
    this.rlBannerContainer = rlBannerContainer;
    this.ivServiceCategoryIcon = ivServiceCategoryIcon;
    this.tvServiceCategoryName = tvServiceCategoryName;
    this.cvBanner = cvBanner;
    this.llToolBar = llToolBar;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and the root's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for; the parent only supplies LayoutParams,
    // and the view is added below.
    View root = inflater.inflate(R.layout.fragment_government_service, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs on the inflated root in both cases, so the same lookups apply whether or not it
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding bind(@NonNull View rootView) {
    // Each view is looked up by id in a fixed order; the first one missing is named in the
    // exception.
    int id;
    // Any null lookup breaks out of this block and skips the constructor call, falling through to
    // the exception below.
    missingId: {
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      // The banner container and its contents are looked up from the root directly, since
      // findChildViewById searches the whole subtree, not only direct children.
      id = R.id.rl_banner_container;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_service_category_icon;
      ImageView ivServiceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_category_name;
      TextView tvServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryName == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CarouselView2 cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // empty_view is checked last; if only it is absent, all nine views before it were found and
      // the message names empty_view.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast assumes a FrameLayout root.
      return new FragmentGovernmentServiceBinding((FrameLayout) rootView, ivHeadBg, nestScrollView, rlBannerContainer, ivServiceCategoryIcon, tvServiceCategoryName, cvBanner, llToolBar, tvTitle, ivSearch, emptyView);
    }
    // getResourceName resolves the numeric id kept in id to its full name, so a missing toolbar
    // gives a message ending in id/ll_tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
