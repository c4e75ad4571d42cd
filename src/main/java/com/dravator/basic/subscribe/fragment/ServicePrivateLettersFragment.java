/*
 * Lists private letters for the signed-in user one page at a time and opens a letter's detail on
 * tap. loadData creates the presenter, attaches the retry tap and requests the current page. The
 * presenter replies through handleQueryGiveMeMessage or handleError. pageNum is shared between
 * these: onRefresh resets it to 1, each request sends it, and it advances only when the list holds
 * data after a successful page. A nested scroll view showing the empty or error state swaps
 * visibility with the list.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.support.NavigationHelper;

import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.presenter.subscribe.MediaPLettersListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;
import com.dravator.basic.subscribe.R;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import news.reporter.BaseAdapter2;

import lists.ListAdapter;

import app.user.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * The router path must match the one newInstance builds.
 */
@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends BaseLRecyclerViewFragment implements MediaPLettersListWrapper.View {

    public MediaPLettersListPresenter presenter;

    public ListAdapter adapter;
    public NestedScrollView emptyView;

    public static ServicePrivateLettersFragment newInstance() {
        return (ServicePrivateLettersFragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation();
    }

    /**
     * Sets the same state 2 used while loading, then restarts from page 1.
     */
    private void onEmptyClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    public final void loadMessages() {
        if (presenter != null) {
            QueryMessageByMediaParams params = new QueryMessageByMediaParams();
            params.userId = UserManager.getInstance().getUserId();
            // The mediaId field is filled with the user's token from UserManager.
            params.mediaId = UserManager.getInstance().getToken();
            params.pageSize = pageSize;
            params.pageNum = pageNum;
            presenter.queryMessageByMedia(params);
        }
    }

    @Override
    public void handleQueryGiveMeMessage(QueryMessageByMediaBean result) {
        // The first argument is true only on page 1, so a refresh is handled apart from appending
        // a later page.
        adapter.setData(pageNum == 1, result.getList());
        recyclerView.refreshComplete(pageSize);
        // Tests the adapter's whole data, not just this response. A short or empty page ends
        // load-more instead of advancing pageNum.
        if (adapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            int count = result.getList() == null ? 0 : result.getList().size();
            if (count < pageSize) {
                recyclerView.setNoMore(true);
            } else {
                recyclerView.setNoMore(false);
                pageNum++;
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showEmptyView("");
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String msg) {
        hideLoading();
        ToastHelper.show(msg);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getData().size() > 0) {
            // When rows are already shown, a failure stops further load-more instead of replacing
            // the list.
            recyclerView.setNoMore(true);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorView();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadMessages();
    }

    @Override
    public BaseAdapter2 createAdapter() {
        adapter = new ListAdapter(context);
        // The item type is fixed once, when the adapter is created.
        adapter.setItemType(208);
        return adapter;
    }

    @Override
    public void loadMore() {
        loadMessages();
    }

    @Override
    public void initRecyclerView() {
        emptyView = rootView.findViewById(R.id.nestedscrollview);
        // Found before the base setup. loadData and both result handlers use it without null
        // checks, so the layout must contain it.
        super.initRecyclerView();
        recyclerView.addItemDecoration(new DividerDecoration.Builder(hostContext).setHeight(R.dimen.dp_6).setColor(Color.parseColor("#33E5E5E5")).build());
    }

    @Override
    public void loadData() {
        // Must run after initRecyclerView, because emptyView is used on the next line without a
        // check.
        presenter = new MediaPLettersListPresenter(context, this);
        emptyView.setOnClickListener(this::onEmptyClick);
        loadMessages();
    }

    @Override
    public void itemClick(int position, Object item, View childView) {
        QueryMessageByMediaListBean bean = (QueryMessageByMediaListBean) item;
        Bundle args = new Bundle();
        args.putString("id", bean.getId());
        args.putString("mediaId", bean.getMediaId());
        NavigationHelper.navigate("/subscribe/PrivateLettersDetailActivity", args);
        // Posts an AddCountEvent for the opened letter with the same arguments the question list
        // uses.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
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
    public void setPresenter(MediaPLettersListWrapper.Presenter presenter) {
        // The cast throws if a presenter of another implementation is passed.
        this.presenter = (MediaPLettersListPresenter) presenter;
    }
}
