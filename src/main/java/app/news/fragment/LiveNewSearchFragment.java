/*
 * Shows live search results for the keyword passed under "searchKey". The base list class drives
 * paging through requestNewsList, which builds LiveNewSearchListParams and sends them to the
 * presenter. Results return through handleLiveResult, which fills or extends the adapter. When a
 * keyword is present, showNoContent switches to the search-specific empty view.
 */
package app.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.LjLiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import app.support.NavigationHelper;
import app.permission.BaseNewsListFragment;
import app.news.adapter.LiveNewListAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import lj.AppFlavorConfig;

import java.util.List;

/**
 * 直播新版本 搜索结果页
 */
@Route(path = "/news/LiveNewSearchFragment")
public class LiveNewSearchFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {
    /**
     * Set in initBundle before super.initBundle runs, so it is already available for any base work
     * that follows; it is null when the bundle lacks the key.
     */
    public String searchKey;
    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewListAdapter();
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        // Unlike the sibling fragments, this stores the presenter. initData then creates one only
        // when none was given, and calls start only on the one it creates.
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Every error leads to the empty view, which is the search-specific view when a keyword is
        // set.
        showNoContent();
    }


    @Override
    public void handleLiveResult(NewsContentResult2 liveNewResult) {
        // A null result (a failed request) shows the empty view on refresh only, so a failed load
        // more keeps the rows, and stops the refresh indicator before returning.
        if (liveNewResult == null) {
            if (isRefresh) {
                showNoContent();
            }
            finishRefreshLayout();
            return;
        }
        List<LiveNewBean> newsObjects = liveNewResult.getList();
        // On refresh, a non-empty page replaces the rows through adapter.setList. On load more, a
        // non-empty page goes to adapter.addData and an empty page only stops the indicator.
        if (isRefresh) {
            if (newsObjects == null || newsObjects.isEmpty()) {
                showNoContent();
            } else {
                adapter.setList(newsObjects);
            }
            finishRefreshLayout();
        } else {
            if (newsObjects != null && !newsObjects.isEmpty()) {
                adapter.addData(newsObjects);
            }
            finishRefreshLayout();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            if (AppFlavorConfig.isAlternateFlavor()) {
                presenter = new LjLiveNewAppointmentPresenter(context, this, this);
            } else {
                presenter = new LiveNewAppointmentPresenter(context, this, this);
            }
            presenter.start();
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // Built fresh for each request from the current pageNum, pageSize and keyword, after the
        // base requestNewsList has run.
        LiveNewSearchListParams params = new LiveNewSearchListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        presenter.requestSearchLiveList(params);
    }

    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        LiveNewBean data = (LiveNewBean) adapter.getItem(position);
        NavigationHelper.openLiveNew(context, data);
    }

    @Override
    public void showNoContent() {
        // Without a keyword the base empty view is used. With one, the scroll container is made
        // visible and the empty view is set to error type 7.
        if (TextUtils.isEmpty(searchKey)) {
            super.showNoContent();
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps a second destroy call, or one before initData, from failing.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
