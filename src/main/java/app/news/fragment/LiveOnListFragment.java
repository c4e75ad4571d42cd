/*
 * Shows currently live news items in a single-column list with dividers, using the
 * LiveAppointWrapper presenter and NewsItemBean rows. An optional "liveOnList" list from the
 * bundle is shown at start instead of a first request. handleLiveResult passes pages to the
 * overridden handleNewsList, which runs distinct on each page before replacing or extending the
 * rows. Clicks open the item through the channel route when a channel was given, and through the
 * plain news route otherwise.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;

import app.support.NavigationHelper;
import app.permission.BaseNewsListFragment;
import app.news.adapter.LiveOnListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在直播的列表
 */
@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseNewsListFragment implements LiveAppointWrapper.View {

    public LiveAppointWrapper.Presenter presenter;
    /**
     * Read once in initData; a non-empty list becomes the first page without a request.
     */
    public List<NewsItemBean> liveList;
    public ChannelBean channel;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getRecyclerAdapter() {
        return new LiveOnListAdapter();
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {

    }

    @Override
    public void handleLiveResult(NewsContentResult liveResult) {
        finishRefreshLayout();
        // A null result leaves the current rows as they are; the refresh indicator has already
        // stopped.
        if (liveResult != null) {
            handleNewsList(liveResult.getList());
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            liveList = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // One presenter type for every flavor, unlike the LiveNew fragments, which choose by
        // flavor.
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (liveList == null || liveList.isEmpty()) {
            loadLiveList();
        } else {
            handleNewsList(liveList);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        NewsItemBean data = (NewsItemBean) adapter.getItem(position);

        // Without a channel, the item opens as plain news. With one, the channel id and name go
        // along, and the third argument is null.
        if (channel == null) {
            NavigationHelper.openNews(context, data);
        } else {
            NavigationHelper.openChannelNews(context, data, null, channel.getId(), channel.getName());
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> newsObjects) {
        hideEmptyLayout();
        finishRefreshLayout();
        // An empty refresh clears the rows and shows no content if the adapter is then empty. An
        // empty load-more page changes nothing.
        if (newsObjects == null || newsObjects.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // distinct runs on the incoming list before it reaches the adapter, on both refresh
            // and load more.
            distinct(newsObjects);
            if (isRefresh) {
                adapter.setList(newsObjects);
            } else {
                adapter.addData(newsObjects);
            }
        }

    }

    public final void loadLiveList() {
        // The arguments 2 and 2 are fixed, so only pageNum changes between refresh and load-more
        // requests.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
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
