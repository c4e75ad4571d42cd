/*
 * Binds the fragment_base_title_v layout into typed fields: a vertical LinearLayout root with the
 * TitleBar (navTitleBar), a thin gradient line under it (viewGradientDivider) and the content
 * area (viewContent) whose inner frame (layContent) receives the page's own views. The inflate
 * overloads inflate the layout and hand it to bind, which resolves every child by id and fails on
 * the first one that is absent.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public final class FragmentBaseTitleVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar navTitleBar;

  @NonNull
  public final View viewGradientDivider;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final FrameLayout layContent;

  private FragmentBaseTitleVBinding(@NonNull LinearLayout rootView, @NonNull TitleBar navTitleBar,
      @NonNull View viewGradientDivider, @NonNull FrameLayout viewContent,
      @NonNull FrameLayout layContent) {
    this.rootView = rootView;
    this.navTitleBar = navTitleBar;
    this.viewGradientDivider = viewGradientDivider;
    this.viewContent = viewContent;
    this.layContent = layContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_title_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleVBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; id is set before each one, so the exception names the first
    // missing view.
    missingId: {
      id = R.id.nav_title_bar;
      TitleBar navTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (navTitleBar == null) {
        break missingId;
      }

      id = R.id.view_gradient_divider;
      View viewGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientDivider == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      return new FragmentBaseTitleVBinding((LinearLayout) rootView, navTitleBar,
          viewGradientDivider, viewContent, layContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
