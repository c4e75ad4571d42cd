/*
 * Shows one top-level comment with its replies, loaded page by page, and lets the user reply to it
 * or to any reply and praise or un-praise either. The comment and its wrapper come from intent
 * extras and fill the header. After that, loadChildComments sends page queries through
 * CommentController, and its callbacks (handleMChildComments, addMChildCommentSuccess,
 * praiseSuccess, delPraiseSuccess) update the adapter, the header and the shared counters. The
 * inherited pageNum is reset to 1 on refresh or retry and advanced only after a successful page.
 * finish always runs prepareResult, which sends the updated comment back to the caller with at
 * most its first two replies.
 */
package com.dravator.basic.subscribe.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ImageLoader;
import util.StringUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import decoration.DividerItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.comment.CommentController;
import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import news.reporter.BaseAdapter2;
import news.reporter.CommentAdapter;

import statistics.StatisticsManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.support.DateUtils;

/**
 * Description : 评论详情
 */
@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity
        implements BaseAdapter2.OnItemClickListener, OnRefreshLoadMoreListener, CommentController.MCommentListListener, CommentController.PraiseListener, CommentController.MCommentAddListener {

    @BindView(R2.id.lrv_news_comment)
    public LRecyclerView mRecyclerView;
    @BindView(R2.id.smartRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.iv_user_head)
    public ImageView ivHead;
    /**
     * Shows the reply count taken from comment.getChildNum() and also acts as the header's reply
     * button.
     */
    @BindView(R2.id.iv_comment_action)
    public TextView iv_comment_action;
    @BindView(R2.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R2.id.tv_comment_date)
    public TextView tvCommentDate;
    @BindView(R2.id.tv_comment_content)
    public ShrinkTextView tvCommentContent;
    @BindView(R2.id.rl_comment)
    public RelativeLayout rlComment;
    /**
     * Holds the praise count with an icon and colour that updatePraiseView picks from the current
     * praise state.
     */
    @BindView(R2.id.tv_comment_praise)
    public TextView tvPraiseNum;
    @BindView(R2.id.title_tv)
    public TextView tvTitle;
    @BindView(R2.id.left_btn)
    public ImageButton leftButton;
    @BindView(R2.id.mEmptyLayout)
    public EmptyLayout mEmptyLayout;

    /**
     * The top-level comment taken from commentAction; the praise callbacks and
     * handleMChildComments change it in place, and prepareResult writes its reply list back.
     */
    public MNewsCommentResponse comment;
    public LRecyclerViewAdapter lRecyclerAdapter;
    public CommentAdapter adapter;
    public int themeColor;//主题色
    public CommentController commentPresenter;
    /**
     * Read from the "comment_article" extra; getIsComment() == 1 is the only value that lets a
     * reply dialog open, and its comment total goes up by one for each reply that succeeds.
     */
    public CommentActionBean commentAction;
    /**
     * Optional; when present it is passed to SearchKeywordRecorder after each reply is submitted.
     */
    public PageInfoBean pageInfo;
    /**
     * Last total reported by the server, raised locally after each successful reply so the title
     * stays current without reloading.
     */
    public int childCommentTotal;


    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    /**
     * The adapter, listeners and controller are set up before the intent is read, so a missing
     * intent still leaves a working screen that shows the no-comment error and never starts a
     * load.
     */
    @Override
    public void initView2() {
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        leftButton.setVisibility(View.VISIBLE);
        // The layout is shared with MCommentsActivity: here the replies' list takes the room its
        // comment list (fl_comments) has there, so the header after it keeps its height.
        mRefreshLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.fl_comments).setVisibility(View.GONE);
        adapter = new CommentAdapter(activity);
        adapter.setItemType(23);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity));

        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // Paging is driven by the surrounding SmartRefreshLayout through onRefresh and onLoadMore,
        // so the LRecyclerView's own pull-to-refresh and load-more are switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentController(activity);

        if (null == getIntent()) {
            mEmptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
            return;
        }

        commentAction = getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        comment = commentAction.getMNewsCommentResponse();

        mEmptyLayout.setOnLayoutClickListener(v -> retryLoad());
        // Listeners are registered before the first loadChildComments so its response reaches this
        // activity.
        commentPresenter.setMListListener(this);
        commentPresenter.setPraiseListener(this);
        commentPresenter.setMAddListener(this);

        // When replying is off (0), the header reply area and count are hidden and the adapter
        // gets the same flag for its rows.
        rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        adapter.setIsComment(commentAction.getIsComment());

        initView();
        loadChildComments();
    }

    /**
     * Going back to page 1 makes the next response count as a first page, so it replaces the rows
     * instead of adding to them.
     */
    private void retryLoad() {
        pageNum = 1;
        loadChildComments();
    }

    /**
     * Runs through post() after layout, so getWidth() returns the measured width instead of 0.
     */
    private void initCollapseText() {
        tvCommentContent.initWidth(tvCommentContent.getWidth());
        tvCommentContent.setCloseText(comment.getContent());
    }

    /**
     * Reorders the dialog's callback arguments into the (replyId, content, firstCommentId) order
     * that sendChildComment takes.
     */
    private void replyFromDialog(String replyId, String firstId, View v, String letter) {
        sendChildComment(replyId, letter, firstId);
    }

    /**
     * Checks in order: a user who is not logged in goes to login, a user with no bound phone goes
     * to the bind-phone route, and empty text only shows a toast. Otherwise the reply is
     * submitted, and the result arrives later in addMChildCommentSuccess or addMCommentFailure.
     * The comment statistic is recorded when the reply is submitted, not when it succeeds.
     */
    public final void sendChildComment(String replyId, String content, String firstCommentId) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show(getString(R.string.comment_empty_prompt));
                } else {
                    MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(content);
                    // contentId is the article id from commentAction; replyId is the comment being
                    // answered and firstCommentId the top-level comment.
                    params.setContentId(commentAction.getId());//新闻id  对象id
                    params.setReplyId(replyId);
                    params.setFirstCommentId(firstCommentId);
                    commentPresenter.submitMChildComment(params);
                    if (null != pageInfo) {
                        SearchKeywordRecorder.record(pageInfo);
                    }
                    StatisticsManager.getInstance().recordComment();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.toLogin(activity);
        }
    }

    public final void initView() {
        Context ctx = ivHead.getContext();
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, ctx, ivHead, comment.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUserName());
        tvUserName.setTextColor(themeColor);
        // Text is set at once; the collapsed form is applied after layout by initCollapseText.
        tvCommentDate.setText(DateUtils.formatTime(comment.getCreateTime(), false));
        updatePraiseView(StringUtils.formatNum(comment.getPraiseNum()));
        iv_comment_action.setText(String.valueOf(comment.getChildNum()));
        tvCommentContent.setText(comment.getContent());
        tvCommentContent.post(this::initCollapseText);
    }

    /**
     * Reads comment.getIsPraise(), so callers must update that flag first. 0 gives the plain
     * colour and outline icon; any other value gives the theme colour and the selected icon.
     */
    public final void updatePraiseView(String praiseNum) {
        tvPraiseNum.setText(praiseNum);
        Drawable praise;
        if (comment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            praise = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_xs);
        } else {
            tvPraiseNum.setTextColor(themeColor);
            praise = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_selected_xs);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(praise, null, null, null);
    }

    /**
     * Asks for the current pageNum without changing it; only handleMChildComments advances it, so
     * a failed request asks for the same page again.
     */
    public final void loadChildComments() {
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(comment.getId());
        commentPresenter.loadMChildComments(params);
    }

    /**
     * The header reply button and tv_comment both reply to the top-level comment, passing its id
     * as both reply id and first id. Praise toggles from the comment's current state.
     */
    @OnClick({R2.id.iv_comment_action, R2.id.tv_comment_praise, R2.id.left_btn, R2.id.tv_comment})
    public void click(View v) {
        if (R.id.iv_comment_action == v.getId() || R.id.tv_comment == v.getId()) {
            if (commentAction.getIsComment() == 1) {
                showReplyDialog(comment.getUserName(), comment.getId(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == v.getId()) {
            doPraise(comment.getIsPraise() == 0, comment.getId(), comment.getLevel());
        } else if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

    public final void updateReplyCount(int total) {
        // For example, a total of 5 gives "5" followed by the reply-count label.
        tvTitle.setText(String.format("%d%s", total, getString(R.string.string_reply_count)));
    }

    /**
     * pageNum is left unchanged, so the next refresh or load-more asks for the same page again.
     */
    @Override
    public void handleErrorMsg(int resourceType, String errDesc) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastHelper.show(errDesc);
    }

    @Override
    public void handleRequestError(String errDesc, int resourceType) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastHelper.show(errDesc);
        // The error type depends on whether any replies are already shown.
        if (adapter.getDataList().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * position indexes the adapter's data list. Replying to a row sends that row's id as replyId
     * and the header comment's id as firstCommentId, which keeps every reply under the same
     * top-level comment.
     */
    @Override
    public void itemViewClick(BaseAdapter2 adapter, View view, int position) {
        MNewsCommentResponse data = (MNewsCommentResponse) this.adapter.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(data.getIsPraise() == 0, data.getId(), data.getLevel());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                showReplyDialog(data.getUserName(), data.getId(), comment.getId());
            }
        }
    }

    public final void showReplyDialog(String userName, String id, String firstCommentId) {
        CommentDialog dialog = new CommentDialog(context, userName);
        // The lambda captures id and firstCommentId, so each dialog sends to the target it was
        // opened for.
        dialog.setOnSendListener((view1, content) -> replyFromDialog(id, firstCommentId, view1, content));
        dialog.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the pageNum already advanced by the last successful page.
        loadChildComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadChildComments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commentPresenter is only created in initView2, hence the null check.
        if (null != commentPresenter) {
            commentPresenter.destroy();
        }
    }

    /**
     * With pageNum 1 and 3 pages, the rows are replaced and pageNum becomes 2; the next call with
     * pageNum 2 adds its rows and pageNum becomes 3. The comment's child count is kept in line
     * with the server total.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse data, String resultKey) {
        updateReplyCount(childCommentTotal=data.getTotal());
        // The flag is true only for the first page.
        adapter.setData(pageNum == 1, data.getList());

        mRefreshLayout.setEnableLoadMore(pageNum < data.getPages());
        comment.setChildNum(data.getTotal());
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The increment has to come after every pageNum == 1 check above, or first-page handling
        // would be skipped.
        pageNum++;
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            // The empty state is decided from the adapter's item count after the new data is
            // applied.
            mEmptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse data) {

    }

    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse data) {

    }

    /**
     * Looks up the replied-to row so the new reply can show that user's name; a reply to the
     * header comment matches no row. The article total and the local count both go up, and the new
     * reply is put at the top.
     */
    @Override
    public void addMChildCommentSuccess(String msg, String replyId, MNewsCommentResponse data) {
        int total = commentAction.getCommentTotal();
        // The loop does not stop at a match, so with duplicate ids the last match sets the name.
        for (int index = 0; index < adapter.getItemCount(); index++) {
            MNewsCommentResponse item = (MNewsCommentResponse) adapter.getDataList().get(index);
            if (TextUtils.equals(replyId, item.getId())) {
                data.setBeCommentName(item.getUserName());
            }
        }
        total++;
        commentAction.setCommentTotal(total);
        ToastHelper.show(msg);
        adapter.addItem(0, data);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        updateReplyCount(++childCommentTotal);
        comment.setChildNum(comment.getChildNum() + 1);
        iv_comment_action.setText(String.valueOf(comment.getChildNum()));
    }

    @Override
    public void addMCommentFailure(int resourceType, String errDesc) {
        ToastHelper.show(errDesc);
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastHelper.show(msg);
    }

    /**
     * add is true to praise and false to remove a praise; the callbacks report back by id.
     */
    public void doPraise(boolean add, String id, int level) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(id);
        params.setLevel(level);
        commentPresenter.setMCommentPraise(add, params);
    }

    /**
     * An id equal to the header comment's id updates the header; otherwise each matching row is
     * marked praised. The data index is then turned into the wrapping adapter's position for a
     * partial refresh with payload 2.
     */
    @Override
    public void praiseSuccess(int praiseNum, int delPraiseNum, String articleId) {
        if (TextUtils.equals(articleId, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils.formatNum(praiseNum));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse data = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(data.getId(), articleId)) {
                    data.setIsPraise(1);
                    data.setPraiseNum(praiseNum);
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int delPraiseNum, String articleId) {
        // Same as praiseSuccess, but clears the praise flag.
        if (TextUtils.equals(articleId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils.formatNum(praiseNum));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse data = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(data.getId(), articleId)) {
                    data.setIsPraise(0);
                    data.setPraiseNum(praiseNum);
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * prepareResult must run before super.finish() so the result is set before the activity
     * closes; the back button also goes through here.
     */
    @Override
    public void finish() {
        prepareResult();
        super.finish();
    }

    /**
     * Keeps only the first two replies (indexes 0 and 1) and copies each one's hasExpand flag from
     * the matching entry in the comment's original list, so the caller keeps its expanded state.
     * It does nothing if commentAction was never read.
     */
    public final void prepareResult() {
        if (null != commentAction) {
            List<MNewsCommentResponse> list = new ArrayList<>();
            for (int index = 0; index < adapter.getDataList().size(); index++) {
                if (index < 2) {
                    MNewsCommentResponse response = (MNewsCommentResponse) adapter.getDataList().get(index);
                    for (int j = 0; j < comment.getList().size(); j++) {
                        MNewsCommentResponse response1 = comment.getList().get(j);
                        if (TextUtils.equals(response.getId(), response1.getId())) {
                            response.setHasExpand(response1.isHasExpand());
                        }
                    }
                    list.add(response);
                }
            }

            comment.setList(list);
            commentAction.setMNewsCommentResponse(comment);
            Intent intent = new Intent();
            intent.putExtra("comment_article", commentAction);
            setResult(10002, intent);
        }
    }
}
