/*
 * Lists comments the user has received from one of three sources, chosen by the "selectType"
 * intent extra: 0 by default, 1, or any other value. selectType picks the presenter request that
 * loadComments sends and the item type the shared adapter renders. It also decides how clicked
 * items are cast and where they lead. Pull-to-refresh resets pageNum to 1 and load-more increments
 * it. Each result handler passes pageNum == 1 to the adapter so the first page replaces the list
 * and later pages append. The empty layout is the list's empty view, and tapping it reloads.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.support.NavigationHelper;

import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReceivedCommentPersenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import com.dravator.basic.me.R2;

import app.me.adapter.ReceivedCommentAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import news.reporter.BaseAdapter2;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter>
        implements ReceivedCommentWrapper.View {

    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;

    @BindView(R2.id.titleTv)
    public TextView titleTv;

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    @BindView(R2.id.emptyView)
    public EmptyLayout emptyView;

    /**
     * One adapter serves all three sources; the items it receives depend on selectType.
     */
    public ReceivedCommentAdapter listAdapter;

    public LRecyclerViewAdapter wrapperAdapter;
    public int selectType;
    public DividerDecoration commentAdapter;


    @Override
    public int getContentView() {
        return com.dravator.basic.me.R.layout.activity_received_comment;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        // Defaults to 0 when the extra is missing.
        selectType = getIntent().getIntExtra("selectType", 0);
        initToolbar();

        // The initial empty-view type; the result handlers later set 4, and then 15 if the list is
        // still empty.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        setupRecyclerView();
        loadComments();
        // The retry reuses the current pageNum; it is not reset to 1 here.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments();
            }
        });
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setEmptyView(emptyView);
        // The adapter is created only once, but the LRecyclerViewAdapter wrapper is rebuilt every
        // time this method runs.
        if (listAdapter == null) {
            listAdapter = new ReceivedCommentAdapter<>(context);
        }
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Must match selectType so the adapter renders the same item class that the result
        // handlers deliver.
        listAdapter.setType(selectType);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadComments();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                loadComments();
            }
        });
        listAdapter.setItemClickListener(new BaseAdapter2.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data, View view) {
                // The clicked data is cast by selectType. Type 0 is a CommentBean opened as news,
                // and type 1 is a MediaCommentListResponse opened as media news. Otherwise only a
                // PostCommentData opens the post detail screen, keyed by KEY_POST_ID, and any
                // other object is ignored.
                if (selectType == 0) {
                    CommentBean entity = (CommentBean) data;
                    NewsItemBean item = new NewsItemBean(entity.getContentId(), entity.getContentType());
                    //列表模板
                    item.setListpattern(entity.getmListpattern());
                    item.setTitle(entity.getOriginalTitle());
                    NavigationHelper.openNews(context, item);

                } else if (selectType == 1) {
                    MediaCommentListResponse entity = (MediaCommentListResponse) data;
                    NavigationHelper.openMediaNews(context, entity.getContentId(), entity.getContentType(), entity.getmListpattern(), entity.getContentTitle());
                } else {
                    if (data instanceof PostCommentData) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_POST_ID", ((PostCommentData) data).getContentId());
                        NavigationHelper.navigate("/topics/ScPostDetailActivity", bundle);
                    }
                }
            }
        });
    }

    public final void loadComments() {
        // Any selectType other than 0 or 1 goes to the strait-circle request.
        if (selectType == 0) {
            requestReceivedComments();
        } else if (selectType == 1) {
            requestMediaComments();
        } else {
            requestStraitCircleComments();
        }
    }

    /**
     * The three request builders differ only in which presenter method they call; each sends the
     * current pageNum and pageSize.
     */
    public final void requestMediaComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestMediaReceivedCommentList(params);
    }

    public final void requestReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestReceivedCommentList(params);
    }

    public final void requestStraitCircleComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestStraitCircleReceivedCommentList(params);
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        ToastHelper.show(message);
        if (pageNum > 1) {
            pageNum--;
        }
        // Ends the refresh or load-more indicator. The empty view's visibility then follows the
        // size of the adapter's data list.
        recyclerView.refreshComplete(pageSize);
        if (listAdapter.getDataList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleReceivedCommentList(CommentListResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // A null or empty result leaves the adapter untouched. The empty check after it still sets
        // type 15 when nothing is loaded.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            listAdapter.updateList(pageNum == 1, result.getList());
        }
        if (listAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_REPLY);
        }
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            listAdapter.updateList(pageNum == 1, result.getList());
        }
        if (listAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_REPLY);
        }
    }


    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Unlike the other two handlers, this one also passes the total page count from the
        // result. The list is updated only when status is 200; other statuses leave the list as it
        // was and the empty type at 4.
        recyclerView.refreshComplete(pageSize, result.getPages());
        if (result.status == 200) {
            if (result.getList().size() > 0) {
                listAdapter.updateList(pageNum == 1, result.getList());
            }
            if (listAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NO_REPLY);
            }
        }
    }

    public final void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.dravator.basic.me.R.string.my_receiver_comment));

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(com.dravator.basic.me.R.drawable.ic_left_back_black);
    }

    @OnClick({R2.id.left_btn})
    public void onViewClick(View view) {
        if (view.getId() == com.dravator.basic.me.R.id.left_btn) {
            // Goes through onBackPressed rather than calling finish directly.
            onBackPressed();
        }
    }

    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        this.presenter = (ReceivedCommentPersenter) presenter;
    }


}
