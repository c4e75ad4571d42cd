/*
 * Lists the user's comments on media content page by page in a pull-to-refresh list, and opens the
 * commented content when a row is tapped. initView creates a CommentListPresenter. loadData,
 * onRefresh and onLoadMore all go through requestPage, which asks that presenter for the media
 * comment list. The reply arrives in handleMediaCommentListResult, or in handleError on failure.
 * The inherited pageNum field is set from each reply, so the server's page number drives paging.
 * The other list callbacks that CommentListWrapper.View requires are left empty or handed to
 * CommentResultHelper.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

import app.me.adapter.CommentAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import news.reporter.BaseAdapter2;

import comment.CommentResultHelper;

@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    public CommentListPresenter commentPresenter;

    /**
     * On failure the refresh spinner stops and rows already loaded stay visible. The empty view
     * appears only when the adapter holds no rows.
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
        // Only a status of 200 changes anything. Any other status leaves rows, paging and spinner
        // as they were.
        if (mediaComment.status == 200) {
            // pageNum is taken from the reply, not the request. A failed load-more therefore
            // leaves it unchanged, and the next onLoadMore asks for the same page again.
            pageNum = mediaComment.getPageNum();
            // The first argument is true only when the reply is page 1, which is the page
            // onRefresh asks for.
            adapter.updateData(pageNum == 1, mediaComment.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, mediaComment.getPages());
            // Example: a reply for page 2 of 3 keeps load-more on. Page 3 of 3, or page 1 when
            // pages is 0, turns it off.
            recyclerView.setNoMore(pageNum >= mediaComment.getPages());
            // Error type 20 is set over 4 only when the reply left the adapter with no rows.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(20);
            }

        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse result) {
        CommentResultHelper.handleResult(this, result);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The row is read from the adapter's data by position, not from the item argument. It is
        // cast to MyMediaComment, so the adapter must hold only that type.
        MyMediaComment data = (MyMediaComment) adapter.getDataList().get(position);
        NavigationHelper.openContentDetail(context, data.getContentId(), data.getContentType(), data.getmListpattern(), data.getContentTitle());
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(pageNum);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        // This list sets type 1 on the shared CommentAdapter. The news list sets no type and the
        // strait-circle list sets 2.
        CommentAdapter commentAdapter = new CommentAdapter(getActivity());
        commentAdapter.setType(1);
        return commentAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(itemDecoration);
        // requestPage dereferences commentPresenter, so no page may be requested before this line
        // runs or after onDestroy clears the field.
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
        // The null check also covers a fragment destroyed before initView created the presenter.
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestPage(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page without advancing pageNum. The new page number is stored only
        // when handleMediaCommentListResult receives it.
        requestPage(pageNum + 1);
    }

    /**
     * The parameter shadows the pageNum field, and this method never writes the field.
     */
    public final void requestPage(int pageNum) {
        CommentListParams params = new CommentListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        commentPresenter.requestMediaCommentList(params);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        commentPresenter = (CommentListPresenter) presenter;
    }
}
