/*
 * Lists the user's comments on news items page by page and opens the news detail for a tapped
 * comment. initView creates a CommentListPresenter. loadData, onRefresh and onLoadMore all call
 * requestPage, which sends MyCommentsParams to requestCommentList. The reply comes back in
 * handleCommentListResult, or in handleError on failure. The inherited pageNum is set from each
 * reply, so paging follows the server's page number. The media callback is left empty, and the
 * strait-circle callback is handed to CommentResultHelper.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;

import app.support.NavigationHelper;

import app.me.adapter.CommentAdapter;
import com.dravator.basic.common.widget.EmptyLayout;

import news.reporter.BaseAdapter2;

import comment.CommentResultHelper;

@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {
    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }

    public CommentListPresenter commentPresenter;

    /**
     * The error message is shown as a toast and the spinner stops. Loaded rows stay, and the empty
     * view is shown only when the adapter is empty.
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
        // Replies with any status other than 200 leave the list, paging and spinner as they were.
        if (result.status == 200) {
            // Storing the reply's page means a failed load-more leaves pageNum unchanged, so the
            // next attempt repeats that page.
            pageNum = result.getPageNum();
            // The first argument is true only when the reply is page 1, which is the page
            // onRefresh asks for.
            adapter.updateData(pageNum == 1, result.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, result.getPages());
            // Example: a reply for page 4 of 4 disables further loading, while page 2 of 4 keeps
            // it on.
            recyclerView.setNoMore(pageNum >= result.getPages());
            // Error type 20 replaces 4 only when the adapter is left without rows.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(20);
            }

        }
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment mediaComment) {

    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse result) {
        CommentResultHelper.handleResult(this, result);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The comment is read from the adapter's data by position and must be a CommentBean; the
        // item argument is not used.
        CommentBean data = (CommentBean) adapter.getDataList().get(position);
        // The detail screen gets a NewsItemBean built from the comment's content id, type, list
        // pattern and original title, plus an AudioBean.
        NewsItemBean bean = new NewsItemBean(data.getContentId(), data.getContentType());
        bean.setListpattern(data.getmListpattern());
        bean.setTitle(data.getOriginalTitle());
        AudioBean audioBean = new AudioBean(1);
        NavigationHelper.openNewsDetail(context, bean, audioBean);
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(pageNum);
    }

    @Override
    public BaseAdapter2 createAdapter() {
        // A plain CommentAdapter with no type set, unlike the media and strait-circle lists.
        return new CommentAdapter(getActivity());
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(itemDecoration);
        // requestPage dereferences commentPresenter, so pages can be requested only between this
        // line and onDestroy.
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
        // Refresh always asks for page 1 and, unlike load-more, sets pageNum before the reply
        // arrives.
        pageNum = 1;
        requestPage(pageNum);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested without advancing pageNum, so a failed request is retried on
        // the same page next time.
        requestPage(pageNum + 1);
    }

    /**
     * The parameter shadows the pageNum field, and this method never writes the field.
     */
    public final void requestPage(int pageNum) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        commentPresenter.requestCommentList(params);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        commentPresenter = (CommentListPresenter) presenter;
    }
}
