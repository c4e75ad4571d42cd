/*
 * Base of the paged news and live lists: the list page of BaseFragment2 (a refresh layout around
 * a list, with the state view above it) paged by pulls. A pull sets isRefresh and goes back to
 * page 1, the end of the list clears isRefresh and moves on to the next page; both then call
 * requestNewsList, which the subclass overrides to ask its presenter (or it requests in its own
 * onRefresh/onLoadMore after calling these). The first time the page is shown requestNewsList
 * runs for page 1. A page that arrives goes to handleNewsList (page 1 replaces the rows, later
 * pages are added; nothing at all shows the empty state); finishRefreshLayout ends the pull
 * animations, noMoreData stops loading more, distinct drops items already listed. The page is
 * the fragment_base_news_list layout, its views bound in viewBinding.
 */
package app.permission;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class BaseNewsListFragment extends BaseFragment2 {

    /** True while page 1 is being (re)loaded, false while a further page is. */
    public boolean isRefresh = true;
    private boolean firstLoadDone;
    /**
     * The page's views (a FragmentBaseNewsListBinding: the list, its scroll container and the
     * empty view), bound in initWidget, so subclasses use it from their initWidget on.
     */
    public ViewBinding viewBinding;

    /** Every news list page shows fragment_base_news_list. */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_news_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        if (viewBinding == null && rootView != null) {
            viewBinding = FragmentBaseNewsListBinding.bind(rootView);
        }
        super.initWidget(savedInstanceState);
    }

    /** Asks for page pageNum; the subclass answers through handleNewsList. */
    public void requestNewsList() {
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        if (!firstLoadDone) {
            firstLoadDone = true;
            isRefresh = true;
            pageNum = 1;
            requestNewsList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isRefresh = true;
        refreshLayout.setNoMoreData(false);
        requestNewsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isRefresh = false;
        requestNewsList();
    }

    /** Shows a page: page 1 replaces the rows, a later page is added; an empty list shows the empty state. */
    @SuppressWarnings("unchecked")
    public void handleNewsList(List<NewsItemBean> list) {
        finishRefreshLayout();
        if (adapter == null) {
            return;
        }
        List<NewsItemBean> items = list == null ? new ArrayList<>() : list;
        if (isRefresh) {
            adapter.setList(new ArrayList<>(items));
        } else if (!items.isEmpty()) {
            adapter.addData(new ArrayList<>(items));
        }
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    /** Ends the pull-to-refresh and load-more animations. */
    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** With noMore the list says it has no more pages. */
    public void noMoreData(boolean noMore) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMore);
        }
    }

    public void showNoContent() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    public void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /** Drops from the list the items (by id) that are already listed or repeat within it. */
    public void distinct(List<NewsItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Set<String> seen = new HashSet<>();
        if (adapter != null && !isRefresh) {
            for (Object o : adapter.getData()) {
                if (o instanceof NewsItemBean && !TextUtils.isEmpty(((NewsItemBean) o).getId())) {
                    seen.add(((NewsItemBean) o).getId());
                }
            }
        }
        Iterator<NewsItemBean> it = list.iterator();
        while (it.hasNext()) {
            NewsItemBean item = it.next();
            String id = item == null ? null : item.getId();
            if (item == null || (!TextUtils.isEmpty(id) && !seen.add(id))) {
                it.remove();
            }
        }
    }
}
