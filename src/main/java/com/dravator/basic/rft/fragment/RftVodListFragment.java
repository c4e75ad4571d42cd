/*
 * Shows a two-column grid of programs for a channel, paged through ProgramVodDetailPresenter, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. onCreateView binds the views, then
 * loadData reads the arguments, builds the grid and adapter in setupViews, and requests page
 * pageIndex. handleVodProgramList merges each result and decides whether load-more stays enabled
 * by comparing the loaded count with the server total. Tapping a program opens a detail screen
 * chosen from rtfType and the radio VOD style, and builds an AddCountEvent for it.
 */
package com.dravator.basic.rft.fragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bh.CommentDialogHelper;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;

import app.support.NavigationHelper;

import rftadapter.ProgramListAdapter;

import lj.AppFlavorConfig;

import app.permission.BaseFragment2;

import org.greenrobot.eventbus.EventBus;

import ralreno.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/rft/RftVodListFragment")
public class RftVodListFragment extends BaseFragment2 implements ProgramVodDetailWrapper.View {


    public String channelId;
    public ProgramVodDetailWrapper.Presenter presenter;
    /**
     * The "channelId" and "RTFType" extras set here are what loadData reads back.
     */
    public static RftVodListFragment newInstance(String channelId, int rtfType) {
        return (RftVodListFragment) ARouter.getInstance().build("/rft/RftVodListFragment")
                .withString("channelId", channelId)
                .withInt("RTFType",rtfType)
                .navigation();
    }

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.emptyView)
    public EmptyLayout emptyView;


    public ProgramListAdapter adapter;
    public Unbinder unbinder;


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Errors that arrive before the views are bound or the adapter is built are dropped.
        if (emptyView == null || adapter == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageIndex > 1) {
            pageIndex--;
        }
        // With nothing loaded, the empty view takes type 9. With items already shown, they stay
        // and only a toast of message followed by code appears.
        if (adapter.getDataList().size() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }

        ToastHelper.show(message + code);
    }

    @Override
    public void handleVodProgramList(ProgramListResult bean) {
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        // The first argument is true only when pageIndex is 1, so a refresh and a load-more are
        // handed to setData differently.
        adapter.setData(pageIndex == 1, bean.getList());
        if (adapter.getItemCount() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        }
        // Load-more is turned off once the adapter holds at least the total: 10 items against a
        // total of 10 disables it, while 10 against 30 keeps it on.
        if (adapter.getItemCount() >= bean.getTotal()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Static entry used by the empty view's click handler to re-request the current pageIndex.
     */
    public static void reload(RftVodListFragment rftVodListFragment) {
        rftVodListFragment.requestList();
    }

    private void onItemClick(int position, Object itemData, View converView) {
        ProgramBean dataBean = (ProgramBean) itemData;
        Bundle bundle = new Bundle();
        // For radio (rtfType 2) with radio VOD style 1, the whole bean is passed as a parcelable;
        // every other case passes individual fields to the path that AppFlavorConfig picks for
        // rtfType.
        if (rtfType == 2 && AppThemeInstance.getInstance().getRadioVodStyle() == 1) {
            bundle.putParcelable("KEY_DATA", dataBean);
            NavigationHelper.navigate("/rft/RftRadioVodDetailActivity", bundle);
        } else {
            bundle.putString("channelId", dataBean.getChannelId());
            bundle.putString("programId", dataBean.getId());
            bundle.putString("programCover", dataBean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", dataBean.getProgramName());
            bundle.putString("share_url", dataBean.getShareUrl());
            bundle.putString("roomId", dataBean.getRoomId());
            bundle.putInt("chatRoomType", dataBean.getChatRoomType());
            bundle.putInt("chatType", dataBean.getChatType());
            bundle.putString("roomId", dataBean.getRoomId());
            bundle.putInt("chatRoomType", dataBean.getChatRoomType());
            bundle.putInt("chatType", dataBean.getChatType());
            NavigationHelper.navigate(AppFlavorConfig.getProgramDetailPath(rtfType), bundle);
        }
        // The count event is built after navigation for both branches: code 26 when rtfType is 2,
        // otherwise 27.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(dataBean.getId(), 26, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(dataBean.getId(), 27, 0));
        }
    }

    public int rtfType;
    /**
     * Needs presenter, which loadData creates, and channelId already read from the arguments.
     */
    public final void requestList() {
        ProgramListParams params = new ProgramListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        params.setChannelId(channelId) ;
        presenter.requestVodProgramList(params);
    }


    public final void setupViews() {
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation applies to a
        // two-span grid; spacing is 8dp and 12dp converted to pixels.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) CommentDialogHelper.dp2px(hostContext, 8.0F), (int) CommentDialogHelper.dp2px(hostContext, 12.0F)));
        adapter = new ProgramListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        // Routes adapter clicks to the private onItemClick, which casts itemData to ProgramBean.
        adapter.setOnItemClickListener((position, itemData, converView) -> RftVodListFragment.this.onItemClick(position, itemData, converView));
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state, type 2, before retrying with the same page and channel.
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                reload(RftVodListFragment.this);
            }
        });
    }

    /**
     * Runs from onCreateView, so each new view gets a fresh adapter and decoration while the
     * presenter is kept across views.
     */
    public void loadData() {
        if (presenter == null) {
            presenter = new ProgramVodDetailPresenter(getContext(), this);
        }
        // getArguments must be non-null here, as it is when the fragment is built through
        // newInstance.
        channelId=getArguments().getString("channelId");
        rtfType = getArguments().getInt("RTFType", 1);
        setupViews();

        pageIndex = 1;
        requestList();
    }

    public void loadMore() {
        pageIndex++;
        requestList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before loadData, because setupViews uses the bound recyclerView,
        // refreshLayout and emptyView.
        View contentView = inflater.inflate(R.layout.fragment_rft_vod_list, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        loadData();
        return contentView;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings created in onCreateView; the bound fields are not used after this.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onRefreshData() {
        // Resets to page 1 so the next response is treated as a first page by setData and the
        // total check.
        pageIndex = 1;
        refreshLayout.resetNoMoreData();
        requestList();
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult bean) {

    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean bean) {

    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the adapter when no RecyclerView observes it, which only happens once the
        // view exists and the adapter has been detached.
        if(adapter!=null&&!adapter.hasObservers()&&recyclerView!=null){
            recyclerView.setAdapter(adapter);
        }
    }

}
