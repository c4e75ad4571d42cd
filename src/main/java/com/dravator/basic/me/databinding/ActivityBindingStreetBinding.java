/*
 * Binds the activity_binding_street layout into typed fields: a LinearLayout root holding a search
 * EditText over a ListView. Both inflate overloads end in bind, which looks up each child by id
 * and builds the binding only when every child is found.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ListView;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Each instance is built only by bind, after every child has been found, so all three public
 * fields are non-null for the whole life of the binding.
 */
public final class ActivityBindingStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView listView;

  private ActivityBindingStreetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingStreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, and attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_binding_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingStreetBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first child that was
    // missing, and the label lets one exit serve both checks.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ActivityBindingStreetBinding((LinearLayout) rootView, etSearch, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name in package:id/entry form, so the message
    // identifies the exact missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
