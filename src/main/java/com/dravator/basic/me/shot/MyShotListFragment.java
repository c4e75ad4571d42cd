/*
 * Shows a paged list of shots, fetched through ShotListPresenter and drawn from the
 * ShotListWrapper.View callbacks. loadData, onRefresh and loadMore all go through loadPage, which
 * creates the presenter on first use and sends the page request. handleShotList or handleError
 * then update the adapter, the empty layout and the recycler state. pageNum moves forward only
 * when a reply arrives, never when a request is sent. Tapping an item posts a count event and
 * opens the detail screen by route.
 */
package com.dravator.basic.me.shot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.shot.ShotListPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

import news.reporter.BaseAdapter2;

import app.me.adapter.BurstShotAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

import util.ToastHelper;

public class MyShotListFragment extends BaseLRecyclerViewFragment implements ShotListWrapper.View {

    public BurstShotAdapter adapter;
    public Activity activity;
    public ShotListWrapper.Presenter presenter;

    public static MyShotListFragment newInstance() {
        Bundle args = new Bundle();
        MyShotListFragment fragment = new MyShotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseAdapter2 createAdapter() {
        // Uses the activity captured in onAttach, so createAdapter must run after attachment or
        // the adapter gets a null activity.
        adapter = new BurstShotAdapter(activity);
        adapter.setDefaultItemType(2);
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPage(pageNum);
    }

    @Override
    public void loadMore() {
        // Requests the next page without changing pageNum. For example, with pageNum 2 it asks for
        // page 3, and pageNum becomes 3 only when handleShotList reads it back from the reply.
        loadPage(pageNum + 1);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object o, View nestedView) {
        ShotBean shotBean = (ShotBean) adapter.getItems().get(position);
        // The count event is posted before navigating and uses type 47, the same value the detail
        // screen sends for shares and read counts.
        EventBus.getDefault().post(new AddCountEvent(shotBean.getId(),47, 0));
        // The SHOT_ID extra key matches ShotDetailsFragment.SHOT_ID, which the detail fragment
        // reads from its arguments.
        ARouter.getInstance().build("/me/ShotDetailActivity").withString("SHOT_ID", shotBean.getId()).navigation();
    }

    @Override
    public void loadData() {
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageNum);
    }

    public void loadPage(int pageIndex) {
        if (presenter == null) {
            presenter = new ShotListPresenter(getContext(), this);
        }
        ListParams listParams = new ListParams();
        listParams.setPageSize(pageSize);
        listParams.setPageNum(pageIndex);
        presenter.requestMyShotList(listParams);
    }

    @Override
    public void handleShotList(ShotListResoponse resoponse) {
        pageNum = resoponse.getPageNum();
        // Passes true only for page 1, so a refresh resets the list, while later pages are handed
        // over with false.
        adapter.updateData(pageNum == 1, resoponse.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, resoponse.getPages());
        // Paging stops once the returned page reaches the page count, e.g. page 3 of 3, or page 1
        // of 0 for an empty result.
        recyclerView.setNoMore(pageNum >= resoponse.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String eventTag, int code, String message) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // With nothing on screen, the error state fills the view. If items are already shown, they
        // stay and only a toast reports the message.
        if(adapter.getItemCount() ==0){
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }else {
            ToastHelper.show(message);
        }
    }

    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and cleared, so a later loadPage on this instance would build
        // a new one.
        if(presenter!=null){
            presenter.destroy();
            presenter = null;
        }
    }
}
