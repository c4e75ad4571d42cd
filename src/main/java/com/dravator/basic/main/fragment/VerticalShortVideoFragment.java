/*
 * Shows a two-column grid of short videos for one channel, or the user's already-liked videos when
 * the shortVideoType argument is 1, with pull-to-refresh and paged load-more. initView reads the
 * channel and the type from the arguments and wires up the list. onLazyLoadResume then starts the
 * first request through getData, which fills params from the shared pageNum, pageSize, version and
 * pullRefresh fields and hands them to the presenter. The presenter answers through the
 * NewsFragmentWrapper.View callbacks, chiefly handleNewsListResult and handleError, which update
 * the refresh layout, adapter and empty view. Two event subscribers keep the praise state of
 * listed items in step with events posted elsewhere.
 */
package com.dravator.basic.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.support.NavigationHelper;
import app.support.NewsPropertiesUtils;

import handlers.NewsResultHandler;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.ChannelTypeMapper;

import news.reporter.BaseAdapter2;
import news.reporter.NewsVideoAdapter;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import statistics.StatisticsManager;

import org.greenrobot.eventbus.Subscribe;

import ui.VideoPlayerManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The path must match the string newInstance builds, because instances are created through the
 * router rather than a constructor.
 */
@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter> implements NewsFragmentWrapper.View {


    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.emptyView)
    public EmptyLayout emptyView;

    /**
     * Taken from the last list result and sent back as currentTimeMillis on the next channel
     * request; it starts at 0.
     */
    public long version;
    public NewsContentListParams newsListParams;
    public NewsPropertiesParams propertiesParams;
    public AlreadyPraiseVideoListParams praiseParams;
    public ChannelBean channel;
    /**
     * Set by refresh or retry and cleared once a channel request has been sent, so load-more pages
     * after a refresh go out with false.
     */
    public boolean pullRefresh = false;
    /**
     * Read from the arguments. The value 1 switches getData to the liked-videos request, and the
     * value is also passed on to the detail screen.
     */
    public int shortVideoType;
    /**
     * Created in setupRecyclerView; every callback and subscriber below dereferences it.
     */
    public NewsVideoAdapter adapter;


    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Puts the channel under the "channel" key that initView reads. shortVideoType is not set
     * here, so Bundle.getInt returns 0 and the channel list is requested.
     */
    public static VerticalShortVideoFragment newInstance(ChannelBean channel) {
        return (VerticalShortVideoFragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel",channel).navigation();
    }

    /**
     * Restarts from page 1 with pullRefresh set, so the request is treated like a pull-down
     * refresh.
     */
    private void onRetryClick(View view) {
        pullRefresh = true;
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        pageNum = 1;
        getData();
    }

    /**
     * Sends the request for the current pageNum; results come back asynchronously through the View
     * callbacks.
     */
    public final void getData() {
        // shortVideoType 1 lists the videos the user has already liked
        if (shortVideoType == 1){
            // Each params object is created once and reused, so later calls only overwrite its
            // fields.
            if (praiseParams == null) {
                praiseParams = new AlreadyPraiseVideoListParams();
            }
            praiseParams.setPageNum(pageNum);
            praiseParams.setPageSize(pageSize);
            presenter.requestAlreadyPraise(praiseParams);
        }else {
            if (newsListParams == null) {
                newsListParams = new NewsContentListParams();
            }
            // Requires channel, which comes only from the arguments.
            newsListParams.setChannelId(channel.getId());
            newsListParams.setPageNum(pageNum);
            newsListParams.setPageSize(pageSize);
            newsListParams.setJsonPath(channel.getJsonPath());
            newsListParams.setCurrentTimeMillis(version);
            newsListParams.setPullRefresh(pullRefresh);
            presenter.requestNewsListResult(newsListParams);
            pullRefresh = false;
        }
    }

    /**
     * Callbacks from the shared View interface that this screen does not use are left empty.
     */
    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean cardData) {
        NewsResultHandler.handleLeaderCardData(this, cardData);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    @Override
    public void updateStyleCardData(String channelId) {
        NewsResultHandler.updateStyleCardData(this, channelId);
    }

    /**
     * logicName carries the class name of the logic whose request failed and is compared
     * case-insensitively. The empty view switches to error type 9 only on page 1, so items from
     * earlier pages stay in place after a failed load-more.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logicName)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageNum == 1) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            } else {
                pageNum--;
            }
        }
        // A failed properties query only resets the refresh layout and leaves the list untouched.
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(logicName)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        NewsResultHandler.handleChannelListByCode(this, result);
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult result) {
        NewsResultHandler.handleMergeEPGNewsListResult(this, result);
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Returns early when the bound views are not available.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Kept so the next getData sends it back.
        version = result.getVersion();

        if (result.getList() != null && result.getList().size() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The first argument is true only for page 1, which separates a fresh load from an
            // appended page.
            adapter.setData(pageNum == 1, result.getList());
            // Properties for the new items are fetched separately and merged into the adapter when
            // they arrive.
            NewsPropertiesUtils.queryProperties(result.getList(), new Function1<NewsPropertiesResult, Unit>() {
                @Override
                public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                    adapter.updateProperties(newsPropertiesResult);
                    return null;
                }
            });
        } else {
            // For an empty page, error type 9 is set only if the adapter holds nothing. If page 1
            // came back empty while old items remain, setEnableLoadMore(false) is called instead.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            } else if(pageNum == 1){
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Example: with pages 3, the page 3 response calls setEnableLoadMore(false), and a pages value of 0 never
        // does. The total check below does the same once the adapter holds at least the server
        // total, for example 40 items against a total of 40; a total of 0 always triggers it.
        if (pageNum >= result.getPages() && result.getPages() > 0) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (adapter.getItemCount() >= result.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Finds the first item whose media or article id matches the event, copies the praise flag and
     * count, redraws only that row and stops. An item that has a media bean is compared only by
     * media id, never by article id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = adapter.getItems().get(i);
            if (item.getMediaBean() != null) {
                if (TextUtils.equals(event.getId(), item.getMediaBean().getId())) {
                    item.getMediaBean().setIsPraise(event.getIsPraise());
                    item.getMediaBean().setPraiseCount(event.getPraiseCount());
                    adapter.notifyItemChanged(i);
                    break;
                }
            } else if (item.getArticleBean() != null) {
                if (TextUtils.equals(event.getId(), item.getArticleBean().getId())) {
                    item.getArticleBean().setIsPraise(event.getIsPraise());
                    item.getArticleBean().setPraiseCount(event.getPraiseCount());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        // The video player gets first claim on back; returning true means the press was consumed.
        if (VideoPlayerManager.handleBackPressed(getContext())){
            return true;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getItems();
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0){
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    if (list.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        adapter.getItems().get(i).setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    @Override
    public void initView() {
        // Without arguments, channel stays null and shortVideoType stays 0.
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            shortVideoType = getArguments().getInt("shortVideoType");
        }
        if (presenter == null)
            presenter = new NewsFragmentPresenter(context, this);

        setupRecyclerView();

        // A click on the empty view retries from page 1.
        emptyView.setOnLayoutClickListener(this::onRetryClick);
    }

    /**
     * The first visible load reports the page as shown, then requests data.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportResume();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    /**
     * onPauseLoaded and onResumeLoaded pair up page-state reports as visibility changes.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportPause();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportResume();
    }

    /**
     * Must run after the views are bound, because it uses recyclerView and refreshLayout, and
     * before any callback touches adapter.
     */
    public final void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NewsVideoAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new BaseAdapter2.ItemClickListener() {

            @Override
            public void itemClick(int position, Object data, View itemView) {
                ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getItems();
                NewsItemBean item = list.get(position);
                String mChannelId = item.getChannelId();
                String mChannelName = item.getChannelName();
                // Passes the whole current list and the tapped position to the detail screen. The
                // item's own channel id and name are used first, falling back to this fragment's
                // channel when they are empty. The current pageNum and shortVideoType are passed
                // along as well.
                NavigationHelper.openShortVideoDetail(list,
                        position,
                        TextUtils.isEmpty(mChannelId) ? channel.getId() : mChannelId,
                        TextUtils.isEmpty(mChannelName) ? channel.getName() : mChannelName,
                        ChannelTypeMapper.toChannelType(shortVideoType),
                        10,
                        pageNum,shortVideoType
                );
            }
        });




        // Called with true at setup; handleNewsListResult calls setEnableLoadMore(false) when results run out,
        // and a refresh calls setEnableLoadMore(true) again.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum advances before the request, and the response handler compares it
                // against the page count.
                pageNum++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and calls setEnableLoadMore(true), undoing any setEnableLoadMore(false) left from the end of
                // the previous list.
                pageNum = 1;
                pullRefresh = true;
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });

    }

    /**
     * Reports use the channel name, so nothing is reported when there is no channel.
     */
    public final void reportPause(){
        if (channel != null) {
            StatisticsManager.getInstance().reportPageState(false, channel.getName());
        }
    }

    public final void reportResume(){
        if (channel != null) {
            StatisticsManager.getInstance().reportPageState(true, channel.getName());
        }
    }

    /**
     * The cast requires the presenter to be a NewsFragmentPresenter.
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = (NewsFragmentPresenter) presenter;
    }
}
