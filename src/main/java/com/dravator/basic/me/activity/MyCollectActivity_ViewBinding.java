/*
 * Binds MyCollectActivity's 8 annotated view fields to views found under a root view, and sends
 * clicks on 3 views to onViewClick. unbind clears the fields and detaches the listeners, and may
 * run only once. The one-argument constructor uses the window's decor view as that root, so the
 * content view must already be set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity target;

  /**
   * Three stored clickable views, one for each listener set in the constructor. After unbind nulls
   * edit_ll, left_back_iv and right_comment, these are its only path to those views.
   */
  public View viewEditLl;

  public View viewLeftBackIv;

  public View viewRightComment;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // edit_ll is a LinearLayout that takes clicks itself. Taps on its children that they do not
    // consume themselves reach onViewClick with edit_ll as the view.
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'edit_ll' and method 'onViewClick'");
    target.edit_ll = Utils.castView(view, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    viewEditLl = view;
    // All three listeners call the same onViewClick with the clicked view. The debounce drops a
    // second tap that comes before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // edit_tv and edit_iv are only looked up, with no listener. Their typed lookups leave the
    // local variable view untouched.
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    target.edit_iv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
    // left_back_iv and right_comment repeat the edit_ll pattern: one untyped lookup, one cast into
    // the field, and the untyped view stored for unbind.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
    target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
    viewLeftBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_comment, "field 'right_comment' and method 'onViewClick'");
    target.right_comment = Utils.castView(view, R.id.right_comment, "field 'right_comment'", ImageView.class);
    viewRightComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llChildEdit = Utils.findRequiredViewAsType(source, R.id.ll_child_edit, "field 'llChildEdit'", LinearLayout.class);
    // The indicator and the pager come from ids indicator_title and vp_news_result, which do not
    // match their field names. Nothing here links the indicator to the pager.
    target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.indicator_title, "field 'mIndicatorTitle'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_result, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw at the check above, before any null stored
    // view is dereferenced.
    this.target = null;

    // The eight fields are nulled before the listeners are detached. Listeners still firing in
    // between would find null fields in the activity.
    target.edit_ll = null;
    target.edit_tv = null;
    target.edit_iv = null;
    target.left_back_iv = null;
    target.right_comment = null;
    target.llChildEdit = null;
    target.mIndicatorTitle = null;
    target.mViewPager = null;

    // Each listener captures the final target, so it is removed from its view before the stored
    // reference is dropped. Otherwise the view would keep the activity reachable.
    viewEditLl.setOnClickListener(null);
    viewEditLl = null;
    viewLeftBackIv.setOnClickListener(null);
    viewLeftBackIv = null;
    viewRightComment.setOnClickListener(null);
    viewRightComment = null;
  }
}
