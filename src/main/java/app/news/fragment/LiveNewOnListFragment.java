/*
 * Shows currently live items as a single-column list with dividers. The list can be seeded from
 * the bundle key "liveOnList", which skips the first request. Otherwise the presenter is asked for
 * pages, and handleLiveResult hands them to handleLiveList. handleLiveList replaces the rows on
 * refresh and passes them to adapter.addData on load more. An empty refresh clears the rows and shows
 * the no-content view.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.LjLiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;

import app.support.NavigationHelper;
import app.permission.BaseNewsListFragment;
import app.news.adapter.LiveNewListAdapter;

import lj.AppFlavorConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播专用列表
 */
@Route(path = "/news/fragment/LiveNewOnListFragment")
public class LiveNewOnListFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {

    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * Used only once, in initData, as the first page when it is non-empty.
     */
    public List<LiveNewBean> liveList;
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
        return new LiveNewListAdapter();
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {

    }

    @Override
    public void handleLiveResult(NewsContentResult2 liveNewResult) {
        finishRefreshLayout();
        if (liveNewResult != null) {
            handleLiveList(liveNewResult.getList());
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
        if (AppFlavorConfig.isAlternateFlavor()) {
            presenter = new LjLiveNewAppointmentPresenter(context, this, this);
        } else {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
        }
        // A non-empty seed list is shown directly and no request is made at start. Later refresh
        // and load-more calls still fetch from the presenter.
        if (liveList == null || liveList.isEmpty()) {
            loadLiveList();
        } else {
            handleLiveList(liveList);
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

        LiveNewBean data = (LiveNewBean) adapter.getItem(position);
        NavigationHelper.openLiveNew(context, data);
    }

    /**
     * Hides the empty layout and stops refresh first on every path. For example, a first page of
     * 10 items goes to adapter.setList. A later page with 0 items on load more changes nothing, and the
     * same 0 items on refresh clear the list and show no content.
     */
    public void handleLiveList(List<LiveNewBean> newsObjects) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (newsObjects == null || newsObjects.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                // The count is checked after replacing the rows, so the no-content view appears
                // only when the adapter shows nothing at all.
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            if (isRefresh) {
                adapter.setList(newsObjects);
            } else {
                adapter.addData(newsObjects);
            }
        }
    }

    public final void loadLiveList() {
        // The same fixed arguments 2 and 2 are sent for refresh and load more; only pageNum and
        // pageSize vary.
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
