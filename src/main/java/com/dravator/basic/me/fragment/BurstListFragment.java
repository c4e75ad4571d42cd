/*
 * Shows the user's breaking-news reports as a paged list (the burst tab and BurstListActivity),
 * fetched through BurstListPresenter and drawn from the BurstListWrapper.View callbacks. loadData,
 * onRefresh and loadMore all go through loadPage, which creates the presenter on first use and
 * sends the page request; handleMyBurstResult or handleError then update the adapter, the empty
 * layout and the recycler state, and pageNum follows the page the reply names. Tapping a report
 * opens its detail screen by route. A screen started from here that reports RESULT_OK (a report
 * sent) makes the list load its first page again.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.burst.BurstListPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

import app.me.adapter.BurstShotAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import news.reporter.BaseAdapter2;
import util.ToastHelper;

@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseLRecyclerViewFragment implements BurstListWrapper.View {

    public BurstShotAdapter adapter;
    public Activity activity;
    public BurstListWrapper.Presenter presenter;

    @Override
    public BaseAdapter2 createAdapter() {
        adapter = new BurstShotAdapter(activity);
        adapter.setDefaultItemType(BurstShotAdapter.TYPE_BURST);
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageNum);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPage(pageNum);
    }

    @Override
    public void loadMore() {
        loadPage(pageNum + 1);
    }

    public void loadPage(int page) {
        if (presenter == null) {
            presenter = new BurstListPresenter(getContext(), this);
        }
        MyBurstParams params = new MyBurstParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        presenter.requestMyBursts(params);
    }

    @Override
    public void itemClick(int position, Object o, View nestedView) {
        BurstBean bean = (BurstBean) adapter.getItems().get(position);
        ARouter.getInstance().build("/me/BurstDetailActivity").withString("BURST_ID", bean.getId()).navigation();
    }

    @Override
    public void handleMyBurstResult(MyBurstResult result) {
        pageNum = result.getPageNum();
        adapter.updateData(pageNum == 1, result.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, result.getPages());
        recyclerView.setNoMore(pageNum >= result.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastHelper.show(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && viewReady) {
            onRefresh();
        }
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
