/*
 * Binds the activity_punch_the_clock layout into typed fields: a LinearLayout root holding the tip
 * text, a TabLayout and a ViewPager2 of task pages. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when every child is found.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Three children are needed here, so a binding exists only when the tip text, the tab strip and
 * the pager were all found under the root.
 */
public final class ActivityPunchTheClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPunchTheClockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTip,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunchTheClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only if attachToParent is true; the parent,
    // when given, still decides its layout params, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_punch_the_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchTheClockBinding bind(@NonNull View rootView) {
    // Lookups run in the order tip, tabs, pager, and id is updated before each one, so a break
    // leaves it on the first id with no matching child.
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The imported TabLayout is the Material one, so the view with this id must be of that type
      // for the assignment to succeed.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException even
      // after every child was found.
      return new ActivityPunchTheClockBinding((LinearLayout) rootView, tvTip, tabLayout, viewPager);
    }
    // The resource name of the failed id becomes the text of the NullPointerException thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
