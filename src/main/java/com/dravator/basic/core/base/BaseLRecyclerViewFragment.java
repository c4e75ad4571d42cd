/*
 * Base fragment for a paged list: it inflates getContentView (a layout holding an LRecyclerView
 * with id recycler_view and an EmptyLayout with id empty_layout), wraps the subclass's adapter from
 * createAdapter in an LRecyclerViewAdapter, and wires pull-to-refresh to onRefresh and load-more to
 * loadMore (which falls through onLoadMore, loadNextPage and loadMoreData, so a subclass overrides
 * whichever it likes). The views and paging state are also reachable under m-prefixed names. Row taps reach itemClick, and a tap on the empty layout shows loading and refreshes.
 * The first load, loadData, runs when the fragment first becomes visible. The subclass's
 * presenter answers through its view interface; handleError(code, message) shows the error
 * state when the list is still empty. The show* helpers switch the empty layout between loading,
 * error, empty and the list.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.BaseFragment2;

import butterknife.ButterKnife;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import news.reporter.BaseAdapter2;

public abstract class BaseLRecyclerViewFragment extends BaseFragment2
        implements BaseAdapter2.ItemClickListener, View.OnClickListener {

    public View rootView;
    public LRecyclerView recyclerView;
    public BaseAdapter2 adapter;
    public LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The same wrapper as lRecyclerViewAdapter, under the name some subclasses use.
     */
    public LRecyclerViewAdapter headerAdapter;
    public EmptyLayout emptyLayout;
    /**
     * The same view as emptyLayout, under the name some subclasses use.
     */
    public EmptyLayout emptyView;
    /**
     * The same view as emptyLayout, under another name some subclasses use.
     */
    public EmptyLayout statusView;
    /**
     * True from the end of onCreateView until onDestroyView.
     */
    public boolean viewReady;
    /**
     * The same flag as viewReady, under the name some subclasses use.
     */
    public boolean viewInitialized;
    /**
     * The divider that initRecyclerView adds; subclasses that draw their own remove it.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * A divider a subclass builds itself (and removes before building another).
     */
    public RecyclerView.ItemDecoration divider;
    public Context hostContext;
    public Activity hostActivity;
    public int pageNum = 1;

    // The same objects and paging state under the m-prefixed names other subclasses use.
    public View mRootView;
    public LRecyclerView mRecyclerView;
    public BaseAdapter2 mAdapter;
    public LRecyclerViewAdapter mWrapperAdapter;
    public LRecyclerViewAdapter mHeaderAdapter;
    public EmptyLayout mEmptyLayout;
    public RecyclerView.ItemDecoration mItemDecoration;
    public Context mContext;
    public Activity mActivity;
    public int mPageNum = 1;
    /**
     * The page to request, under the name some subclasses use (they keep it themselves).
     */
    public int mPage = 1;
    public int mPageSize = 10;
    /**
     * Set by subclasses once their views are wired.
     */
    public boolean mIsPrepared;

    /**
     * The first page is requested here; it runs when the fragment first becomes visible.
     */
    public abstract void loadData();

    public abstract void onRefresh();

    public int getContentView() {
        return R.layout.fragment_base_list_l;
    }

    /**
     * The adapter the list shows; by default whatever createPresenter returns.
     */
    public BaseAdapter2 createAdapter() {
        return createPresenter();
    }

    public BaseAdapter2 createPresenter() {
        return null;
    }

    public boolean isRegisterEventBus() {
        return true;
    }

    public void noOpHook() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
        hostActivity = getActivity();
        mContext = context;
        mActivity = hostActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyView = emptyLayout;
        statusView = emptyLayout;
        mRootView = rootView;
        mRecyclerView = recyclerView;
        mEmptyLayout = emptyLayout;
        // Subclasses with @BindView fields get them bound before their setup runs.
        ButterKnife.bind(this, rootView);
        initWidget();
        viewReady = true;
        viewInitialized = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        viewInitialized = false;
    }

    /**
     * Setup chain run once per view: initWidget, initView, initViews, setupViews,
     * initRecyclerView. A subclass overriding one of them calls super to keep the rest.
     */
    public void initWidget() {
        initView();
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
        setupViews();
    }

    public void setupViews() {
        initRecyclerView();
    }

    public void initRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        adapter = createAdapter();
        mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        adapter.setItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        headerAdapter = lRecyclerViewAdapter;
        mWrapperAdapter = lRecyclerViewAdapter;
        mHeaderAdapter = lRecyclerViewAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        mItemDecoration = itemDecoration;
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(this);
        }
    }

    public void loadMore() {
        onLoadMore();
    }

    public void onLoadMore() {
        loadNextPage();
    }

    public void loadNextPage() {
        loadMoreData();
    }

    public void loadMoreData() {
    }

    /**
     * Requests the current page (pageNum); subclasses that page this way override it.
     */
    public void requestData() {
    }

    // States of the empty layout over the list.

    public void showLoadingView() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /**
     * The network-error state (tap to retry).
     */
    public void showErrorLayout() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void showErrorView() {
        showErrorLayout();
    }

    /**
     * The network-error state with the given message (the state's own when empty).
     */
    public void showError(String message) {
        if (emptyLayout == null) {
            return;
        }
        if (message == null || message.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.showError(EmptyLayout.NETWORK_ERROR, message);
        }
    }

    /**
     * The no-content state.
     */
    public void showEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    /**
     * The no-content state with the given message (the state's own when empty).
     */
    public void showEmptyView(String message) {
        if (emptyLayout == null) {
            return;
        }
        if (message == null || message.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.showError(EmptyLayout.NO_CONTENT, message);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadData();
    }

    /**
     * Tap on the empty layout: show loading and load the first page again.
     */
    @Override
    public void onClick(View v) {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        pageNum = 1;
        onRefresh();
    }

    /**
     * Ends the refresh or load-more indicator; with nothing listed the error state shows (tap to
     * retry), otherwise the message is shown as a toast and the rows stay.
     */
    public void handleError(int code, String message) {
        if (recyclerView != null) {
            recyclerView.refreshComplete(pageSize);
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            if (emptyLayout != null) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else if (message != null && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideLoading() {
        if (recyclerView != null) {
            recyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Gives every registered subclass a subscriber method; it ignores all events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }
}
