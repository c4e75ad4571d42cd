/*
 * Lists the comments returned by requestStraitCircleCommentList page by page and opens the related
 * post when a row is tapped. initView creates a CommentListPresenter. loadData, onRefresh and
 * onLoadMore all call requestPage. The reply arrives in handleStraitCircleCommentListResult, or in
 * handleError on failure. The inherited pageNum is set from each reply, so paging follows the
 * server's page number. The other two CommentListWrapper.View callbacks are empty here.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

import app.me.adapter.CommentAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import news.reporter.BaseAdapter2;

@Route(path = "/me/activity/StraitCircleCommentFragment")
public class StraitCircleCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    public CommentListPresenter commentPresenter;

    /**
     * A toast shows the message and the spinner stops. Loaded rows stay, and the empty view
     * appears only when the adapter has no rows.
     */
    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        super.handleError(code, message);
        ToastHelper.show(message);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getDataList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {

    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment mediaComment) {

    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        // Only a status of 200 updates the list; any other status leaves rows, paging and spinner
        // unchanged.
        if (response.status == 200) {
            // pageNum is taken from the reply, so a load-more that failed leaves it where it was
            // and is retried on the same page.
            pageNum = response.getPageNum();
            adapter.updateData(pageNum == 1, response.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, response.getPages());
            // Example: a reply for page 1 of 1 turns load-more off; page 1 of 2 leaves it on.
            recyclerView.setNoMore(pageNum >= response.getPages());
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(20);
            }

        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Uses the clicked item itself rather than the adapter's list. Rows that are not
        // PostCommentData do nothing.
        if (item instanceof PostCommentData) {
            Bundle bundle = new Bundle();
            PostCommentData bean = (PostCommentData) item;
            // Only the content id is passed to the post detail route, under the KEY_POST_ID key.
            bundle.putString("KEY_POST_ID", bean.getContentId());
            NavigationHelper.navigate("/topics/ScPostDetailActivity", bundle);
        }
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(pageNum);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getActivity());
        // This list sets type 2 on the shared CommentAdapter; the media list sets 1.
        commentAdapter.setType(2);
        return commentAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(itemDecoration);
        // requestPage dereferences commentPresenter, so no page may be requested before this line
        // or after onDestroy clears it.
        commentPresenter = new CommentListPresenter(hostActivity, this);
        commentPresenter.start();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 and sets pageNum before the reply arrives.
        pageNum = 1;
        requestPage(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Asks for the following page without advancing pageNum; only the reply moves it.
        requestPage(pageNum + 1);
    }

    /**
     * The parameter shadows the pageNum field, and this method never writes the field.
     */
    public final void requestPage(int pageNum) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        commentPresenter.requestStraitCircleCommentList(params);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        commentPresenter = (CommentListPresenter) presenter;
    }

    public static StraitCircleCommentFragment newInstance() {
        return new StraitCircleCommentFragment();
    }
}
