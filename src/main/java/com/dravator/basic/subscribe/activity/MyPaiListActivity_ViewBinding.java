/*
 * Binds MyPaiListActivity's 6 annotated view fields to views found under a root view, and sends
 * clicks on 4 views to onClick. unbind clears the fields and detaches the listeners, and may run
 * only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.subscribe.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The target field doubles as the bound flag: unbind reads it and sets it to null before anything
 * else, so a second unbind throws instead of touching views that were already released.
 */
public class MyPaiListActivity_ViewBinding implements Unbinder {
  public MyPaiListActivity target;

  /**
   * Holds the left_btn view so unbind can take its listener off; a view field here is kept only
   * for views that get a click listener.
   */
  public View viewLeftBtn;

  public View viewRightBtn;

  public View viewLlMyPaiList;

  public View viewIvMediaChange;

  @UiThread
  public MyPaiListActivity_ViewBinding(MyPaiListActivity target) {
    // The decor view is the top of the window's tree, so every id below is searched from there;
    // called before setContentView, the required lookups would find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiListActivity_ViewBinding(final MyPaiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // not under source; castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // All four listeners pass the clicked view to the same onClick, so the activity tells them
    // apart by the view's id. After a click goes through, DebouncingOnClickListener drops later
    // clicks until the main thread runs the task it posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The titleTextView field reads the title_layout id, so in this layout that id must name a
    // TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleTextView'", TextView.class);
    target.tvMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tvMediaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_pai_list, "field 'llPaiMediaContainer' and method 'onClick'");
    target.llPaiMediaContainer = Utils.castView(view, R.id.ll_my_pai_list, "field 'llPaiMediaContainer'", RelativeLayout.class);
    viewLlMyPaiList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // iv_media_change is looked up only to get a click listener; no activity field receives it, so
    // viewIvMediaChange is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_media_change, "method 'onClick'");
    viewIvMediaChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiListActivity target = this.target;
    // Because the field is cleared right after this check, a second call stops here rather than
    // reaching the listener fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTextView = null;
    target.tvMediaName = null;
    target.llPaiMediaContainer = null;
    target.divider = null;

    // Listeners come off through the stored view fields, not the activity fields, which are
    // already null at this point and include nothing for iv_media_change.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewLlMyPaiList.setOnClickListener(null);
    viewLlMyPaiList = null;
    viewIvMediaChange.setOnClickListener(null);
    viewIvMediaChange = null;
  }
}
