/*
 * Searches departments by a key from the fragment arguments and lists them with a
 * SearchDeptAdapter that also receives the key. loadDepts sends each page request through MainApi.
 * hideLoading, which is handed to doFinally, then sets the empty layout from the item count. Refresh and
 * load-more both reuse loadDepts. Tapping a row opens a detail page built from the department's
 * date and id.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;

import app.api2.MainApi;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import network.HttpClientManager;

import app.permission.BaseFragment2;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.support.DateUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.LifecycleTransformer;

import io.reactivex.disposables.Disposable;

import state.PageState;

import adapters.SearchDeptAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * 搜索部門
 */
public class SearchDeptFragment extends BaseFragment2 {

    /**
     * Set from the arguments in initData and sent as the keyword on every page request.
     */
    public String searchKey;

    public static SearchDeptFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        SearchDeptFragment fragment = new SearchDeptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SearchDeptAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void handlePageState(PageState state) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            // The adapter gets the key before the first request is sent. Missing arguments mean no
            // request is made.
            this.searchKey = getArguments().getString("search_key");
            ((SearchDeptAdapter) listAdapter).setKeyword(searchKey);
            loadDepts();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After the base handling, an empty list gets error type 3 and a non-empty list gets 4.
        if (listAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        // The background color is applied to rootView here, not to the RecyclerView.
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        SearchDeptBean bean = (SearchDeptBean) adapter.getItem(position);
        // createTime is formatted as yyyy/MM/dd. That date, a base address and the id fill the
        // dept_detail_url string resource to form the page address.
        String dateStr = DateUtils.formatTime(bean.getCreateTime(), "yyyy/MM/dd");
        String url = getString(R.string.dept_detail_url, "https://news.example/", dateStr, bean.getId());
        // The /main/url route is opened with a WebBean holding the department name and that
        // address, and with getHtmlTitle set to true.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(16, bean.getName(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadDepts();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadDepts();
    }


    public final void loadDepts() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword(searchKey);
        params.setPageNum(pageNum);
        // The page size is fixed at 30 instead of coming from the base class.
        params.setPageSize(30);

        HttpClientManager.getInstance().createService(MainApi.class)
                .searchDeptKeyword(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleTransformer.bindFragment(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<SearchDeptBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchBaseListResponse<SearchDeptBean> response) {
                        if (response != null && response.isSuccess()) {
                            if (response.getData() == null) {
                                return;
                            }

                            // On refresh the page's list goes to setList, otherwise to addData. A failed
                            // response or null data leaves the adapter as it was.
                            if (pageNum == 1) {
                                listAdapter.setList(response.getData().getList());
                            } else {
                                listAdapter.addData(response.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
