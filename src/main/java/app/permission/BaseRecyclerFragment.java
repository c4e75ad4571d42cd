/*
 * Base of the paged list pages built on a quick adapter: the page is a refresh layout around a
 * list (built in code) inside a load-state frame. The first time the page becomes visible it
 * shows the loading state and asks requestNewsList for page 1; pulling down asks for page 1
 * again, reaching the end asks for the next page (pageNum). The subclass requests the page and
 * hands the result to handleNewsList (page 1 replaces the list, later pages are appended, and
 * pageNum moves on), noMoreData (no further pages) or, on failure, finishRefreshLayout and
 * showNoContent. Subclasses give the adapter and may change the layout manager and divider; item
 * taps arrive in onItemClick. Arguments are read by initBundle before the view is built.
 */
package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vp.LoadStateHelper;

public abstract class BaseRecyclerFragment extends BaseFragment2 implements OnItemClickListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public LoadStateHelper emptyLoad;
    /** The page the next request asks for, from 1. */
    public int pageNum = 1;
    /** The number of pages the server reported, when it does. */
    public int pages;

    /** The quick adapter of the list. */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    /** Reads the page's arguments; called once, before the view is built. */
    public void initBundle(Bundle bundle) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /** The list's divider, or null for none. */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /** Asks for page pageNum; the subclass answers through handleNewsList or its error handling. */
    public void requestNewsList() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments() != null ? getArguments() : new Bundle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        refreshLayout = new SmartRefreshLayout(inflater.getContext());
        refreshLayout.setRefreshFooter(new ClassicsFooter(inflater.getContext()));
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLoad = LoadStateHelper.builder()
                .wrap(refreshLayout)
                .setOnEmptyClickListener(v -> refresh())
                .build();
        return emptyLoad.getContainer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> requestNewsList());
        initWidget(savedInstanceState);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        emptyLoad.showLoading();
        refresh();
    }

    /** Starts again from page 1. */
    public void refresh() {
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        requestNewsList();
    }

    /** Shows one page: page 1 replaces the list, later pages are appended. */
    @SuppressWarnings("unchecked")
    public void handleNewsList(List<?> list) {
        finishRefreshLayout();
        List<Object> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (pageNum <= 1) {
            adapter.setList(items);
        } else if (!items.isEmpty()) {
            adapter.addData(items);
        }
        if (!items.isEmpty()) {
            pageNum++;
        }
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            emptyLoad.showContent();
        }
    }

    /** Whether the last page has been loaded; loading more stops then. */
    public void noMoreData(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
    }

    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (emptyLoad != null) {
            emptyLoad.hideLoading();
        }
    }

    /** The empty state; a tap on it loads the list again. */
    public void showNoContent() {
        if (emptyLoad != null) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
