/*
 * Lists live items for one media id, page by page, through an XcWrapper presenter. loadData
 * creates the presenter, reads mediaId and type from the arguments and shows a loading state, then
 * requests page 1. handleXcList replaces the data on page 1, appends it on later pages and
 * advances pageNum. It also switches between the nested scroll view for empty and error states and
 * the refresh layout for content.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.subscribe.XcListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;
import com.dravator.basic.subscribe.R;

import news.reporter.BaseAdapter2;

import adapters.XcLiveAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends BaseLRecyclerViewFragment implements XcWrapper.View {

    public String mediaId;
    public XcWrapper.Presenter presenter;
    public NestedScrollView nestedScrollView;
    public int type;

    public static XCLiveFragment newsInstance(String mediaId, int type) {
        XCLiveFragment fragment = new XCLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * With an empty mediaId the view only shows the loading state and sends no request.
     */
    private void onRetryClick(View view) {
        setLoadingState();
        if (!TextUtils.isEmpty(mediaId)) {
            onRefresh();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Requests the current pageNum, so after a failed load-more the same page is fetched again
     * rather than starting over.
     */
    private void retryLoad() {
        requestData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void loadData() {
        // A new presenter is made on every loadData call; onDestroyView releases it.
        presenter = new XcListPresenter(context, this);
        presenter.start();

        if (nestedScrollView != null) {
            nestedScrollView.setOnClickListener(this::onRetryClick);
        }

        if (getArguments() != null) {
            mediaId = getArguments().getString("mediaId");
            type = getArguments().getInt("type");
            // While the first page loads, the nested scroll view with its loading state replaces
            // the list.
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            setLoadingState();

        } else {
            showLoadingView();
        }
        recyclerView.removeItemDecoration(itemDecoration);
        onRefresh();
    }


    public void setLoadingState() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public BaseAdapter2 createAdapter() {
        return new XcLiveAdapter(context);
    }

    /**
     * Resets to page 1 so the next result replaces the adapter's data instead of appending to it.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        requestXcLiveList();
    }

    /**
     * pageNum is the page to fetch; it is advanced only in handleXcList after a success.
     */
    public final void requestXcLiveList() {
        XcLiveListParams params = new XcLiveListParams();
        params.pageNum = pageNum;
        params.setMediaId(mediaId);
        presenter.requestXcList(params);
    }

    @Override
    public void requestData() {
        requestXcLiveList();
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int errorNo, String strMsg) {
        recyclerView.refreshComplete(mPageSize);
        // With nothing loaded, the error shows in the nested scroll view; otherwise the list stays
        // visible and retryLoad becomes the network-error retry.
        if (adapter.getItemCount() <= 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showError(strMsg);
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(this::retryLoad);
        }

    }


    @Override
    public void setPresenter(XcWrapper.Presenter presenter) {
    }

    @Override
    public void handleXcList(XcLiveBean xcLiveBean) {

        // Example: with pages 3, page 1 replaces the data, sets no-more false and moves pageNum to
        // 2; page 3 appends, sets no-more true and moves pageNum to 4.
        recyclerView.setNoMore(pageNum >= xcLiveBean.getPages());
        recyclerView.refreshComplete(mPageSize);
        adapter.setData(pageNum == 1, xcLiveBean.getList());
        pageNum++;
        if (adapter.getItemCount() > 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void initView() {
        // The view is looked up before the base initView; it stays null if the layout lacks the
        // id, which is why every use is null-checked.
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initView();
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        XcLiveBean xcLiveBean = (XcLiveBean) item;
        if (xcLiveBean.getCastState() != 0) {
            xcLiveBean.getCastState();
        }
        // Posts a count event carrying the item's content id for listeners elsewhere.
        EventBus.getDefault().post(new AddCountEvent(xcLiveBean.getContentId(), 18, 0));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed and nulled so the view cannot reach it after teardown.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


}
