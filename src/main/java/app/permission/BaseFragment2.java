/*
 * Fragment base that records the attach time and keeps the host Context and Activity. It injects
 * routed fields in onCreate and reports page resume and view destruction to StatisticsManager,
 * keyed by this instance's hashCode. It also offers paging defaults, a view-created flag and a
 * soft-keyboard toggle.
 *
 * A subclass that gives a layout (getLayoutId) or a list adapter (getRecyclerAdapter) and no
 * onCreateView of its own gets a list page: its layout, or a refresh layout around a list with a
 * state view (EmptyLayout) above it, built in code. Its arguments go to initBundle, then
 * initWidget and initData run. A pull asks for page 1 again (pageNum), the end of the list for the
 * next page; the subclass requests the page and calls hideLoading when it has arrived, which ends
 * the refresh and reports the page state (content or empty) to handlePageState, showPageState
 * and onPageStateChanged. setListMode turns pull-to-refresh and load-more on and off, setState(NONE)
 * hides the state view, and a tap on the state view pulls again. Row taps arrive in onItemClick.
 */

package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import mode.ListMode;
import state.LoadState;
import state.PageState;

import androidx.annotation.Nullable;

import ig.BaseFragmentView;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

/**
 * description ：fragment基类
 */
public abstract class BaseFragment2 extends LazyLoadFragment implements BaseFragmentView {

    public  Context context;
    public Activity activity;

    /** The host Activity, as the list fragment bases name it for their subclasses. */
    public Activity hostActivity;
    /** The host Context, under the name some subclasses use. */
    public Context hostContext;

    public long enterTime;

    /**
     * Full name of the runtime subclass, not of this base class.
     */
    public final String TAG = getClass().getName();

    /**
     * Paging defaults for subclasses: the first page is 1, with ten items per page.
     */
    public int pageIndex=1;

    public int pageSize=10;

    public boolean viewCreated;

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // The same hashCode goes to onPageDestroy in onDestroyView, so the two calls pair up for
        // one fragment instance.
        StatisticsManager.getInstance().onPageResume(this.hashCode());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * Requires an attached fragment because getActivity() is dereferenced. When opening with no
     * focused view it force-toggles the input, since showSoftInput needs a target view. When
     * closing with no focused view it does nothing, as there is no window token to hide from.
     */
    public void toggleKeyboard(boolean isOpen) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpen) {
            if (getActivity().getCurrentFocus() == null) {//用户未获得焦点
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {//用户获得焦点
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


    }

    @Override
    public boolean onBackPressed() {return false;}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime=System.currentTimeMillis();
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
        hostActivity = activity;
        hostContext = context;
       this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        StatisticsManager.getInstance().onPageDestroy(this.hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;

    }

    // ---------------------------------------------------------------- list pages

    /** The page's view; the list page's frame, or the subclass's inflated layout. */
    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** The rows' adapter; adapter and listAdapter are the same object. */
    public BaseQuickAdapter adapter;
    public BaseQuickAdapter listAdapter;
    /** The state view (loading, empty, error); emptyLayout and stateView are the same view. */
    public EmptyLayout emptyLayout;
    public EmptyLayout stateView;
    public int pageNum = 1;

    /** The page's layout; 0 for the list page built in code. */
    public int getLayoutId() {
        return 0;
    }

    /** The rows' adapter of a list page; null for pages without a list. */
    public BaseQuickAdapter getRecyclerAdapter() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Data a page is handed from outside; nothing by default. */
    public void setData(Object data) {
    }

    public void handlePageState(PageState state) {
    }

    public void showPageState(PageState state) {
    }

    public void onPageStateChanged(PageState state) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        initBundle(getArguments());
        BaseQuickAdapter quickAdapter = getRecyclerAdapter();
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Subclasses with @BindView fields get them bound before initWidget reads them.
            butterknife.ButterKnife.bind(this, rootView);
            refreshLayout = findFirst(rootView, SmartRefreshLayout.class);
            recyclerView = findFirst(rootView, RecyclerView.class);
            emptyLayout = findFirst(rootView, EmptyLayout.class);
        } else if (quickAdapter != null) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            refreshLayout = new SmartRefreshLayout(inflater.getContext());
            recyclerView = new RecyclerView(inflater.getContext());
            refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(refreshLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyLayout = new EmptyLayout(inflater.getContext());
            frame.addView(emptyLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = frame;
        } else {
            return null;
        }
        stateView = emptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(v -> {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (refreshLayout != null) {
                    onRefresh(refreshLayout);
                }
            });
        }
        if (recyclerView != null && quickAdapter != null) {
            adapter = quickAdapter;
            listAdapter = quickAdapter;
            recyclerView.setLayoutManager(getLayoutManager());
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(quickAdapter);
            quickAdapter.setOnItemClickListener((a, v, position) -> onItemClick(a, v, position));
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return rootView;
    }

    private static <V extends View> V findFirst(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pull to refresh: back to page 1 (the subclass then asks for it). */
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
    }

    /** The end of the list: on to the next page (the subclass then asks for it). */
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
    }

    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** What the user may do with the list: pull to refresh, load more, both or neither. */
    public void setListMode(ListMode mode) {
        if (refreshLayout == null || mode == null) {
            return;
        }
        refreshLayout.setEnableRefresh(mode == ListMode.REFRESH || mode == ListMode.BOTH);
        refreshLayout.setEnableLoadMore(mode == ListMode.LOAD_MORE || mode == ListMode.BOTH);
    }

    /** NONE: no loading, empty or error view is shown. */
    public void setState(LoadState state) {
        if (state == LoadState.NONE && emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /** A page has arrived: ends the refresh and load-more animations and reports content or empty. */
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        PageState state = listAdapter != null && listAdapter.getItemCount() > 0 ? PageState.CONTENT : PageState.EMPTY;
        handlePageState(state);
        showPageState(state);
        onPageStateChanged(state);
    }
}
