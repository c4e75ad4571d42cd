/*
 * Shows a paged list of LeaveMessageBean items in the recycler view inherited from
 * BaseLRecyclerViewFragment, fed by a LeaveMessagePresenter created in initWidget. Pull-to-refresh
 * and load-more go to presenter.refresh and presenter.loadMore, and results come back through
 * handleRefreshList and handleLoadMoreList, which fill the adapter, switch the empty layout's
 * state and set the no-more flag. Tapping an item posts an AddCountEvent and opens the
 * private-letter detail route with the item's id and mediaId.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.subscribe.LeaveMessagePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

import app.support.NavigationHelper;
import app.me.adapter.LeaveMessageAdapter;

import java.util.ArrayList;

import news.reporter.BaseAdapter2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseLRecyclerViewFragment implements LeaveMessageWrapper.View {


    /**
     * Created in initWidget, replaceable through setPresenter, and set to null in onDestroy after
     * destroy() is called.
     */
    public LeaveMessagePresenter presenter;

    @Override
    public void initWidget() {
        super.initWidget();
        ARouter.getInstance().inject(this);
        presenter = new LeaveMessagePresenter(getActivity(), this);
        // Removes the base class's item decoration so rows are drawn without it.
        recyclerView.removeItemDecoration(itemDecoration);
        emptyLayout.setOnLayoutClickListener(this::retryRefresh);
        // loading state
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first load starts here, because loadData is left empty.
        presenter.refresh();
    }


    @Override
    public void loadData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    private void retryRefresh(View v) {
        // loading state
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }


    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        this.presenter = (LeaveMessagePresenter) presenter;
    }

    /**
     * Errors are not handled, so the list and the empty layout keep whatever state they had.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {

    }

    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> list) {
        // The first argument of setList is true here and false in handleLoadMoreList, which tells
        // a refresh apart from an appended page.
        adapter.setList(true, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() == 0) {
            // empty state
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            // content state
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // A page shorter than pageSize is taken as the last one. For example, with pageSize 10
            // and 7 items, setNoMore(true) stops further load-more calls.
            if (list.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> list) {
        adapter.setList(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        LeaveMessageBean bean = (LeaveMessageBean) object;
        Bundle bundleComment = new Bundle();
        bundleComment.putString("id", bean.getId());
        bundleComment.putString("mediaId", bean.getMediaId());
        // The AddCountEvent carries the item id and is posted before the route opens.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
        NavigationHelper.startActivityWithBundle("/subscribe/PrivateLettersDetailActivity", bundleComment);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }
}
