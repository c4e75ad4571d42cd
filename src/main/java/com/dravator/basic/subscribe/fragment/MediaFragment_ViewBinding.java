/*
 * Binds MediaFragment's 11 annotated view fields to views found under a root view. unbind clears
 * the fields, and may run only once.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

/**
 * Fills eleven fragment fields from the root view passed in: an app bar, a recommendation list, an
 * empty state, a refresh layout, a news indicator with its ViewPager, and a more row. No listeners
 * are set, so unbind only clears target and then the fields.
 */
public class MediaFragment_ViewBinding implements Unbinder {
  public MediaFragment target;

  @UiThread
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // Each lookup throws as soon as an id is absent or its view is not of the requested class. If
    // an earlier lookup fails, the later fields stay unassigned.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llRecommendContainer = Utils.findRequiredViewAsType(source, R.id.llRecommendContainer, "field 'llRecommendContainer'", LinearLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerRecommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // singView is fetched as a plain View with no cast, so any view type at that id is accepted.
    target.singView = Utils.findRequiredView(source, R.id.field_new_single_item_single_view, "field 'singView'");
    target.mediaIndicator = Utils.findRequiredViewAsType(source, R.id.mediaIndicator, "field 'mediaIndicator'", MagicIndicator.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.newsViewPager, "field 'newsViewPager'", ViewPager.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // The null check on target turns a repeated unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Code that reads
    // them after unbind gets null.
    target.appBar = null;
    target.llRecommendContainer = null;
    target.recyclerRecommend = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.singView = null;
    target.mediaIndicator = null;
    target.newsViewPager = null;
    target.llMore = null;
    target.tvMore = null;
    target.ivMore = null;
  }
}
