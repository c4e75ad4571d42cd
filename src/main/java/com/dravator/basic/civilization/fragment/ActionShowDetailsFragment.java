/*
 * The shows of one civilisation-practice activity result, hosted by ActionShowDetailsActivity: a
 * paged list (ActionShowParams, the host's action_id as activityResultId) that pulls to refresh
 * and loads more, each row with its title, text and time. The reply also names the activity
 * (title, description, link), which setShare hands to the share panel. The host's empty layout
 * is hidden when a page arrives and shows the error when the first one fails.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import com.dravator.basic.civilization.adapter.PracticeListAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.PracticeListResponse;
import com.dravator.basic.dao.presenter.practice.PracticePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.permission.BaseListFragment;
import app.support.ShareManager;

@Route(path = "/civilization/ActionShowDetailsFragment")
public class ActionShowDetailsFragment extends BaseListFragment<FragmentBaseNewsListBinding> implements PracticeWrapper.View {

    public PracticeWrapper.Presenter presenter;
    public String actionId;
    /** The last page's reply, which names the activity; null until one has arrived. */
    public PracticeListResponse result;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new PracticeListAdapter();
    }

    @Override
    public void initBundle(Bundle args) {
        if (args != null) {
            actionId = args.getString(ActionShowDetailsActivity.ACTION_ID);
        }
        super.initBundle(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new PracticePresenter(context, this);
        requestShows();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestShows();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestShows();
    }

    public void requestShows() {
        ActionShowParams params = new ActionShowParams();
        params.setActivityResultId(actionId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestActionShows(params);
    }

    /** Page 1 replaces the rows, later pages are added; a short page ends the loading of more. */
    @Override
    @SuppressWarnings("unchecked")
    public void handleActionShows(PracticeListResponse response) {
        result = response;
        finishRefreshLayout();
        List<PracticeListResponse> list = response.getList() != null ? response.getList() : new ArrayList<>();
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        noMoreData(list.size() < pageSize);
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
        showHostState(EmptyLayout.HIDE_LAYOUT);
    }

    /** The share button of the host: the activity's title, description and link. */
    public void setShare() {
        if (result == null) {
            return;
        }
        ShareInfo info = new ShareInfo();
        info.shareTitle = result.getTitle();
        info.shareSummary = result.getContent();
        info.shareUrl = result.getShareUrl();
        info.id = actionId;
        ShareManager.getInstance().share(getActivity(), info);
    }

    @Override
    public void setPresenter(PracticeWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        finishRefreshLayout();
        if (result == null) {
            showHostState(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void showHostState(int state) {
        if (getActivity() instanceof ActionShowDetailsActivity) {
            ((ActionShowDetailsActivity) getActivity()).showEmptyView(state);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
