/*
 * Binds the fragment_rft_program_vod_list_hor layout: a horizontal programme row in a horizontal
 * refresh layout (refreshLayoutWhole), the snippet title and the snippet list's refresh layout. bind
 * looks up each child by id and builds the binding only when every child is found.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

import com.dravator.basic.rft.R;

/**
 * Instances come only from bind, which both inflate overloads end in; the private constructor gets
 * views that bind has already checked are non-null.
 */
public final class FragmentRftProgramVodListHorBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalSmoothRefreshLayout refreshLayoutWhole;

  @NonNull
  public final TextView tvTitleSnippet;

  private FragmentRftProgramVodListHorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView programRecyclerview,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalSmoothRefreshLayout refreshLayoutWhole,
      @NonNull TextView tvTitleSnippet) {
    this.rootView = rootView;
    this.programRecyclerview = programRecyclerview;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.tvTitleSnippet = tvTitleSnippet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, so its
    // layout_ attributes take effect only when a container adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so bind always receives the
    // layout's own root; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_rft_program_vod_list_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break the exception names exactly the
    // view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the throw; lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_whole;
      HorizontalSmoothRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      id = R.id.tv_title_snippet;
      TextView tvTitleSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSnippet == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new FragmentRftProgramVodListHorBinding((RelativeLayout) rootView,
          programRecyclerview,
          refreshLayout,
          refreshLayoutWhole,
          tvTitleSnippet);
    }
    // getResourceName gives the id's full "package:type/entry" name for the message, e.g. the one
    // for tv_title_snippet when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
