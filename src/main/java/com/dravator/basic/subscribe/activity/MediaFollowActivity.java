/*
 * Shows the signed-in user's followed media accounts as a paged, pull-to-refresh list, and opens a
 * media detail screen when one is tapped. initView2 builds the toolbar and the list, then requests
 * the first page through the presenter. Refresh, load-more and taps on the empty view all go
 * through fetchFollowMediaList. Results come back in handleFollowMediaList or handleError, which
 * share the pageNum counter with the request side: each successful page advances it, so the next
 * load-more asks for the following page.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.support.ListDecorations;
import app.user.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.FollowMediaListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.dravator.basic.subscribe.R2;

import app.support.NavigationHelper;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import news.reporter.BaseAdapter2;

import media.MediaAdapter;

@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<FollowMediaListPresenter> implements FollowMediaListWrapper.View {
    public DividerDecoration itemDecoration;
    public FollowMediaListPresenter followPresenter;
    /**
     * Holds the loaded items; wrapperAdapter wraps it so the recycler view can add its refresh
     * header and loading footer around these rows.
     */
    public MediaAdapter mediaAdapter;
    public LRecyclerViewAdapter wrapperAdapter;

    @BindView(R2.id.recyclerView)
    public LRecyclerView recyclerView;
    @BindView(R2.id.emptyView)
    public EmptyLayout emptyView;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.title_tv)
    public TextView titleTv;

    @Override
    public int getContentView() {
        return com.dravator.basic.subscribe.R.layout.activity_media_follow;
    }

    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        followPresenter = (FollowMediaListPresenter) presenter;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        // Creates and starts a presenter only if setPresenter has not already supplied one, so a
        // presenter handed in earlier is never replaced.
        if (followPresenter == null) {
            followPresenter = new FollowMediaListPresenter(context, this);
            followPresenter.start();
        }
        // Each request asks for 20 items; handleFollowMediaList compares the returned count with
        // this value to decide whether more pages exist.
        pageSize = 20;

        initToolbar();
        initRecyclerView();

        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnClickListener(this::onEmptyViewClick);

        fetchFollowMediaList();
    }

    public final void initRecyclerView() {
        itemDecoration = ListDecorations.createDividerConfig(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Ties the empty layout to the list; the result callbacks switch its state through
        // setErrorType.
        recyclerView.setEmptyView(emptyView);
        if (mediaAdapter == null) {
            mediaAdapter = new MediaAdapter(context);
        }

        wrapperAdapter = new LRecyclerViewAdapter(mediaAdapter);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which also makes handleFollowMediaList pass true
                // as the first-page flag to appendData.
                pageNum = 1;
                fetchFollowMediaList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current pageNum, which was already advanced past the last
                // page received.
                fetchFollowMediaList();
            }
        });

        mediaAdapter.setItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void itemClick(int position, Object o, View v) {
                // Items are cast to SubscribeBean, so any other item type fails here.
                NavigationHelper.openMediaDetail((SubscribeBean) o);
            }
        });
    }

    /**
     * 加载关注列表
     */
    public final void fetchFollowMediaList() {
        FollowMediaListParams params = new FollowMediaListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // The request is scoped to the current user's id, read again on every call.
        params.setUserId(UserManager.getInstance().getUserId());

        followPresenter.requestFollowMediaList(params);
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Ends the refresh or load-more animation so the list can be refreshed or paged again.
        recyclerView.refreshComplete(pageSize);
        // The error state is shown only when nothing has been loaded yet, so a failed refresh or
        // load-more keeps the rows already on screen.
        if (mediaAdapter != null && mediaAdapter.getDataList().size() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_FOLLOW);
        }
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult data) {
        // Ends the refresh or load-more animation before the new rows go in.
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mediaAdapter.appendData(pageNum == 1, data.getList());
        // A short page ends paging. With pageSize 20, a response of 20 items keeps load-more on
        // and moves pageNum from 1 to 2; a later response of 7 items turns it off and moves
        // pageNum to 3.
        recyclerView.setNoMore(data.getList().size() != pageSize);
        pageNum++;
        // Checked after appending, so an empty first page shows the same state as a failure with
        // no data loaded.
        if (mediaAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_FOLLOW);
        }
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.dravator.basic.subscribe.R.string.my_follow));
        leftBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Retrying from the empty view requests the current pageNum again rather than resetting to
     * page 1.
     */
    private void onEmptyViewClick(View v) {
        fetchFollowMediaList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and clears the reference once the screen is destroyed.
        if (followPresenter != null) {
            followPresenter.destroy();
            followPresenter = null;
        }
    }

    @OnClick(R2.id.left_btn)
    public void onViewClicked(View view) {
        if (view.getId() == com.dravator.basic.subscribe.R.id.left_btn) {
            finish();
        }
    }
}
