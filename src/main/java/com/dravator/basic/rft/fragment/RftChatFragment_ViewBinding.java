/*
 * Binds RftChatFragment's 8 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dravator.basic.rft.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds eight fields and three click handlers; holds the fragment and the clickable views until
 * unbind.
 */
public class RftChatFragment_ViewBinding implements Unbinder {
  public RftChatFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  public View viewTvComment;

  public View viewIvSendPic;

  public View viewIvSendVoice;

  @UiThread
  public RftChatFragment_ViewBinding(final RftChatFragment target, View source) {
    this.target = target;

    // Lookups run in this order and the first missing or wrongly typed view throws, leaving the
    // fields before it set.
    target.iv_vote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'iv_vote'", ImageView.class);
    // The class check is strict: the view with id iv_vote_close must be a RelativeLayout.
    target.iv_vote_close = Utils.findRequiredViewAsType(source, R.id.iv_vote_close, "field 'iv_vote_close'", RelativeLayout.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    // The first of three clickable views; each is looked up once and used both as field and as
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewTvComment = view;
    // All three views send clicks to the one onClick, which has to branch on the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_pic, "field 'ivSendPic' and method 'onClick'");
    target.ivSendPic = Utils.castView(view, R.id.iv_send_pic, "field 'ivSendPic'", ImageView.class);
    viewIvSendPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_voice, "field 'ivSendVoice' and method 'onClick'");
    target.ivSendVoice = Utils.castView(view, R.id.iv_send_voice, "field 'ivSendVoice'", ImageView.class);
    viewIvSendVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last, after all three listeners have been attached.
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    RftChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the fragment holds no views after unbind.
    target.iv_vote = null;
    target.iv_vote_close = null;
    target.rl_vote = null;
    target.nestedScrollView = null;
    target.tv_comment = null;
    target.ivSendPic = null;
    target.ivSendVoice = null;
    target.commentView = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvSendPic.setOnClickListener(null);
    viewIvSendPic = null;
    viewIvSendVoice.setOnClickListener(null);
    viewIvSendVoice = null;
  }
}
