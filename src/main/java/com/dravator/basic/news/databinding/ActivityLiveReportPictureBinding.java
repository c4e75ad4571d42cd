/*
 * Binds the activity_live_report_picture layout into typed fields: a LinearLayout root holding a
 * ViewPager2 of pictures, a thumbnail RecyclerView, the index and count texts and the download and
 * share buttons. Both inflate overloads end in bind, which looks up each child by id and builds
 * the binding only when every child is found.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

public final class ActivityLiveReportPictureBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  private ActivityLiveReportPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvIndex,
      @NonNull TextView tvCount,
      @NonNull ImageView ivDownload,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.tvIndex = tvIndex;
    this.tvCount = tvCount;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReportPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReportPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_report_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReportPictureBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. The constructor below runs only when
    // all six views are found.
    missingId: {
      id = R.id.view_pager;
      // The search covers the views below rootView, one id at a time.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type makes this cast throw.
      return new ActivityLiveReportPictureBinding((LinearLayout) rootView,
          viewPager,
          recyclerView,
          tvIndex,
          tvCount,
          ivDownload,
          ivShare);
    }
    // The full resource name of the failed id goes into the message, e.g. one ending in
    // id/tv_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
