/*
 * Binds TopicDetailWithChannel2Fragment's 9 annotated view fields to views found under a root
 * view. unbind clears the fields, and may run only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.CustomScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * unbind nulls target before clearing the nine fields, so a second call throws at the null check
 * instead.
 */
public class TopicDetailWithChannel2Fragment_ViewBinding implements Unbinder {
  public TopicDetailWithChannel2Fragment target;

  /**
   * The nine lookups run in order against source. The first missing or mistyped view throws
   * IllegalStateException naming its field, and every field after it stays unset.
   */
  @UiThread
  public TopicDetailWithChannel2Fragment_ViewBinding(TopicDetailWithChannel2Fragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.rv_child_channel, "field 'rvChildChannel'", RecyclerView.class);
    // Two fields are named apart from their ids: banner is found under topic_carousel, and
    // endTVDesc under tv_desc. Renaming either id in the layout means changing these lookups too.
    target.banner = Utils.findRequiredViewAsType(source, R.id.topic_carousel, "field 'banner'", CommonCarouselView.class);
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIv'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // scrollView must be the CustomScrollView class itself or a subclass; a plain ScrollView under
    // scroll_view fails the type check and throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'endTVDesc'", EndTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment in hand while this.target is already null for the guard.
    TopicDetailWithChannel2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are set in the constructor, so unbind only has these nine fields to clear.
    target.container = null;
    target.rvChildChannel = null;
    target.banner = null;
    target.topicIv = null;
    target.emptyView = null;
    target.scrollView = null;
    target.headerView = null;
    target.mRefreshLayout = null;
    target.endTVDesc = null;
  }
}
