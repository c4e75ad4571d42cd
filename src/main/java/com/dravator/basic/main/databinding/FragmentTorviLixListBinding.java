/*
 * Binds the fragment_torvi_lix_list layout into typed fields: a FrameLayout root holding a
 * RelativeLayout (rl_empty, which the load-state view wraps) around the vertical ViewPager2 of
 * short videos (view_pager2). Both inflate overloads end in bind, which looks up each child by id
 * and builds the binding only when every child is found.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class FragmentTorviLixListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTorviLixListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlEmpty,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorviLixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorviLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_torvi_lix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorviLixListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentTorviLixListBinding((FrameLayout) rootView, rlEmpty, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
