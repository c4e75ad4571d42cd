/*
 * Shows the first-level comments of one article, which arrive as a parcelable extra, and lets the
 * user post, reply to and praise them. initView2 wires the list adapters and registers the
 * activity as the list, praise and add listener on a CommentController, so every request's result
 * comes back through the handle*, add*, praise* callbacks in this class. Paging state (pageNum,
 * pageSize, inherited from BaseActivity) is advanced only inside handleMComments, so refresh and
 * load-more both go through loadComments. Changes made on the child comment page are merged back
 * in onActivityResult, and finish hands the article back to the caller under result code 10002.
 */
package com.dravator.basic.subscribe.activity;

import news.reporter.BaseAdapter2;
import news.reporter.CommentAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.comment.CommentController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import decoration.ItemDividerDecoration;

import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import statistics.StatisticsManager;

import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;

import util.ToastHelper;

import app.user.UserManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements BaseAdapter2.OnItemClickListener, OnRefreshLoadMoreListener, CommentController.PraiseListener, CommentController.MCommentListListener, CommentController.MCommentAddListener {


    @BindView(R2.id.lRecyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.empty_layout)
    public EmptyLayout mEmptyLayout;
    @BindView(R2.id.rl_head)
    public RelativeLayout mRelativeLayout;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_name)
    public TextView tvUserName;
    @BindView(R2.id.tv_praiseNum)
    public TextView tvPraiseNum;
    @BindView(R2.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R2.id.iv_head)
    public ImageView ivHead;

    /**
     * Count of comments seen by this page: starts from the article, is bumped locally on each
     * successful post or reply, and is overwritten by the value returned from the child comment
     * page.
     */
    public int commentTotal;
    public CommentActionBean commentArticle;
    public CommentAdapter commentAdapter;
    /**
     * Wraps commentAdapter and is the adapter actually set on the RecyclerView, so positions given
     * to it in the praise callbacks are passed through its getAdapterPosition method rather than used as raw data
     * indexes.
     */
    public LRecyclerViewAdapter recyclerAdapter;
    public CommentController commentPresenter;
    /**
     * Set just before a comment dialog opens and read in sendComment to pick between a reply and a
     * top-level comment; true from the reply icon, false from the bottom comment bar.
     */
    public boolean isChildReply;
    /**
     * May be absent from the intent; sendComment checks it for null before recording.
     */
    public PageInfoBean pageInfo;

    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public void initView2() {
        // List setup does not depend on the intent, so the empty adapter is ready even when no
        // article is passed.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        left_btn.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(activity));
        commentAdapter = new CommentAdapter<>(activity);
        commentAdapter.setItemClickListener(this);
        commentAdapter.setLayoutType(21);
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRelativeLayout.setVisibility(View.GONE);

        // Passes the activity itself; its onRefresh and onLoadMore below are what drive paging,
        // since the LRecyclerView's own refresh and load-more are turned off above.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        commentPresenter = new CommentController(activity);

        // Listener registration, the comment bar and the first load all depend on the
        // comment_article extra; without it the page stays empty and no request is made.
        if (getIntent() != null && getIntent().getParcelableExtra("comment_article") != null) {
            commentArticle = getIntent().getParcelableExtra("comment_article");
            commentAdapter.setCommentEnabled(commentArticle.getIsComment());
            commentTotal = commentArticle.getCommentTotal();
            pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
            tvTitle.setText(R.string.news_comment);

            commentPresenter.setMListListener(this);
            commentPresenter.setPraiseListener(this);
            commentPresenter.setMAddListener(this);

            mEmptyLayout.setOnLayoutClickListener(v -> {
                refreshOnRetry(v);
            });
            // The bottom comment bar shows only when getIsComment is exactly 1, the same test
            // showCommentDialog applies.
            rlComment.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
            loadComments();
        } else {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * For a top-level comment replyId and firstCommentId are empty strings and are not used; for a
     * reply from itemViewClick both are the tapped comment's id. The result arrives later in
     * addMCommentSuccess or addMChildCommentSuccess.
     */
    public final void sendComment(String replyId, String content, String firstCommentId) {
        // Commenting requires a logged-in user with a bound phone number
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show(getString(R.string.comment_empty_prompt));
                } else {
                    if (isChildReply) {
                        MAddChildCommentParams params = new MAddChildCommentParams();
                        params.setContent(content);
                        params.setContentId(commentArticle.getId());
                        params.setReplyId(replyId);
                        params.setFirstCommentId(firstCommentId);
                        commentPresenter.submitMChildComment(params);
                    } else {
                        MAddFirstCommentParams params = new MAddFirstCommentParams();
                        params.setContent(content);
                        params.setContentId(commentArticle.getId());
                        commentPresenter.submitMComment(params);
                    }
                    // Recording and the statistics report run once the request is submitted,
                    // before its outcome is known.
                    if (pageInfo != null) {
                        SearchKeywordRecorder.record(pageInfo);
                    }
                    StatisticsManager.getInstance().report();
                }

            } else {
                // A logged-in user without a bound phone is sent to the bind-phone route instead
                // of posting.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.openLogin(activity);
        }
    }

    /**
     * Requests the page in pageNum, which the caller must set: onRefresh resets it to 1, while
     * onLoadMore relies on handleMComments having advanced it after the previous page.
     */
    public final void loadComments() {
        // When getIsShield is not 0 no request is made and the no-comment message is shown
        // directly.
        if (commentArticle.getIsShield() == 0) {
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setPageSize(pageSize);
            params.setPageNum(pageNum);
            params.setId(commentArticle.getId());
            commentPresenter.loadMComments(params);
        } else {
            mEmptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleErrorMsg(int requestCode, String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastHelper.show(message);
    }

    /**
     * With comments already on screen a failure is only toasted so the list stays visible; with an
     * empty list the empty layout switches to its error state, whose click retries via
     * refreshOnRetry.
     */
    @Override
    public void handleRequestError(String errorStatus, int requestCode) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (commentAdapter.getData().size() > 0) {
            ToastHelper.show(errorStatus);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse mNewsCommentTotalBean) {

        // Page 1 replaces the list (updateList's first argument is true) and other pages append to
        // it.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        commentAdapter.updateList(pageNum == 1, mNewsCommentTotalBean.getList());
        // Receives whether more pages remain: with pageNum 1 and getPages 3 it gets true; on page
        // 3 of 3 it gets false.
        mRefreshLayout.setEnableLoadMore(pageNum < mNewsCommentTotalBean.getPages());

        // pageNum advances only when the list holds data, so an empty first response leaves it at
        // 1 and the next request repeats the same page.
        if (commentAdapter.getData().size() > 0) {
            pageNum++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse bean, String firstCommendId) {
    }

    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse resp) {
        ToastHelper.show(message);
        SearchKeywordRecorder.recordComment(resp.getId(), resp.getContent(), pageInfo);
        // A new comment is inserted only when the article is not shielded; otherwise the toast and
        // recording still happen but the list and commentTotal are left unchanged.
        if (commentArticle.getIsShield() == 0) {
            if (commentAdapter == null) {
                return;
            }
            // Checked before the insert, so the empty layout leaves its no-comment state on the
            // first comment added to an empty list.
            if (commentAdapter.getData().isEmpty()) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            // Newest comments go to the top, position 0.
            commentAdapter.addItem(0, resp);
            commentAdapter.notifyDataSetChanged();
            commentTotal++;
        }
    }

    @Override
    public void addMCommentSuccess(String message) {
        ToastHelper.show(message);
    }

    @Override
    public void addMCommentFailure(int code, String message) {
        ToastHelper.show(message);
    }

    @Override
    public void addMChildCommentSuccess(String firstCommendId, String parentId, MNewsCommentResponse bean) {
        commentTotal++;
        SearchKeywordRecorder.recordComment(parentId, bean.getContent(), pageInfo);
        // The loop does not stop at the first match, so every item whose id equals parentId is
        // updated.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(item.getId(), parentId)) {
                // Only two replies are previewed: drop the oldest before prepending the new one
                List<MNewsCommentResponse> list = item.getList();
                int childNum = item.getChildNum();
                // childNum is the server-side reply count, not the preview list size; for example
                // with childNum 3 the preview keeps one reply, gains the new one at index 0 and
                // childNum becomes 4.
                if (childNum >= 2) {
                    list.remove(1);
                }
                childNum += 1;

                list.add(0, bean);
                item.setList(list);
                item.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadComments();
    }

    /**
     * pageNum is not touched here; it already points at the next page after the last successful
     * load.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }

    @Override
    public void itemViewClick(BaseAdapter2 adapter, View view, int position) {
        // The position indexes commentAdapter's data directly, and each branch below reads the
        // tapped comment from it.
        MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getData().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            isChildReply = true;
            showCommentDialog(item.getUserName(), item.getId(), item.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            // Position and comment are stored on the shared article object before opening the
            // child page, and the same object is returned from finish.
            commentArticle.setPosition(position);
            commentArticle.setMNewsCommentResponse(item);
            NavigationHelper.openChildComments(commentArticle, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams params = new MCommentPraiseParams();
            params.setLevel(item.getLevel());
            params.setId(item.getId());
            // Passes true to add a praise when getIsPraise is 0 and false to remove one otherwise;
            // the outcome comes back in praiseSuccess or delPraiseSuccess.
            commentPresenter.setMCommentPraise(item.getIsPraise() == 0, params);
        }
    }

    @OnClick({R2.id.tv_comment, R2.id.left_btn})
    public void click(View view) {
        if (R.id.tv_comment == view.getId()) {
            isChildReply = false;
            showCommentDialog("", "", "");
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    public final void showCommentDialog(String userName, String id, String firstCommentId) {

        // Comments are allowed only when getIsComment is 1, so replies are blocked too when
        // commenting is off even though the reply icon is clickable.
        if (commentArticle.getIsComment() != 1) {
            return;
        }
        CommentDialog commentDialog = new CommentDialog(context, userName);
        // The dialog's view argument is ignored; id and firstCommentId are captured here so the
        // reply targets the comment tapped when the dialog opened.
        commentDialog.setOnSendListener((v, content) -> sendReplyFromDialog(id, firstCommentId, v, content));
        commentDialog.show();
    }

    private void sendReplyFromDialog(String id, String firstCommentId, View v, String content) {
        sendComment(id, content, firstCommentId);
    }

    /**
     * Retry from the empty layout reloads page 1 only for non-shielded articles; for shielded ones
     * the tap does nothing.
     */
    private void refreshOnRetry(View view) {
        if (commentArticle.getIsShield() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the same result code this class sets in finish, so the child page's result is
        // read from the same comment_article extra.
        if (NavigationHelper.REQUEST_COMMENT == requestCode && 10002 == resultCode) {
            if (data != null) {
                CommentActionBean child = data.getParcelableExtra("comment_article");
                if (child == null) {
                    return;
                }
                commentTotal = child.getCommentTotal();
                // The total is taken from the child page even if no comment item is returned with
                // it.
                commentArticle.setCommentTotal(commentTotal);
                MNewsCommentResponse mNewsCommentResponse = child.getMNewsCommentResponse();
                if (mNewsCommentResponse == null) {
                    return;
                }
                // Sync praise and reply state changed on the child comment page
                if (commentAdapter != null && commentAdapter.getData().size() > 0) {
                    for (int i = 0; i < commentAdapter.getData().size(); i++) {
                        MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getData().get(i);
                        if (TextUtils.equals(item.getId(), mNewsCommentResponse.getId())) {
                            // The item is rewritten only when praise state or reply count differ;
                            // a change in praise count alone with the same praise state is not
                            // copied back.
                            if (mNewsCommentResponse.getIsPraise() != item.getIsPraise() || mNewsCommentResponse.getChildNum() != item.getChildNum()) {
                                item.setList(mNewsCommentResponse.getList());
                                item.setChildNum(mNewsCommentResponse.getChildNum());
                                item.setIsPraise(mNewsCommentResponse.getIsPraise());
                                item.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                                commentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }

            }
        }
    }


    @Override
    public void praiseSuccess(int type, int parentPosition, String data) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(data, mNewsCommentResponse.getId())) {
                mNewsCommentResponse.setPraiseNum(type);
                mNewsCommentResponse.setIsPraise(1);
                // The notify goes to the wrapping recyclerAdapter with payload 2, after passing
                // the data index i through its getAdapterPosition method.
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i),
                        Integer.valueOf(2));
            }
        }
    }

    @Override
    public void delPraiseSuccess(int type, int parentPosition, String data) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(data, mNewsCommentResponse.getId())) {
                mNewsCommentResponse.setPraiseNum(type);
                mNewsCommentResponse.setIsPraise(0);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i),
                        Integer.valueOf(2));
            }
        }
    }

    @Override
    public void finish() {
        if (commentArticle != null) {
            commentArticle.setCommentTotal(commentTotal);
        }
        Intent intent = new Intent();
        intent.putExtra("comment_article", commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is created only in initView2, so the null check covers a destroy before
        // it exists.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }
}
