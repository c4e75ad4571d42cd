/*
 * Base list screen: the title bar over a content frame that holds the screen's view binding
 * (whose layout has a SmartRefreshLayout with id refreshLayout and a RecyclerView with id
 * recyclerView), a divider line at the top of the frame and a state layout over it. initWidget
 * sets the subclass's layout manager, item decoration and BaseQuickAdapter (listAdapter) and
 * connects pull-to-refresh (page 1) and load-more (next page) to onRefresh and onLoadMore, which
 * subclasses extend to request page. Row taps reach onItemClick. The list's state layout
 * (stateLayout) takes the place of the title screen's stateView.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Covers the list with a message while it has nothing to show.
     */
    public static class StateLayout extends FrameLayout {
        private final TextView message;

        public StateLayout(Context context) {
            super(context);
            message = new TextView(context);
            message.setGravity(Gravity.CENTER);
            message.setTextColor(Color.parseColor("#999999"));
            addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.WHITE);
            setVisibility(GONE);
            setClickable(true);
        }

        public void showEmpty() {
            message.setText(R.string.state_empty);
            setVisibility(VISIBLE);
        }

        public void showContent() {
            setVisibility(GONE);
        }
    }

    public FrameLayout contentLayout;
    public StateLayout stateLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter listAdapter;
    /**
     * The same adapter as listAdapter, under the name some subclasses use.
     */
    public BaseQuickAdapter adapter;
    public int page = 1;
    public boolean isRefresh = true;

    public abstract BaseQuickAdapter createAdapter();

    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public View buildContentView() {
        viewBinding = binding;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        contentLayout = new FrameLayout(this);
        contentLayout.addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateLayout = new StateLayout(this);
        contentLayout.addView(stateLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleDivider = titleLine;
        titleDivider.setVisibility(View.GONE);
        contentLayout.addView(titleDivider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        View content = binding.getRoot();
        recyclerView = content.findViewById(R.id.recyclerView);
        refreshLayout = content.findViewById(R.id.refreshLayout);
        listAdapter = createAdapter();
        adapter = listAdapter;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            RecyclerView.ItemDecoration decoration = createItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(listAdapter);
        }
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener(this);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        stateLayout.showContent();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        isRefresh = false;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Ends the refresh and load-more animations.
     */
    public void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void hideLoading() {
        finishLoading();
    }

    /**
     * Whether the last page has been loaded, which turns load-more off.
     */
    public void noMoreData(boolean noMoreData) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMoreData);
        }
    }
}
