/*
 * Shows short-video search results in a two-column grid with pull-to-refresh and load-more,
 * fetching each page through a SearchNewsFragmentWrapper presenter. loadData copies the channel
 * id, alias and search key out of the arguments, then getData builds a request from those fields
 * plus the inherited pageNum and pageSize. The presenter answers through
 * handleChannelAllContentsResult or handleError. A refresh resets pageNum to 1, and load-more
 * advances pageNum and calls getData. A detach listener pauses a playing inline video once
 * its cell scrolls out of the list, and a tap opens the full short-video list at the tapped item.
 */
package com.dravator.basic.main.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import app.support.NavigationHelper;
import app.support.ListDecorations;
import com.dravator.basic.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;
import news.reporter.NewsVideoAdapter;

import ui.VideoPlayerManager;

public class SearchNewsShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;
    public String channelId;
    /**
     * Holds only the latest non-empty page, because each result clears it before adding.
     */
    public final List<NewsItemBean> newsList = new ArrayList<>();
    public String channelAlias;
    public String searchKey;

    /**
     * Stores json_path and channel_type, but no channel_alias or search_key, so loadData leaves
     * channelAlias and searchKey null and getData sends a null keyword.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String jsonPath, int channelStyleType) {
        SearchNewsShortVideoFragment pagerFragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("json_path", jsonPath);
        args.putInt("channel_type", channelStyleType);
        pagerFragment.setArguments(args);
        return pagerFragment;
    }


    /**
     * These keys match the ones loadData reads, so a fragment built here carries its search key
     * into every request.
     */
    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelAlias,String searchKey) {
        SearchNewsShortVideoFragment pagerFragment = new SearchNewsShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("channel_alias", channelAlias);
        args.putString("search_key", searchKey);
        pagerFragment.setArguments(args);
        return pagerFragment;
    }

    @Override
    public void loadData() {
        // The presenter is created lazily because setPresenter may already have supplied one, and
        // onDestroy nulls it so a later load builds a fresh instance.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or be given arguments some other way.
        channelId = getArguments().getString("channelId");
        channelAlias = getArguments().getString("channel_alias");
        searchKey = getArguments().getString("search_key");

        // Sets the empty layout's state before the request goes out; any successful result
        // switches it to 4.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();

    }


    @Override
    public BaseAdapter2 createAdapter() {
        // Returns the existing adapter when there is one, so initView and any other caller share a
        // single instance.
        if (adapter == null) {
            adapter = new NewsVideoAdapter(context);
        }
        return adapter;
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (adapter == null) {
            adapter = createAdapter();
        }

        adapter.setOnItemClickListener(this);

        // The header wrapper is what the recycler shows, and the result handler checks its header
        // count when deciding whether the list is truly empty.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        itemDecoration = ListDecorations.createDividerConfig(context);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading)
                , getString(R.string.list_footer_end)
                , getString(R.string.list_footer_network_error)
        );
        // Load-more and pull-to-refresh go through private helpers into loadNextPage and
        // onRefresh.
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onPullRefresh);
        emptyLayout.setOnLayoutClickListener(this);
        viewInitialized = true;

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Pauses playback when a playing, non-fullscreen item leaves the list
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                XYVideoPlayer xyVideoPlayer = view.findViewById(R.id.video_view);
                if (xyVideoPlayer != null && !xyVideoPlayer.isIfCurrentIsFullscreen()) {
                    // Also checks the host activity, so a detach never pauses playback while any
                    // player there is fullscreen, not only this item's own player.
                    if (VideoPlayerManager.isFullScreen(getFragmentActivity(SearchNewsShortVideoFragment.this))) {
                        return;
                    }
                    // Pauses only a player that is actually playing, so a detached idle cell
                    // leaves the shared player manager alone.
                    if (xyVideoPlayer.isInPlayingState()) {
                        VideoPlayerManager.pause();
                    }
                }
            }
        });
    }

    public static Activity getFragmentActivity(SearchNewsShortVideoFragment shortVideoFragment) {
        Activity activity = shortVideoFragment.activity;
        return activity;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // Runs for every result, empty or not, and stops the refresh indicator before the data is
        // examined.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        final int pages = result.getTotal() / pageSize;
        final long total = result.getTotal();
        if (result.getList() != null && result.getList().size() > 0) {
            newsList.clear();
            newsList.addAll(result.getList());
            adapter.setData(pageNum == 1, result.getList());
            // Footer switches to the end hint when pageNum equals the server's page count: with 3
            // pages, requesting page 3 marks no more.
            recyclerView.setNoMore(pageNum == result.getPages());
        } else if (adapter.getItemCount() == 0 && headerAdapter.getHeaderViewsCount() <= 0) {
            emptyLayout.setErrorType(17);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back press is consumed only when the player manager leaves fullscreen; otherwise false
        // lets the host handle it.
        if (VideoPlayerManager.backFromFullScreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void itemClick(int position, Object vo, View view) {
        // The adapter's data list must be an ArrayList at runtime, or this cast throws
        // ClassCastException.
        NavigationHelper.openShortVideoList((ArrayList<NewsItemBean>) adapter.getDataList(), position, channelId, channelAlias);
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
    public void onRefresh() {
        // Resets to the first page and re-enables load-more before fetching, so a list that had
        // reached its end can page again.
        pageNum = 1;
        recyclerView.setNoMore(false);
        getData();
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNextPage() {
        pageNum++;
        getData();
    }

    @Override
    public void handleError(boolean isStatusError, String requestName, int code, String msg) {
        // Only errors whose request name matches RequestNewsListResultLogic's class name, ignoring
        // case, reach the base handler; isStatusError is not used.
        if (!RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestName)) {
            return;
        }
        super.handleError(code, msg);
    }

    public void onLoadMore() {
        loadNextPage();
    }

    private void onPullRefresh() {
        onRefresh();
    }


    /**
     * Needs a non-null presenter, so loadData or setPresenter must run before any refresh or
     * load-more calls this.
     */
    public final void getData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        params.setColor(AppThemeInstance.getInstance().getThemeColor());
        presenter.requestChannelAllContents(params);
    }
}
