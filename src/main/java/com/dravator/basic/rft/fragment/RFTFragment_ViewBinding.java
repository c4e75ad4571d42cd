/*
 * Butter Knife view binding for RFTFragment. The constructor looks up nine required views in the
 * given layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public class RFTFragment_ViewBinding implements Unbinder {
    public RFTFragment target;

    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing or has the
     * wrong type, so the layout must contain all nine views with these types.
     */
    @UiThread
    public RFTFragment_ViewBinding(RFTFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.vodEmptyView = Utils.findRequiredViewAsType(source, R.id.vod_empty_view, "field 'vodEmptyView'", EmptyLayout.class);
        target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerView'", RecyclerView.class);
        target.vodRecyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'vodRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvTitle'", TextView.class);
        target.ll_vod = Utils.findRequiredViewAsType(source, R.id.ll_vod_foot_view, "field 'll_vod'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.vod_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RFTFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call; clearing the
        // fields drops the fragment's references to the destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.vodEmptyView = null;
        target.liveRecyclerView = null;
        target.vodRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.ll_vod = null;
        target.scrollView = null;
        target.mTvMore = null;
    }
}
