/*
 * Base of the leader list pages. It reads the channel passed under "channel" (its id),
 * "channelType" (the type of list) and "firstLevel" (a first-level page finds the first leader
 * channel itself; the leaders pager's pages are not first-level), puts the subclass's adapter
 * (createAdapter) and item decoration on the list, and asks the subclass for the data (getData)
 * on start and on pull to refresh. The presenter answers through LeaderWrapper.View: the first
 * channel of the classification becomes this page's channel and its list is fetched
 * (handleChannelType), and the leader list ends the refresh and shows the leaders (a row each,
 * its position and name) or the empty state. A tap on a leader asks for the leader's detail, and
 * the detail opens the leader's page in the web screen.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.ArrayList;
import java.util.List;

import app.permission.BaseFragment2;
import leader.LeaderListAdapter;
import news.reporter.BaseAdapter2;
import util.ToastHelper;

public abstract class LeaderListFragment extends BaseFragment2 implements LeaderWrapper.View {

    public LeaderListPresenter presenter;
    /** The list's adapter, as the subclass's createAdapter stores it. */
    public LeaderListAdapter listAdapter;
    /** The page's view, whose background subclasses may set. */
    public View contentView;
    public boolean firstLevel;
    public String channelId;
    public int channelType;

    public abstract BaseAdapter2 createAdapter();

    public abstract void getData();

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        getData();
    }

    public void initViews() {
        contentView = rootView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.setAdapter(createAdapter());
            if (listAdapter != null) {
                listAdapter.setItemClickListener((position, item, view) ->
                        presenter.requestLeaderDetail(((NewsItemBean) item).getId()));
            }
            RecyclerView.ItemDecoration decoration = createItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
        if (refreshLayout != null) {
            // The presenter returns a channel's leaders all at once, so there is no next page.
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ChannelBean channel = bundle.getParcelable("channel");
            if (channel != null) {
                channelId = channel.getId();
            }
            channelType = bundle.getInt("channelType", 0);
            firstLevel = bundle.getBoolean("firstLevel", false);
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    /** The first leader channel becomes this page's channel; its list is fetched for channelType. */
    @Override
    public void handleLeaderChannelList(LeaderChannelListResult result) {
        List<LeaderChannelBean> channels = result != null ? result.getList() : null;
        if (channels == null || channels.isEmpty()) {
            finishLoading(true);
            return;
        }
        channelId = channels.get(0).getId();
        handleChannelType(channelType);
    }

    public void handleChannelType(int channelType) {
        this.channelType = channelType;
        presenter.requestLeaderList(channelId, channelType);
    }

    /** Each leader becomes a row of the list (id, and position and name as its title). */
    @Override
    public void handleLeaderList(LeaderListResult result) {
        List<NewsItemBean> rows = new ArrayList<>();
        if (result != null && result.getList() != null) {
            for (LeaderDetailBean leader : result.getList()) {
                NewsItemBean row = new NewsItemBean(leader.getId(), 0);
                row.setTitle(leader.getPosition() + " " + leader.getName());
                rows.add(row);
            }
        }
        if (listAdapter != null) {
            listAdapter.setData(rows);
        }
        finishLoading(rows.isEmpty());
    }

    @Override
    public void handleLeaderDetail(LeaderDetailBean leader) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, leader.getName(), leader.getUrl()))
                .navigation(getContext());
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void finishLoading(boolean empty) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (emptyLayout != null) {
            emptyLayout.setErrorType(empty ? EmptyLayout.NO_CONTENT : EmptyLayout.HIDE_LAYOUT);
        }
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
