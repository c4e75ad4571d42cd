/*
 * Base fragment for a list inside a SmartRefreshLayout: it inflates getLayoutId (by default a
 * refresh layout with id refreshLayout around a RecyclerView with id recyclerView, plus an
 * EmptyLayout with id emptyLayout), sets the subclass's layout manager, item decoration and
 * adapter, and turns pull-down into onRefresh (isRefresh true, first page) and pull-up into
 * onLoadMore (isRefresh false), which goes on to onLoadData. When the fragment first becomes
 * visible, onFirstLoad falls through onLazyLoad to onLoadData; subclasses start their first
 * request there or in those hooks. The show* helpers switch the empty layout between loading,
 * error, no content and the list; tapping it calls onReload. A subclass that names its presenter
 * type (P) gets it built in initData. The base onRefresh and onLoadMore keep the page counter
 * (first page, next page) for subclasses that call super before requesting pageIndex;
 * refreshEvent takes the list back to the top and reloads it.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.BaseFragment2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dravator.basic.dao.model.events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseSmartRefreshFragment<P extends BasePresenter> extends BaseFragment2 {

    public View rootView;
    /**
     * The same view as rootView, under the name some subclasses use.
     */
    public View contentView;
    /**
     * Built in initData from the P type argument, with (context, this fragment), when a subclass
     * names one; a subclass that makes its own sets it instead.
     */
    public P presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public Context hostContext;
    public Activity hostActivity;
    public Unbinder unbinder;
    /**
     * True while the request in flight is a refresh (first page), false for a further page.
     */
    public boolean isRefresh = true;
    /**
     * The same flag as isRefresh, under the name some subclasses use.
     */
    public boolean refresh = true;
    public int pageNum = 1;

    public abstract RecyclerView.Adapter createAdapter();

    /**
     * A pull to refresh: back to the first page. Subclasses call super, then request pageIndex.
     */
    public void onRefresh() {
        isRefresh = true;
        refresh = true;
        pageIndex = 1;
        pageNum = 1;
    }

    /**
     * The end of the list: on to the next page, which onLoadData asks for in subclasses that load
     * there; the others call super, then request pageIndex.
     */
    public void onLoadMore() {
        isRefresh = false;
        refresh = false;
        pageIndex++;
        pageNum = pageIndex;
        onLoadData();
    }

    /**
     * A tap on the current tab (posted RefreshEvent, acted on while the list is shown), or a
     * direct call with null: back to the top and a pull to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event != null && (!isVisible() || !getUserVisibleHint())) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        } else {
            onRefresh();
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_base_smart_refresh;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * The list's item decoration, or null for none; subclasses override this or
     * getItemDecoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return getItemDecoration();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public boolean isEventBus() {
        return false;
    }

    // Setup and first-load hooks.

    public void onInitParams() {
    }

    public void initView() {
    }

    /**
     * Builds the presenter named by the P type argument, if any and none is set yet.
     */
    public void initData() {
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<?> type = getClass();
        while (type != null && type != BaseSmartRefreshFragment.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseSmartRefreshFragment.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof Class)) {
                    return null;
                }
                for (Constructor<?> constructor : ((Class<?>) argument).getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    if (params.length == 2 && params[0].isAssignableFrom(Context.class) && params[1].isInstance(this)) {
                        try {
                            P created = (P) constructor.newInstance(getContext(), this);
                            created.start();
                            return created;
                        } catch (ReflectiveOperationException e) {
                            Log.w("BaseSmartRefresh", "cannot build " + argument, e);
                            return null;
                        }
                    }
                }
                return null;
            }
            type = type.getSuperclass();
        }
        return null;
    }

    public void onFirstLoad() {
        onLazyLoad();
    }

    public void onLazyLoad() {
        onLoadData();
    }

    /**
     * Loads pageIndex, the first page or the next one after onLoadMore; subclasses that load
     * there override it.
     */
    public void onLoadData() {
    }

    /**
     * Tap on the empty layout: show loading and load the first page again.
     */
    public void onReload() {
        showLoading();
        onRefresh();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
        hostActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        contentView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        onInitParams();
        initView();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(getLayoutManager());
            RecyclerView.ItemDecoration decoration = createItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(createAdapter());
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                isRefresh = true;
                refresh = true;
                pageIndex = 1;
                pageNum = 1;
                onRefresh();
            });
            refreshLayout.setOnLoadMoreListener(layout -> {
                isRefresh = false;
                refresh = false;
                onLoadMore();
            });
        }
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(v -> onReload());
        }
        initData();
        return rootView;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        onFirstLoad();
    }

    /**
     * Ends the refresh and load-more animations.
     */
    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Whether the last page has been loaded, which turns load-more off.
     */
    public void noMoreData(boolean noMoreData) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMoreData);
        }
    }

    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    public void showError() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void showNoContent() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    /**
     * The no-content state with the given message.
     */
    public void showEmptyLayout(String message) {
        showNoContent();
        if (emptyLayout != null && !TextUtils.isEmpty(message)) {
            emptyLayout.setErrorMessage(message);
        }
    }

    public void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
