/*
 * Binds ReadNewsFragment's 8 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadNewsFragment_ViewBinding implements Unbinder {
  public ReadNewsFragment target;

  /**
   * The three clickable views are kept here as well as in the fragment's fields, so unbind can
   * still reach them to detach their listeners after it has cleared those fields.
   */
  public View viewIvBack;

  public View viewLlChange;

  public View viewIvShare;

  @UiThread
  public ReadNewsFragment_ViewBinding(final ReadNewsFragment target, View source) {
    this.target = target;

    View view;
    // The message string names both the field and the click method, and only goes into the
    // exception thrown when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView; the untyped view is kept for the
    // listener.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a click on any debounced view that comes before the
    // re-enable it posts after the previous click has run, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked and pass the clicked view, which is the only thing
        // the handler gets to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReadPic = Utils.findRequiredViewAsType(source, R.id.iv_read_pic, "field 'ivReadPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.emptyView = null;
    target.tvName = null;
    target.rec_read = null;
    target.llChange = null;
    target.rlHead = null;
    target.ivShare = null;
    target.ivReadPic = null;

    // These fields are set in the constructor, so they are non-null here; detaching removes the
    // listeners' hold on the fragment through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
