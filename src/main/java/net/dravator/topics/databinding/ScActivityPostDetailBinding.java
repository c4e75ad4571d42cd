/*
 * Binds the sc_activity_post_detail layout of a community post: the author header (avatar, name,
 * time, follow button, audit state), the rejection reason, the text, the topic tags, the media
 * container, the share/comment/praise counters, the comment list container, the author's delete and
 * edit controls and the bottom bar. bind looks up each child by id and builds the binding only when
 * every child is found.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.widget.BottomBar;
import net.dravator.topics.widget.topic.PostTopicListView;

import net.dravator.topics.R;

/**
 * Wraps one inflated post-detail layout: the LinearLayout root and eighteen required children held
 * in final fields named after their ids. Both inflate overloads inflate the layout detached,
 * attach it by hand when asked, and end in bind, which is also the entry for a view inflated
 * elsewhere. The constructor is private and only bind calls it, after all lookups succeed, so no
 * public field is ever null; a missing child ends in a NullPointerException naming it.
 */
public final class ScActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every child, this is found among the root's descendants by id, not only among its direct
   * children.
   */
  @NonNull
  public final LinearLayout groupScCommentContainer;

  @NonNull
  public final LinearLayout groupScEditContainer;

  @NonNull
  public final TextView groupScTvComment;

  @NonNull
  public final TextView groupScTvDelete;

  @NonNull
  public final TextView groupScTvEdit;

  @NonNull
  public final TextView groupScTvPraise;

  @NonNull
  public final TextView groupScTvShare;

  /**
   * Typed as the app's BottomBar widget; the view under sc_bb_bottom must be of that class, as
   * bind casts the lookup result to it.
   */
  @NonNull
  public final BottomBar scBbBottom;

  @NonNull
  public final FrameLayout scFlContainer;

  @NonNull
  public final FrameLayout scFragmentContainer;

  @NonNull
  public final ImageView scIvAvatar;

  @NonNull
  public final TextView scTvContent;

  @NonNull
  public final TextView scTvFollow;

  @NonNull
  public final TextView scTvName;

  @NonNull
  public final TextView scTvState;

  @NonNull
  public final TextView scTvTime;

  /**
   * Likewise the view under sc_view_topic_list must be a PostTopicListView.
   */
  @NonNull
  public final PostTopicListView scViewTopicList;

  @NonNull
  public final TextView tvReason;

  /**
   * Parameters come in the same order as the fields, sorted by name; eleven of them are TextViews,
   * so a swapped argument in bind would still compile and put views in the wrong fields.
   */
  private ScActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupScCommentContainer,
      @NonNull LinearLayout groupScEditContainer,
      @NonNull TextView groupScTvComment,
      @NonNull TextView groupScTvDelete,
      @NonNull TextView groupScTvEdit,
      @NonNull TextView groupScTvPraise,
      @NonNull TextView groupScTvShare,
      @NonNull BottomBar scBbBottom,
      @NonNull FrameLayout scFlContainer,
      @NonNull FrameLayout scFragmentContainer,
      @NonNull ImageView scIvAvatar,
      @NonNull TextView scTvContent,
      @NonNull TextView scTvFollow,
      @NonNull TextView scTvName,
      @NonNull TextView scTvState,
      @NonNull TextView scTvTime,
      @NonNull PostTopicListView scViewTopicList,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.groupScCommentContainer = groupScCommentContainer;
    this.groupScEditContainer = groupScEditContainer;
    this.groupScTvComment = groupScTvComment;
    this.groupScTvDelete = groupScTvDelete;
    this.groupScTvEdit = groupScTvEdit;
    this.groupScTvPraise = groupScTvPraise;
    this.groupScTvShare = groupScTvShare;
    this.scBbBottom = scBbBottom;
    this.scFlContainer = scFlContainer;
    this.scFragmentContainer = scFragmentContainer;
    this.scIvAvatar = scIvAvatar;
    this.scTvContent = scTvContent;
    this.scTvFollow = scTvFollow;
    this.scTvName = scTvName;
    this.scTvState = scTvState;
    this.scTvTime = scTvTime;
    this.scViewTopicList = scViewTopicList;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root, not the parent; attaching,
    // if asked, is done on the next lines.
    View root = inflater.inflate(R.layout.sc_activity_post_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPostDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left as it is on break, so it names the child that failed.
    int id;
    missingId: {
      // Children are looked up in alphabetical order of their ids, not layout order; when several
      // are missing, only the first in this order is reported.
      id = R.id.group_sc_comment_container;
      LinearLayout groupScCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupScCommentContainer == null) {
        break missingId;
      }

      id = R.id.group_sc_edit_container;
      LinearLayout groupScEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupScEditContainer == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_comment;
      TextView groupScTvComment = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvComment == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_delete;
      TextView groupScTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvDelete == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_edit;
      TextView groupScTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvEdit == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_praise;
      TextView groupScTvPraise = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvPraise == null) {
        break missingId;
      }

      id = R.id.group_sc_tv_share;
      TextView groupScTvShare = ViewBindings.findChildViewById(rootView, id);
      if (groupScTvShare == null) {
        break missingId;
      }

      // Assigning the generic lookup result to a BottomBar inserts a cast, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      id = R.id.sc_bb_bottom;
      BottomBar scBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (scBbBottom == null) {
        break missingId;
      }

      id = R.id.sc_fl_container;
      FrameLayout scFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFlContainer == null) {
        break missingId;
      }

      id = R.id.sc_fragment_container;
      FrameLayout scFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFragmentContainer == null) {
        break missingId;
      }

      id = R.id.sc_iv_avatar;
      ImageView scIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (scIvAvatar == null) {
        break missingId;
      }

      id = R.id.sc_tv_content;
      TextView scTvContent = ViewBindings.findChildViewById(rootView, id);
      if (scTvContent == null) {
        break missingId;
      }

      id = R.id.sc_tv_follow;
      TextView scTvFollow = ViewBindings.findChildViewById(rootView, id);
      if (scTvFollow == null) {
        break missingId;
      }

      id = R.id.sc_tv_name;
      TextView scTvName = ViewBindings.findChildViewById(rootView, id);
      if (scTvName == null) {
        break missingId;
      }

      id = R.id.sc_tv_state;
      TextView scTvState = ViewBindings.findChildViewById(rootView, id);
      if (scTvState == null) {
        break missingId;
      }

      id = R.id.sc_tv_time;
      TextView scTvTime = ViewBindings.findChildViewById(rootView, id);
      if (scTvTime == null) {
        break missingId;
      }

      id = R.id.sc_view_topic_list;
      PostTopicListView scViewTopicList = ViewBindings.findChildViewById(rootView, id);
      if (scViewTopicList == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eighteen children exist.
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type fails here even when
      // every child was found.
      return new ScActivityPostDetailBinding((LinearLayout) rootView,
          groupScCommentContainer,
          groupScEditContainer,
          groupScTvComment,
          groupScTvDelete,
          groupScTvEdit,
          groupScTvPraise,
          groupScTvShare,
          scBbBottom,
          scFlContainer,
          scFragmentContainer,
          scIvAvatar,
          scTvContent,
          scTvFollow,
          scTvName,
          scTvState,
          scTvTime,
          scViewTopicList,
          tvReason);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, which the caller sees as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
