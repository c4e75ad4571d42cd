/*
 * Binds the activity_local_search layout into typed fields: a LinearLayout root holding the search
 * box (et_search, iv_clear_search_text, tv_search) and an EmptyLayout; the list views recyclerView
 * and refreshLayout are found by BaseRecyclerViewActivity. Both inflate overloads end in bind,
 * which looks up each child by id and builds the binding only when every child is found.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dravator.basic.common.widget.EmptyLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Every field is final and set only by the private constructor, so an instance exists only through
 * bind, after all four child views have been found.
 */
public final class ActivityLocalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  private ActivityLocalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull ImageView ivClearSearchText,
      @NonNull TextView tvSearch,
      @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearchText = ivClearSearchText;
    this.tvSearch = tvSearch;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match its type; attaching is done by hand
    // below, after inflating.
    View root = inflater.inflate(R.layout.activity_local_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSearchBinding bind(@NonNull View rootView) {
    // Each step stores the id it is looking for before the lookup, so after a break id names the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_text;
      ImageView ivClearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivityLocalSearchBinding((LinearLayout) rootView,
          etSearch,
          ivClearSearchText,
          tvSearch,
          emptyLayout);
    }
    // getResourceName gives the full resource name, so a missing search box yields a message
    // ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
