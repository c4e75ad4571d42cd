/*
 * A BaseSmartRefreshFragment for paged news lists that keeps the page counter itself: a refresh
 * goes back to page 1, a load-more moves to the next page, and the first load (loadInitialData)
 * starts at page 1. Subclasses call super in these hooks and then request pageIndex.
 */
package com.dravator.basic.core.base;

import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class NewsCard2Fragment extends BaseSmartRefreshFragment<BasePresenter> {

    /**
     * The first load: page 1.
     */
    public void loadInitialData() {
        isRefresh = true;
        pageIndex = 1;
    }

    @Override
    public void onLoadData() {
        loadInitialData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        pageIndex++;
    }

    public void showErrorLayout() {
        showError();
    }
}
