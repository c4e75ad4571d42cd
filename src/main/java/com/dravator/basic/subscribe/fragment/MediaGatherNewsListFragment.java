/*
 * Shows one media account's articles grouped by date in a two-column grid, with pull-to-refresh
 * and paging. initViews reads the mediaId argument and wires the list, loadData creates the
 * presenter and requests page pageNum, and the presenter answers through handleContentGatherList
 * or handleError. Each date group is flattened into a header row followed by its articles, each
 * tagged with a position code the adapter can use to draw the group. pageNum is shared state:
 * onRefresh resets it to 1, a non-empty response increments it, and requestGatherList sends its
 * current value. Praise changes posted on the event bus are copied into matching rows on the main
 * thread.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGatherBean;
import com.dravator.basic.dao.presenter.subscribe.MediaGatherNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaGatherNewsListWrapper;
import com.dravator.basic.subscribe.R;

import app.support.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.SmallPicAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * 媒体稿件集锦
 */
public class MediaGatherNewsListFragment extends BaseLRecyclerViewFragment implements MediaGatherNewsListWrapper.View {

    public MediaGatherNewsListWrapper.Presenter presenter;

    public String mediaId;

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * Stores the media id under the "mediaId" argument key, which initViews reads back.
     */
    public static MediaGatherNewsListFragment newInstance(String mediaId) {
        MediaGatherNewsListFragment fragment = new MediaGatherNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleContentGatherList(MediaContentListGatherResult result) {
        hideLoading();
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(pageNum >= result.getPages());
        // Raw list because it mixes header rows and article rows, all built as NewsItemBean.
        List newsItemBeanList = new ArrayList<>();
        if (result.getData() != null && result.getData().size() > 0) {
            List<MediaGatherBean> list = result.getData();
            // On the first page the old rows are dropped before new ones are added, so a refresh
            // replaces rather than appends.
            if (pageNum == 1) {
                adapter.clearData();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MediaGatherBean bean = list.get(i);
                    // Header row: a NewsItemBean with content type 1, position 0 and the group's
                    // datetime as both its id and creation time.
                    NewsItemBean newsHeaderBean = new NewsItemBean();
                    MediaBean header = new MediaBean();
                    header.setCreatetime(bean.getDatetime());
                    header.setPosition(0);
                    newsHeaderBean.setMediaBean(header);
                    newsHeaderBean.setContentType(1);
                    newsHeaderBean.setId(bean.getDatetime());
                    newsItemBeanList.add(newsHeaderBean);
                    for (int j = 0; j < bean.getList().size(); j++) {
                        NewsItemBean newsItemBean = new NewsItemBean();
                        MediaBean mediaBean = bean.getList().get(j).getData();
                        // Position codes inside a group: a single article gets 4; otherwise the
                        // first gets 1, the last 3 and the rest 2, so a group of three gives 1, 2,
                        // 3 and a group of four gives 1, 2, 2, 3.
                        if (bean.getList().size() == 1) {
                            mediaBean.setPosition(4);
                        } else if (j == 0) {
                            mediaBean.setPosition(1);
                        } else if (j == bean.getList().size() - 1) {
                            mediaBean.setPosition(3);
                        } else {
                            mediaBean.setPosition(2);
                        }
                        newsItemBean.setId(mediaBean.getId());
                        newsItemBean.setContentType(mediaBean.getContentType());
                        newsItemBean.setMediaBean(mediaBean);
                        newsItemBeanList.add(newsItemBean);
                    }
                }
                // True replaces the adapter contents, false appends this page after the existing
                // rows.
                adapter.updateData(pageNum == 1, newsItemBeanList);
            }
            // The next request asks for the following page; an empty response leaves pageNum
            // unchanged.
            pageNum++;
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setNoMore(pageNum > result.getPages());
        } else {
            // The empty state appears only when nothing is listed yet, so a blank later page keeps
            // earlier rows visible.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        // Scans every row for the event's content id and copies praise state and count only when
        // the state differs; the matching row is redrawn either way. Header rows also carry a
        // MediaBean, so they are compared like articles.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MediaBean item = ((NewsItemBean) adapter.getItem(i)).getMediaBean();
            if (item == null) {
                return;
            }
            if (TextUtils.equals(item.getId(), event.getId())) {
                if (item.getIsPraise() != event.getPraiseState()) {
                    item.setIsPraise(event.getPraiseState());
                    item.setPraiseCount(event.getPraiseCount());
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String message) {
        recyclerView.refreshComplete(pageSize);
        // The error view is shown only when no rows exist, so a failed load-more keeps the current
        // list on screen.
        if (adapter.getDataList().size() == 0) {
            showErrorLayout();
        }
    }

    @Override
    public void itemClick(int position, Object object, View viewHolder) {
        NewsItemBean newsItemBean = (NewsItemBean) object;
        NavigationHelper.openItem(context, newsItemBean);
    }


    @Override
    public void hideLoading() {
        if (emptyLayout != null) {
            emptyLayout.showContent();
        }
    }

    /**
     * Pull-to-refresh callback; restarts from page 1.
     */
    private void refreshData() {
        onRefresh();
    }

    /**
     * Load-more callback; requests the current pageNum, which already points past the last loaded
     * page.
     */
    private void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public BaseAdapter2 createAdapter() {
        // Reuses an existing adapter so repeated calls return the instance that holds the rows.
        if (adapter == null) {
            adapter = new SmallPicAdapter(context);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        if (emptyLayout != null) {
            // Tapping the empty layout retries through onEmptyRetry.
            emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        }
        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(context, this);
        }
        requestGatherList();
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        // Requires the argument bundle set by newInstance; the id is in place before loadData
        // sends the first request.
        mediaId = getArguments().getString("mediaId");
        initRecyclerView();
    }

    private void onEmptyRetry(View view) {
        // Switches the empty layout to error type 2, then reloads from page 1.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    public final void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        // The adapter is wrapped before being attached, so the list shows the wrapper rather than
        // the item adapter directly.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(this::onLoadMoreRequested);
        recyclerView.setOnRefreshListener(this::refreshData);
    }

    public final void requestGatherList() {
        // Creates the presenter if a request arrives before loadData has made one.
        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(context, this);
        }
        MediaGatherListParams param = new MediaGatherListParams();
        param.setMediaId(mediaId);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        presenter.requestContentGatherList(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is destroyed and cleared, so any later request builds a new one.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestGatherList();
    }

    @Override
    public void loadNextPage() {
        requestGatherList();
    }

    @Override
    public void setPresenter(MediaGatherNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
