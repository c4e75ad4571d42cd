/*
 * Shows a paged, two-column staggered grid of short-video items for one style card, fetched from
 * the presenter by channel id, card id and card type. loadData creates the presenter, sets up the
 * grid and requests the current page. Pull-to-refresh resets pageNum to 1 and loadMore increments
 * it; both call getData. Results come back through handleStyleCardContents into
 * handleNewsListResult. styleCardBean is read from the arguments in initRecyclerView, and getData
 * and itemClick both dereference it. Praise counts are kept in step through
 * ShortVideoResultUpdateEvent.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;

import app.support.NavigationHelper;
import com.dravator.basic.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import floatwindow.FloatWindowManager;

import news.reporter.BaseAdapter2;
import news.reporter.NewsVideoAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.VideoPlayerManager;

import handlers.NewsResultHandler;

@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseLRecyclerViewFragment implements NewsFragmentWrapper.View {

    public StyleCardBean styleCardBean;
    public NewsFragmentWrapper.Presenter presenter;

    @Override
    public void itemClick(int position, Object item, View view) {
        // Gives the detail screen the whole loaded list, the tapped position and the current
        // paging state (pageSize, pageNum) with the card's channel and id. The raw double cast
        // relies on getDataList returning an ArrayList of NewsItemBean.
        NavigationHelper.openShortVideoDetail((ArrayList<NewsItemBean>) (ArrayList) adapter.getDataList(), position, styleCardBean.getChannelId(), styleCardBean.getFromChannelName(), false, pageSize, pageNum, 4, styleCardBean.getId());
    }

    @Override
    public void loadData() {
        // A presenter passed in through setPresenter is kept; one is only built here when none was
        // set.
        if (presenter == null)
            presenter = new NewsFragmentPresenter(context, this);
        // The grid layout is set up before the first request so the result has the two-column
        // manager to render into.
        setupRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    public BaseAdapter2 createAdapter() {
        if (adapter == null)
            adapter = new NewsVideoAdapter(context);
        return adapter;
    }

    @Override
    public void initRecyclerView() {
        if (getArguments() != null) {
            // Without arguments styleCardBean stays null, yet getData and itemClick both read it.
            styleCardBean = getArguments().getParcelable("styleCardBean");
        }
        super.initRecyclerView();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when the player leaves full screen; otherwise the host
        // handles it.
        if (VideoPlayerManager.backFromFullScreen(context)) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        // Items are matched by id and only the praise count is copied, at the same index in the
        // adapter list. Example: loaded ids [a, b, c] with event list [c] updates only item 2.
        // Each loaded item is compared with every event item.
        ArrayList<NewsItemBean> newsList = (ArrayList) adapter.getDataList();
        if (null != event.getmNewsList() && event.getmNewsList().size() > 0) {
            for (int i = 0; i < newsList.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (newsList.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        ((NewsItemBean) adapter.getDataList().get(i)).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                    }
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Clears the no-more flag that the last page may have set, so loading more works again
        // after a refresh.
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void loadMore() {
        pageNum++;
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the fragment is no longer visible, all players are released unless the floating
        // window is showing.
        if (!getUserVisibleHint() && !FloatWindowManager.isShowing()) {
            VideoPlayerManager.releaseAll();
        }
    }

    /**
     * Sends whatever pageNum holds, so callers must change pageNum before calling.
     */
    public final void getData() {
        StyleCardContentsParams params = new StyleCardContentsParams();
        params.setChannelId(styleCardBean.getChannelId());
        params.setStyleCardId(styleCardBean.getId());
        params.setStyleCardType(styleCardBean.getCardType());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        presenter.requestStyleCardContents(params);
    }

    public final void setupRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their spans rather than moving them to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Drops the decoration held in itemDecoration before the grid is installed.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setEmptyView(emptyLayout);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String errMsg) {
        // Only errors whose logicName equals the RequestNewsListResultLogic class name (ignoring
        // case) reach the base handler; all others are dropped.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            super.handleError(code, errMsg);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Ends the refresh or load-more indicator for every result, including empty ones.
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        List<NewsItemBean> list = result.getList();

        if (list != null && result.getList().size() > 0) {
            adapter.updateData(pageNum == 1, result.getList());
            // Marks the end when the current page equals the total page count; for example pages =
            // 3 sets it on page 3.
            recyclerView.setNoMore(pageNum == result.getPages());
        } else {
            // Type 9 is shown only when both counts are zero. Otherwise existing items stay
            // visible and nothing more is requested.
            if (adapter.getItemCount() == 0 && lRecyclerViewAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            } else {//当前页没有数据
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateStyleCardData(String id) {
        NewsResultHandler.updateStyleCardData(this, id);
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        NewsResultHandler.handleChannelListByCode(this, result);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean result) {
        NewsResultHandler.handleLeaderCardData(this, result);
    }


    @Override
    public void handleStyleCardContents(NewsContentResult result) {
        // Style-card contents use the same paging and empty handling as a plain news list.
        handleNewsListResult(result);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        NewsResultHandler.handleMergeEPGNewsListResult(this, newsContentResult);
    }
}
