/*
 * Binds the fragment_rft_ayw layout of the radio/TV page: the cover carousel with the current
 * programme name, the programme-guide label and the channel strip (rlChannelContainer), and the
 * featured programmes block (rlFeaturedPrograms) below it, all inside a refresh layout. bind looks up
 * each child by id and builds the binding only when every child is found.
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
import com.dravator.basic.rft.widget.CoverCarouselView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dravator.basic.rft.R;

public final class FragmentRftAywBinding implements ViewBinding {
  /**
   * The refresh layout is the inflated root itself, so getRoot gives the pull-to-refresh
   * container.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The cover carousel view found by bind.
   */
  @NonNull
  public final CoverCarouselView carousel;

  /**
   * The list inside the channel strip.
   */
  @NonNull
  public final RecyclerView channelRecyclerview;

  /**
   * The channel strip, held as a container so it can be reached as a whole.
   */
  @NonNull
  public final RelativeLayout rlChannelContainer;

  /**
   * The featured programmes block below the strip.
   */
  @NonNull
  public final RelativeLayout rlFeaturedPrograms;

  @NonNull
  public final TextView tvCurrentProgramName;

  @NonNull
  public final TextView tvProgramGuides;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only once every lookup
   * has succeeded.
   */
  private FragmentRftAywBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CoverCarouselView carousel,
      @NonNull RecyclerView channelRecyclerview,
      @NonNull RelativeLayout rlChannelContainer,
      @NonNull RelativeLayout rlFeaturedPrograms,
      @NonNull TextView tvCurrentProgramName,
      @NonNull TextView tvProgramGuides) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.channelRecyclerview = channelRecyclerview;
    this.rlChannelContainer = rlChannelContainer;
    this.rlFeaturedPrograms = rlFeaturedPrograms;
    this.tvCurrentProgramName = tvCurrentProgramName;
    this.tvProgramGuides = tvProgramGuides;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns an unattached view with no parent, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftAywBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards when asked. Passing attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_rft_ayw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftAywBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of the labeled block, and id then identifies the first view that
    // was not found. For example, a layout without channel_recyclerview stops at the second step,
    // and the error names it.
    missingId: {
      id = R.id.carousel;
      // Lookups run in a fixed order, and each later view is searched only after the earlier ones
      // were found.
      CoverCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_channel_container;
      RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelContainer == null) {
        break missingId;
      }

      id = R.id.rl_featured_programs;
      RelativeLayout rlFeaturedPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedPrograms == null) {
        break missingId;
      }

      id = R.id.tv_current_program_name;
      TextView tvCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.tv_program_guides;
      TextView tvProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuides == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SmartRefreshLayout; any other root throws
      // ClassCastException.
      return new FragmentRftAywBinding((SmartRefreshLayout) rootView,
          carousel,
          channelRecyclerview,
          rlChannelContainer,
          rlFeaturedPrograms,
          tvCurrentProgramName,
          tvProgramGuides);
    }
    // The id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
