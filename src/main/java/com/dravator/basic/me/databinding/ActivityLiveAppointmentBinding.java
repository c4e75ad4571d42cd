/*
 * Binds the activity_live_appointment layout into typed fields: a LinearLayout root holding a
 * SlidingTabLayout over a ViewPager. Both inflate overloads end in bind, which looks up each child
 * by id and builds the binding only when every child is found.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Instances come only from bind, so tabLayout and viewPager are never null, and getRoot returns
 * the same view that was passed to bind.
 */
public final class ActivityLiveAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLiveAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only supplies layout params, and
    // the root is added afterwards only when attachToParent is true, which with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_live_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAppointmentBinding bind(@NonNull View rootView) {
    // The lookups run in field order, tab strip then pager, and id keeps the id being checked, so
    // the error below names whichever child was found missing first.
    int id;
    missingId: {
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or the cast throws a ClassCastException even
      // when both children were found.
      return new ActivityLiveAppointmentBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only by a break, when a child was missing; the resource name is turned into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
