/*
 * Shows the user's entries as a paged list with pull-to-refresh and load-more. initView2 sets up
 * the toolbar and list, sets the empty view to type 2 and requests the current page. Refresh asks
 * for page 1 and load-more asks for pageNum + 1. handleEntryListResult takes pageNum from the
 * server, replaces or appends rows and updates the no-more footer. Tapping a row opens that
 * entry's URL through RedirectNavigator.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import utils.AppContext;
import bh.DarkModeHelper;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.user.EntryListPresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import com.dravator.basic.me.R2;

import java.util.List;

import auth.redirect.RedirectNavigator;
import app.support.NavigationHelper;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;
import news.reporter.EntryListAdapter;

/**
 * function:我的报名
 */
@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {

    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    public LRecyclerViewAdapter wrapperAdapter;
    public EntryListAdapter listAdapter;
    public CloudEntryListParams listParams;

    /**
     * Lets the anonymous item-click listener reach the activity's context field.
     */
    public static Context getActivityContext(MyEntryActivity activity) {
        return activity.context;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);

        initToolbar();
        initRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestEntryPage(pageNum);

    }

    public final void initRecyclerView() {
        // The divider color follows dark mode. The R class imported here is the core module's, so
        // layout and view ids from this module are fully qualified elsewhere.
        int divideColor = DarkModeHelper.getInstance().isDarkMode() ? activity.getResources().getColor(R.color.color_313136) : activity.getResources().getColor(R.color.theme_small_bg_color);

        DividerDecoration build = new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(divideColor)
                .build();
        recyclerView.addItemDecoration(build);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading),getString(com.dravator.basic.common.R.string.list_footer_end),getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // The list adapter is created only once and reused if this method runs again. It is
        // wrapped in a LRecyclerViewAdapter for the LRecyclerView.
        if (listAdapter == null) {
            listAdapter = new EntryListAdapter(this);
            listAdapter.setExpanded(true);
        }
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::pullRefresh);
        listAdapter.setOnItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void itemClick(int position, Object object, View view) {
                // Rows are assumed to be CloudEntryDetailResult items. The row's URL is handed to
                // RedirectNavigator with the activity's context.
                CloudEntryDetailResult detailResult = (CloudEntryDetailResult) object;
                if (!RedirectNavigator.handleClientUrl(getActivityContext(MyEntryActivity.this), detailResult.getUrl())) {
                    NavigationHelper.openWebInNewWindow(MyEntryActivity.this, detailResult.getUrl(), null);
                }
            }
        });
    }
    private void loadMore() {
        loadNextPage();
    }

    private void pullRefresh() {
        reloadFirstPage();
    }



    public final void loadNextPage() {
        // The next page is based on the pageNum last confirmed by the server, so a failed request
        // does not advance it. With page 2 loaded, load-more asks for 3; if that fails, the next
        // attempt asks for 3 again.
        requestEntryPage(pageNum + 1);
    }

    public final void reloadFirstPage() {
        // pageNum is reset before the request, so a load-more fired before the reply arrives also
        // asks for page 2.
        pageNum = 1;
        requestEntryPage(1);
    }

    public final void requestEntryPage(int pageNum) {
        // The parameter object is created lazily and reused, and only its page number and size
        // change between requests.
        if (listParams == null) {
            listParams = new CloudEntryListParams();
        }
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        presenter.requestEntryList(listParams);
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.me.R.layout.activity_my_collect;
    }

    @Override
    public void handleEntryListResult(CloudEntryListResult entryListResult) {

        // Only status 200 is handled. Any other status leaves the rows, the empty view and the
        // refresh indicator as they were.
        if (entryListResult.status ==200){
            List<CloudEntryDetailResult> moreDatas = entryListResult.getList();
            // The server's page number decides the update mode: page 1 replaces the rows and later
            // pages append. For example, with 3 pages in total, a reply for page 3 sets no-more to
            // true.
            pageNum = entryListResult.getPageNum();
            listAdapter.updateData(pageNum == 1, moreDatas);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, entryListResult.getPages());
            recyclerView.setNoMore(pageNum >= entryListResult.getPages());
            // The empty view switches to type 9 only when the merged list ends up with no rows.
            if (listAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            }
        }


    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // The empty view changes only when nothing is displayed. If rows exist, they stay and only
        // the toast appears.
        if (listAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        recyclerView.refreshComplete(pageSize);
        ToastHelper.show(message);
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");
        leftBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.dravator.basic.me.R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        this.presenter = (EntryListPresenter) presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
