/*
 * Shows search results of short "pai" items for a keyword within a media account, in a two-column
 * grid with refresh and paging. Nothing is requested until doSearch supplies a non-empty keyword;
 * loadData only prepares the presenter and the adapter type. The presenter answers in
 * handlePaiList, which fills the adapter and moves pageNum forward. Item taps hand the loaded list
 * and paging state to the short-video screen. An edit icon on an item opens a dialog with its
 * review state and the reviewer's remark.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import util.ClickUtils;

import dialog.LoadingDialogUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;

import support.CacheHolder;

import account.UserInfoHelper;
import com.dravator.basic.common.widget.EmptyLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;

import subscribeadapter.PaiAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索相关拍拍
 *
 */
@Route(path = "/subscribe/fragment/PaiSearchFragment")
public class PaiSearchFragment extends BaseLRecyclerViewFragment implements PaiListWrapper.View,
        BaseAdapter2.ItemViewClickListener {

    public PaiListPresenter presenter;
    public String mediaId;
    public String keyword;
    /**
     * Total from the last response; itemClick passes it on under the "pages" key.
     */
    public int total = 0;


    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {
        // Any Presenter that is not a PaiListPresenter throws ClassCastException here.
        this.presenter = (PaiListPresenter) presenter;
    }

    @Override
    public BaseAdapter2 createAdapter() {
        return new PaiAdapter(hostActivity);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void refreshData() {
        onRefresh();
    }

    private void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public void initViews() {
        initRecyclerView();
        // Item-view clicks are registered after initRecyclerView, because that is where the
        // adapter is created.
        adapter.setItemViewClickListener(this);
    }

    private void onEmptyRetry(View view) {
        // A retry without a keyword does nothing, since there is no search to repeat.
        if (!TextUtils.isEmpty(keyword)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        }
    }

    public final void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        headerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(this::onLoadMoreRequested);
        recyclerView.setOnRefreshListener(this::refreshData);
        emptyLayout.setOnClickListener(this::onEmptyRetry);
    }

    public final void requestPaiList() {
        // No request is sent until loadData has created the presenter. mediaId and keyword go with
        // every page, so load-more stays within the same search.
        if (presenter != null) {
            GetMyPaipaiParams params = new GetMyPaipaiParams();
            params.setPageNum(pageNum);
            params.setMediaId(mediaId);
            params.setKeyword(keyword);
            presenter.requestMyPaiList(params);
        }
    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        requestPaiList();
    }

    public void doSearch(String keyword, String mediaId) {
        this.mediaId = mediaId;
        this.keyword = keyword;
        ((PaiAdapter) adapter).setKeyword(keyword);

        if (!TextUtils.isEmpty(this.keyword)) {
            onRefresh();
        }
    }

    @Override
    public void loadNextPage() {
        requestPaiList();
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String message) {
        recyclerView.refreshComplete(pageSize);
        showErrorLayout();
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        UserInfoHelper.saveUserInfo(this, userInfoBean);
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse mediaIdCreateResponse) {

    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        LoadingDialogUtils.dismiss();
        // Kept for itemClick to pass to the next screen.
        total = result.getTotal();
        emptyLayout.showContent();
        // Page 1 replaces the rows, later pages append.
        adapter.updateData(pageNum == 1, result.getList());
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(pageNum >= result.getPages());
        // pageNum advances only when the adapter holds rows, so after an empty first page the next
        // request is again page 1.
        if (adapter.getDataList().size() <= 0) {
            showEmptyLayout();
        } else {
            pageNum++;
        }
    }

    @Override
    public void itemClick(int position, Object object, View viewHolder) {
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean item = (NewsItemBean) object;
        Bundle bundle = new Bundle();
        // The whole loaded list goes through CacheHolder rather than the bundle. pageNum - 1 is
        // the last page loaded, because handlePaiList already advanced it: after two pages pageNum
        // is 3 and page_num is 2.
        CacheHolder.INSTANCE.setList(adapter.getDataList());
        bundle.putInt("page_num", pageNum - 1);
        bundle.putInt("pages", total);
        bundle.putInt("mPosition", position);
        // 209 is the same value loadData sets on the adapter.
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        MediaShortVideoListActivity.startAction(hostActivity, bundle);
        // Posted after the screen starts, with the opened item's id and content type.
        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), item.getContentType(), 0));
    }

    @Override
    public void loadData() {
        // Error type 18 is set before any search runs, so the empty layout starts in that state.
        emptyLayout.setErrorType(EmptyLayout.NO_SEARCH_HISTORY);
        if (presenter == null) {
            presenter = new PaiListPresenter(hostActivity, this);
        }
        ((PaiAdapter) adapter).setType(209);
        presenter.start();
    }

    @Override
    public void itemViewClick(BaseAdapter2 viewAdapter, View viewHolder, int position) {
        NewsItemBean bean = (NewsItemBean) adapter.getItem(position);
        if (viewHolder.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            // State 2 titles the dialog as not yet reviewed and any other state as not passed; the
            // body is the review remark.
            if (bean.getMediaBean().getState() == 2) {
                builder.setTitle(getResources().getString(R.string.string_state_un_reviewed));
            } else {
                builder.setTitle(getResources().getString(R.string.string_state_not_pass));
            }
            builder.setContent(bean.getMediaBean().getAuditMind());
            PromptDialogFragment.newInstance(builder).showDialog(getChildFragmentManager());
        }
    }
}
