/*
 * Binds EntryDetailFragment's 5 annotated view fields to views found under a root view, and sends
 * clicks on 2 views to onViewClicked. unbind clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * unbind nulls target before clearing anything else, so a second call finds it null and throws
 * instead of touching the fragment again.
 */
public class EntryDetailFragment_ViewBinding implements Unbinder {
  public EntryDetailFragment target;

  /**
   * This button is held here as well as in target.leftBtn. unbind nulls the fragment's field first
   * and still needs the view to detach its listener.
   */
  public View viewLeftBtn;

  public View viewRightBtn;

  /**
   * Every lookup searches source, so source must be the root holding all five ids. A missing view,
   * or one of another class, throws IllegalStateException with the quoted field text in its
   * message.
   */
  @UiThread
  public EntryDetailFragment_ViewBinding(final EntryDetailFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    View view;
    // findRequiredView followed by castView keeps the untyped view for viewLeftBtn and the
    // listener, while the fragment gets it as an ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The listener captures target, which is why unbind detaches it. Its debouncing base ignores a
    // click that arrives before the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // Both buttons reach the same onViewClicked, and each passes itself in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.progressBar = null;
    target.emptyView = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // The fragment fields are already null at this point, so detaching goes through the binding's
    // own references.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
