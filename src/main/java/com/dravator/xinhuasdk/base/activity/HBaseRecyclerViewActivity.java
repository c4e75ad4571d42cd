/*
 * Base list screen laid out by the subclass (getContentLayoutId, a layout with a
 * SmartRefreshLayout refreshLayout, a RecyclerView recyclerView and an EmptyLayout emptyLayout):
 * it sets the subclass's adapter (provideAdapter) and item decoration, and turns pull-to-refresh
 * into onRefresh (mPageNum 1, mIsRefresh true) and load-more into onLoadMore (next page). Setup runs
 * through initWidget then initData; row taps reach onItemClick.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import state.PageState;
import state.LoadState;

public abstract class HBaseRecyclerViewActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public EmptyLayout mEmptyLayout;
    public BaseQuickAdapter mAdapter;
    public int mPageNum = 1;
    public boolean mIsRefresh = true;
    public Bundle savedState;

    public abstract int getContentLayoutId();

    public abstract BaseQuickAdapter<?, ?> provideAdapter();

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * Hook for screens that set up page-state components; nothing by default.
     */
    public void setupActivityComponent(PageState appComponent) {
    }

    @Override
    public int getContentView() {
        return getContentLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView2() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mEmptyLayout = findViewById(R.id.emptyLayout);
        mAdapter = provideAdapter();
        if (mRecyclerView != null) {
            if (mRecyclerView.getLayoutManager() == null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            RecyclerView.ItemDecoration decoration = getItemDecoration();
            if (decoration != null) {
                mRecyclerView.addItemDecoration(decoration);
            }
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        initWidget(savedState);
        initData(savedState);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        mIsRefresh = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPageNum++;
        mIsRefresh = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /**
     * Shows the load state over the list; NONE hides the loading, empty and error views.
     */
    public void setLoadState(LoadState state) {
        if (mEmptyLayout != null && state == LoadState.NONE) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Ends the refresh and load-more animations.
     */
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
