/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a RecyclerView
 * that shows an LRecyclerViewAdapter's rows with its headers, a pull-to-refresh header at the
 * top (pull down past the header's height and release to get onRefresh) and a load-more footer
 * at the end (scrolling to the last row gets onLoadMore). refreshComplete ends either; the
 * footer shows the loading, end-of-list or network-error hint; an empty view, when set, replaces
 * the list while the adapter has no rows. */
package com.github.jdsjlzx.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2.0f;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private IRefreshHeader refreshHeader;
    private final LoadingFooter loadingFooter;
    private LRecyclerViewAdapter wrapAdapter;
    private Adapter<?> observedAdapter;
    private View emptyView;
    private ValueAnimator headerAnimator;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new CustomRefreshHeader(context);
        loadingFooter = new LoadingFooter(context);
        loadingFooter.setOnClickListener(v -> {
            if (loadingFooter.getState() == LoadingFooter.STATE_NETWORK_ERROR && netWorkErrorListener != null) {
                loadingData = true;
                loadingFooter.setState(LoadingFooter.STATE_LOADING);
                netWorkErrorListener.reload();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeader(pullRefreshEnabled ? refreshHeader.getHeaderView() : null);
            wrapAdapter.setLoadMoreFooter(loadMoreEnabled ? loadingFooter : null);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Shows the network-error hint in the footer; tapping it calls listener.reload(). */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        this.netWorkErrorListener = listener;
        loadingData = false;
        loadingFooter.setState(LoadingFooter.STATE_NETWORK_ERROR);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(enabled ? refreshHeader.getHeaderView() : null);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
        }
        if (wrapAdapter != null) {
            wrapAdapter.setLoadMoreFooter(enabled ? loadingFooter : null);
        }
    }

    public void setRefreshHeader(IRefreshHeader header) {
        if (header == null) {
            return;
        }
        this.refreshHeader = header;
        if (wrapAdapter != null && pullRefreshEnabled) {
            wrapAdapter.setRefreshHeader(header.getHeaderView());
        }
    }

    public void setArrowImageView(int resId) {
        if (refreshHeader instanceof CustomRefreshHeader) {
            ((CustomRefreshHeader) refreshHeader).setArrowImageView(resId);
        }
    }

    public void setRefreshProgressStyle(int style) {
        if (refreshHeader instanceof CustomRefreshHeader) {
            ((CustomRefreshHeader) refreshHeader).setProgressStyle(style);
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingFooter.setProgressStyle(style);
    }

    /** The footer's hints while loading, at the end of the list and after a network error. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingFooter.setHints(loading, noMore, noNetWork);
    }

    /** Shown instead of the list while the adapter has no rows and no headers. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /** true: the footer says the list is complete and no more loads start; false: loading may resume. */
    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        loadingFooter.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_NORMAL);
    }

    /** Ends a refresh or a load-more that is in progress (pageSize, the caller's page size, changes nothing here). */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            refreshHeader.setState(IRefreshHeader.STATE_DONE);
            postDelayed(() -> animateHeaderTo(0, () -> refreshHeader.setState(IRefreshHeader.STATE_NORMAL)), 200);
        }
        if (loadingData) {
            loadingData = false;
            if (loadingFooter.getState() == LoadingFooter.STATE_LOADING) {
                loadingFooter.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_NORMAL);
            }
        }
    }

    /** As refreshComplete(pageSize); the no-more state stays as setNoMore left it, whatever total says. */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
    }

    /** Shows the refreshing header at the top and calls the refresh listener, as a pull would. */
    public void refresh() {
        if (!pullRefreshEnabled || refreshing || refreshListener == null || wrapAdapter == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.setState(IRefreshHeader.STATE_REFRESHING);
        animateHeaderTo(refreshHeader.getRefreshHeight(), null);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void animateHeaderTo(int target, final Runnable end) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(refreshHeader.getVisibleHeight(), target);
        headerAnimator.setDuration(300);
        headerAnimator.addUpdateListener(animation -> refreshHeader.setVisibleHeight((Integer) animation.getAnimatedValue()));
        headerAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        headerAnimator.start();
    }

    private boolean canPull() {
        return pullRefreshEnabled && refreshListener != null && !refreshing && wrapAdapter != null;
    }

    private boolean isOnTop() {
        View header = refreshHeader.getHeaderView();
        return header != null && header.getParent() == this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                if (canPull() && isOnTop() && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    int height = (int) Math.max(0, refreshHeader.getVisibleHeight() + deltaY);
                    refreshHeader.setVisibleHeight(height);
                    refreshHeader.setState(height >= refreshHeader.getRefreshHeight()
                            ? IRefreshHeader.STATE_RELEASE_TO_REFRESH : IRefreshHeader.STATE_NORMAL);
                    if (height > 0) {
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (canPull() && refreshHeader.getVisibleHeight() > 0) {
                    if (refreshHeader.getState() == IRefreshHeader.STATE_RELEASE_TO_REFRESH) {
                        startRefresh();
                    } else {
                        animateHeaderTo(0, null);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            maybeLoadMore();
        }
    }

    private void maybeLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || loadingData || refreshing || noMore || wrapAdapter == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        int last = findLastVisible(manager);
        int total = manager.getItemCount();
        // The last row of the inner adapter is in view (the footer after it may still be off).
        int lastRow = wrapAdapter.isFooter(total - 1) ? total - 2 : total - 1;
        if (last >= lastRow && total > manager.getChildCount()) {
            loadingData = true;
            loadingFooter.setState(LoadingFooter.STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }

    private static int findLastVisible(LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return manager.getItemCount() - 1;
    }

    private void checkEmpty() {
        if (emptyView == null) {
            return;
        }
        boolean empty;
        if (wrapAdapter != null) {
            empty = wrapAdapter.getInnerAdapter().getItemCount() == 0 && wrapAdapter.getHeaderViewsCount() == 0;
        } else {
            empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
