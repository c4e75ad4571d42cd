/*
 * Shows the user's collected media-account contents as a paged list in MyCollectActivity, fetched through
 * CollectionMediaPresenter (refresh and loadMore; the presenter keeps the page) and drawn from the
 * CollectionMediaWrapper.View callbacks. handleEditState switches the rows' delete marks on and off; tapping a
 * mark cancels that collection, and a confirmed cancel drops the row. Outside edit mode a tap
 * opens the collected content. Whenever the list changes, the host activity is told whether there
 * is anything to edit (hasData).
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.activity.MyCollectActivity;

import java.util.Arrays;
import java.util.List;

import app.me.adapter.CollectionMediaAdapter;
import app.support.NavigationHelper;
import com.dravator.basic.common.widget.EmptyLayout;
import news.reporter.BaseAdapter2;
import util.ToastHelper;

/**
 * ARouter creates this fragment from the route path. It serves as the View that the presenter
 * reports to and as the adapter's click listener for delete marks.
 */
@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseLRecyclerViewFragment implements CollectionMediaWrapper.View,
        CollectionMediaAdapter.CollectionMediaClickListener {

    /**
     * Stays null until createAdapter runs, so handleEditState and hasData check for null before
     * using it.
     */
    public CollectionMediaAdapter adapter;
    /**
     * getPresenter builds this lazily, or setPresenter installs one from outside. onDestroy
     * destroys it and sets it to null, so any later getPresenter call builds a fresh instance
     * instead of reusing the destroyed one.
     */
    public CollectionMediaWrapper.Presenter presenter;
    /**
     * Set in onAttach and handed to the adapter in createAdapter. If createAdapter ran before
     * onAttach, the adapter would get null.
     */
    public Activity activity;

    @Override
    public BaseAdapter2 createAdapter() {
        adapter = new CollectionMediaAdapter(activity);
        // The fragment is the adapter's CollectionMediaClickListener, so a tap on a delete mark
        // arrives in onItemClick below and becomes a delete request.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    public CollectionMediaWrapper.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CollectionMediaPresenter(getContext(), this);
        }
        return presenter;
    }

    @Override
    public void loadData() {
        // Shows the loading state first. showPage or handleError replaces it once the presenter
        // answers.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getPresenter().refresh();
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();
    }

    @Override
    public void loadMore() {
        getPresenter().loadMore();
    }

    /**
     * Shows (true) or hides the rows' delete marks.
     */
    public void handleEditState(boolean editing) {
        if (adapter != null) {
            adapter.setEditMode(editing);
        }
    }

    public boolean hasData() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void itemClick(int position, Object o, View nestedView) {
        // While the delete marks show, row taps are ignored, so the delete mark is the only action
        // in edit mode.
        if (adapter.isEditMode()) {
            return;
        }
        // Uses the position directly as an index into the adapter's item list, so it must fall
        // within that list's range.
        CollectionMediaBean bean = adapter.getItems().get(position);
        NavigationHelper.openMediaNews(getContext(), bean.getId(), bean.getContentType(), bean.getmListpattern(), bean.getTitle());
    }

    @Override
    public void onItemClick(CollectionMediaBean bean, int position) {
        // The row is not removed here. It disappears only when handleDeleteSuccess receives a
        // successful reply naming its id.
        getPresenter().deleteCollection(bean.getChannelCode(), bean.getId());
    }

    @Override
    public void handleRefreshList(List<CollectionMediaBean> list) {
        // Passes true to mark the list as a refresh; handleLoadMoreList passes false for a further
        // page.
        adapter.updateData(true, list);
        showPage(list);
    }

    @Override
    public void handleLoadMoreList(List<CollectionMediaBean> list) {
        adapter.updateData(false, list);
        showPage(list);
    }

    /**
     * The size of this one reply decides whether more pages exist. With pageSize 20, a reply of 20
     * rows keeps load-more on, while 7 rows, an empty list or null turn it off. The empty state
     * instead checks the adapter's whole count, so an empty later page still leaves earlier rows
     * on screen.
     */
    public void showPage(List<CollectionMediaBean> list) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Ends the pull-to-refresh or load-more spinner, whichever started this request.
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(list == null || list.size() < pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
        // The row count may have changed, so the host re-checks whether editing makes sense.
        notifyHost();
    }

    @Override
    public void handleDeleteSuccess(CommonResponse commonResponse, String contentId) {
        // On a failed or missing reply, toasts the server message (or null when there is no reply)
        // and leaves every row in place.
        if (commonResponse == null || !commonResponse.isSuccess()) {
            ToastHelper.show(commonResponse == null ? null : commonResponse.msg);
            return;
        }
        // contentId may carry several ids joined by commas. For example, "12,15" becomes the list
        // "12", "15", and each row whose getId equals either one is removed.
        List<String> removed = Arrays.asList(contentId.split(","));
        // Walks from the end so that removing index i does not shift the indexes still to visit.
        // With rows 0, 1 and 2, removing 2 and then 0 leaves row 1 in place.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (removed.contains(adapter.getItems().get(i).getId())) {
                adapter.removeItem(i);
            }
        }
        // Once the last row is removed, the empty state replaces the list.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
        notifyHost();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Stops the spinner in every case. With no rows, the full network-error state shows; with
        // rows already on screen, they stay and only a toast reports the message.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastHelper.show(message);
        }
    }

    /**
     * Tells the host screen whether this list has anything to edit.
     */
    public void notifyHost() {
        // Only MyCollectActivity is told. When the fragment is detached, getActivity is null, the
        // instanceof test fails and nothing happens.
        if (getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(hasData(), this);
        }
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        // Replaces any presenter that getPresenter built lazily.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, so the fragment does not take the event.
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
