/*
 * Base of the list screens built on a view binding: it finds the screen's refresh layout and
 * recycler view in the bound layout, gives the recycler view the subclass's layout manager,
 * divider and adapter, and pages the list. A pull to refresh sets isRefresh and goes back to
 * page 1; a load-more clears isRefresh and moves pageNum on by one before the subclass asks its
 * presenter for the page (in its onRefresh/onLoadMore overrides, after calling these). When the
 * page arrives the subclass calls finishRefreshLayout, noMoreData(flag) and fills the adapter
 * (handleNewsList does both for plain lists). A tap on a row arrives in onItemClick. A tap on the
 * current tab (RefreshEvent) takes a visible list back to the top and refreshes it.
 */
package app.permission;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.news.adapter.NewsListQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseListFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** True while the list is being reloaded from page 1. */
    public boolean isRefresh = true;
    public int pageNum = 1;
    public int pageSize = 10;

    /** A subclass that names no binding type gets the plain list layout (refresh layout, list, state view). */
    @Override
    @SuppressWarnings("unchecked")
    public VB getViewBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        VB binding = super.getViewBinding();
        return binding != null ? binding : (VB) FragmentBaseNewsListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        View root = viewBinding != null ? viewBinding.getRoot() : rootView;
        refreshLayout = find(root, SmartRefreshLayout.class);
        recyclerView = find(root, RecyclerView.class);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(getLayoutManager());
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            BaseQuickAdapter a = getRecyclerAdapter();
            if (a != null) {
                adapter = a;
            }
            if (adapter != null) {
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /** The first view of the type in the tree under root (root included); null when there is none. */
    private static <T extends View> T find(View root, Class<T> type) {
        // a ViewPager2's own RecyclerView (a banner's pages) is not the list
        if (root == null || root instanceof androidx.viewpager2.widget.ViewPager2) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows' adapter; subclasses give theirs, the others get the news list rows. */
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListQuickAdapter(context);
    }

    /** A vertical list unless a subclass says otherwise. */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /** No divider unless a subclass gives one. */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        if (this.refreshLayout != null) {
            this.refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** Ends the refresh and load-more animations. */
    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** With noMore the list says it has no more pages and stops asking; otherwise load-more is on. */
    public void noMoreData(boolean noMore) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMore);
            refreshLayout.setEnableLoadMore(!noMore);
        }
    }

    public void showLoading() {
        if (emptyLoad != null) {
            emptyLoad.showLoading();
        }
    }

    public void showNoContent() {
        if (emptyLoad != null) {
            emptyLoad.showEmpty();
        }
    }

    public void hideEmptyLayout() {
        if (emptyLoad != null) {
            emptyLoad.hide();
        }
    }

    /**
     * Puts a page of rows in: page 1 replaces the list, later pages are added. An empty first
     * page shows the no-content state; rows hide it.
     */
    @SuppressWarnings("unchecked")
    public void handleNewsList(List<NewsItemBean> list) {
        finishRefreshLayout();
        if (adapter == null) {
            return;
        }
        if (isRefresh || pageNum <= 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    /**
     * The current tab was tapped again (RefreshEvent): a list the user sees (and whose parent
     * page, if any, is shown) goes back to the top and pulls to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        if (getParentFragment() != null && !getParentFragment().getUserVisibleHint()) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(100);
        }
    }

    /** Audio playback changed; lists with audio rows redraw them (nothing by default). */
    public void audioChange(AudioPlayChangeEvent event) {
    }
}
