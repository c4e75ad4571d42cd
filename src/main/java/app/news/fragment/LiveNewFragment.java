/*
 * Shows live items in a two-column grid whose first row can be a full-width header built from
 * grouped live data. onLazyLoadResume shows the loading state and calls loadLiveList, which asks
 * the presenter for the grouped data on refresh and for a plain page on load more. The presenter
 * answers through handleLiveMergeResult or handleLiveResult. The presenter is created in initData
 * and released in onDestroy. The optional channel from the bundle is copied onto clicked items and
 * used for enter and leave statistics on resume and pause.
 */
package app.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.LjLiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LJLiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.support.NavigationHelper;
import app.permission.BaseListFragment;
import app.news.adapter.LiveNewAdapter;

import bh.CommentDialogHelper;
import decoration.SpacingItemDecoration;
import lj.AppFlavorConfig;
import statistics.StatisticsManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 直播新版本 列表fragment
 */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewFragment extends BaseListFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {

    /**
     * Chosen by flavor in initData and set to null in onDestroy, so loadLiveList relies on
     * initData having run first.
     */
    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * Built on the first grouped result and kept afterwards, so later results update the same
     * header instead of creating a new one.
     */
    public LJLiveFragmentRecycleViewHeader headerView;
    /**
     * Null when the bundle has no "channel"; every use checks for null, so clicks and statistics
     * then go ahead without channel data.
     */
    public ChannelBean channel;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Converts 12dp to pixels for the current screen density, for example 36px at density 3.
        int freshMargin = (int) CommentDialogHelper.dpToPx(context, 12f);
        SpacingItemDecoration decoration = new SpacingItemDecoration(freshMargin, true);
        // One header and no footer match the adapter layout built in handleLiveMergeResult, where
        // at most one header view is added.
        decoration.setHeaderCount(1);
        decoration.setFooterCount(0);
        return decoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // With two spans each ordinary item takes one, so items pair up per row. Position 0 takes
        // both spans only while adapter.getHeaderLayoutCount() is nonzero; otherwise the first item is an ordinary
        // half-width cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // the header row spans both columns
            @Override
            public int getSpanSize(int position) {
                if (position == 0 && adapter.getHeaderLayoutCount() != 0) {
                    return 2;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAdapter();
    }

    public final void loadLiveList() {
        // isRefresh picks the request: the grouped request for pageNum on refresh, otherwise a
        // paged request with pageSize and the fixed arguments 3 and 2.
        if (isRefresh) {
            presenter.requestLiveListByState(pageNum);
        } else {
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Absent key gives null, which every later use of channel tolerates.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both implementations take the same arguments, so the rest of the fragment uses only the
        // LiveNewAppointWrapper.Presenter interface.
        if (AppFlavorConfig.isAlternateFlavor()) {
            presenter = new LjLiveNewAppointmentPresenter(context, this, this);
        } else {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {

    }

    //点击事件的处理
    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every adapter item is a LiveNewBean. The channel id and name are
        // written onto that item before navigation, so the opened page receives them with the
        // data.
        LiveNewBean data = (LiveNewBean) adapter.getItem(position);
        if (channel != null) {
            data.setChannelId(channel.getId());
            data.setChannelName(channel.getName());
        }
        NavigationHelper.openLiveNew(context, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData or a second destroy call.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void handleLiveResult(NewsContentResult2 liveNewResult) {
        // Finished first so the refresh indicator stops even for a null result; a null result also
        // marks that no more data is available.
        finishRefreshLayout();
        if (liveNewResult != null) {
            noMoreData(liveNewResult.noMoreData());
            adapter.addData(liveNewResult.getList());
        } else {
            noMoreData(true);
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Pairs with reportLiveLeave in onPauseLoaded, so each visible stretch reports one enter
        // and one leave.
        reportLiveEnter();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportLiveLeave();
    }

    //直播埋点 进
    public final void reportLiveEnter() {
        if (channel != null) {
            StatisticsManager.getInstance().reportLiveChannel(true, channel.getName());
        }
    }

    //直播埋点 出
    public final void reportLiveLeave() {
        if (channel != null) {
            StatisticsManager.getInstance().reportLiveChannel(false, channel.getName());
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportLiveEnter();
        // The loading state stays until handleLiveMergeResult shows the empty view or hides it.
        emptyLoad.showLoading();
        loadLiveList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load more both go through loadLiveList; which request is sent depends on
        // isRefresh as left by the base call just before.
        loadLiveList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 mergeData) {
        // Called before any early return, so it runs on every path, including an empty result.
        refreshLayout.finishRefresh();
        if (mergeData == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        NewsContentResult2 playback = mergeData.getLivePlaybackResult();
        NewsContentResult2 onList = mergeData.getLiveOnListResult();
        NewsContentResult2 preview = mergeData.getLivePreviewListResult();
        NewsContentResult2 recommend = mergeData.getLiveRecommendResult();
        // A group counts as empty when its result, its list or the list contents are missing. For
        // example, a null playback result plus three empty lists makes all four empty and shows
        // the empty view.
        boolean playbackEmpty = playback == null || playback.getList() == null || playback.getList().isEmpty();
        boolean onListEmpty = onList == null || onList.getList() == null || onList.getList().isEmpty();
        boolean previewEmpty = preview == null || preview.getList() == null || preview.getList().isEmpty();
        boolean recommendEmpty = recommend == null || recommend.getList() == null || recommend.getList().isEmpty();
        if (playbackEmpty && onListEmpty && previewEmpty && recommendEmpty) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        emptyLoad.hide();
        // Only the playback group becomes grid rows. The other groups reach the screen only
        // through the header, which receives the whole mergeData.
        if (!playbackEmpty) {
            noMoreData(playback.noMoreData());
            adapter.setList(playback.getList());
            // In the themed-header flavor, when the theme is not the default header style, a new
            // refresh header tinted with the theme color and white text is installed each time
            // playback rows arrive.
            if (AppFlavorConfig.isThemedHeaderFlavor() && !AppThemeInstance.getInstance().isDefaultHeaderStyle()) {
                int refreshColor = AppThemeInstance.getInstance().getThemeColor();
                SmartRefreshHeaderView headerView = new SmartRefreshHeaderView(context);
                headerView.setAccentColor(refreshColor);
                headerView.setStatusTextColor(Color.WHITE);
                headerView.setProgressColor(Color.WHITE);
                refreshLayout.setRefreshHeader(headerView);
            }

        } else {
            // An empty list is passed so that old rows are cleared when only the non-playback
            // groups have content.
            adapter.setList(new ArrayList<>());
        }
        // When adapter.getHeaderLayout() is non-null and the header exists, only the header data is updated,
        // and the header is not passed to the adapter again.
        if (adapter.getHeaderLayout() != null && headerView != null) {
            headerView.setNewsLiveMergeData(mergeData);
            return;
        }
        // The first time, the header is built with the channel and filled before it is handed to
        // the adapter.
        if (headerView == null) {
            headerView = new LJLiveFragmentRecycleViewHeader(context, channel);
            headerView.setNewsLiveMergeData(mergeData);
        }
        adapter.addHeaderView(headerView);
    }
}
