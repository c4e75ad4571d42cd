/*
 * Shows a content item's comments in a bottom sheet and lets the user post top-level comments and
 * replies, like comments, and page through both the comment list and each comment's replies. The
 * arguments bundle is read before the views are set up, and the CommentController is created
 * there; its list, add and praise callbacks all come back to this same object. Each callback
 * mutates the shared commentAdapter data in place and then notifies the adapter. The per-parent
 * reply paging state in childClicks and the running commentCount last for the life of the dialog.
 * When the dialog is dismissed, commentCount is reported to the optional CommentCountListener.
 */
package app.comment2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.ListDecorations;
import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import app.comment.CommentController;

import java.util.ArrayList;
import java.util.List;

import news.reporter.CommentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import statistics.StatisticsManager;

import app.user.UserManager;

/**
 * Acts as the list, add and praise listener for its own CommentController, and as the action
 * listener for the adapter's pop holder.
 */
public class CommentDialog2 extends BottomSheetDialogFragment implements View.OnClickListener, CommentController.MCommentListListener,
        CommentController.MCommentAddListener, NewsMCommentPopHolder.CommentActionListener, CommentController.PraiseListener {

    /**
     * 拼装成二级评论列表
     * 二级评论点击事件的监听功能
     * 二级评论加载更多
     */
    public static String KEY_ID = "ID";
    /**
     * Bundle keys written by newInstance and read back by readArguments.
     */
    public static String KEY_IS_COMMENT = "isComment";
    public static String KEY_TOTAL = "total";
    public static String KEY_PAGE_INFO = "PageInfoBean";
    public static String KEY_IS_SHIELD = "isShield";
    public View contentView;
    public BottomSheetBehavior behavior;
    public CommentAdapter commentAdapter;
    public String contentId;
    /**
     * When 0, the bottom input bar is hidden; the value is also passed to
     * commentAdapter.setCommentMode.
     */
    public int isComment;
    public int commentCount;
    public EmptyLayout emptyView;
    public ImageView closeButton;
    public RelativeLayout commentLayout;

    public LRecyclerView recyclerView;
    public LRecyclerViewAdapter adapter;
    public DividerDecoration itemDecoration;

    /**
     * When 1, no list is requested, a no-comment message is shown, and added top-level comments
     * are not inserted into the list.
     */
    public int shield;
    public final int pageSize = 10;

    public CommentCountListener countListener;
    public PageInfoBean pageInfo;

    /**
     * Next page to request; it advances only after a response with at least one comment, so an
     * empty page is requested again on the next load-more.
     */
    public int pageNum = 1;
    public CommentController commentPresenter;
    /**
     * Chooses the request that submitComment builds: true sends a reply (child comment), false
     * sends a top-level comment.
     */
    public boolean replying;
    /**
     * Taken once when the dialog is created and sent with every reply-page request.
     */
    public long currentTimeMillis;
    /**
     * One entry per parent comment whose replies were expanded, holding that parent's list
     * position and next reply page.
     */
    public List<ChildCommentClickBean> childClicks = new ArrayList<>();

    /**
     * Packs every value into the fragment arguments, so readArguments can restore them when the
     * fragment is recreated.
     */
    public static CommentDialog2 newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfo) {
        CommentDialog2 f = new CommentDialog2();
        Bundle args = new Bundle();
        args.putString(KEY_ID, contentId);
        args.putInt(KEY_IS_COMMENT, isComment);
        args.putInt(KEY_IS_SHIELD, isShield);
        args.putParcelable(KEY_PAGE_INFO, pageInfo);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.dravator.basic.common.R.style.Theme_Dialog_BottomSheet);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any child-comment request can be made, so every reply page of this
        // dialog carries the same timestamp.
        currentTimeMillis = System.currentTimeMillis();
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        // Makes the sheet's own container transparent, so only the inflated layout's background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Must run before initViews, which reads isComment, shield and contentId to decide
        // visibility and whether to load.
        readArguments();
        initViews();
        EventBus.getDefault().register(this);
        // The parent of contentView exists only after setContentView, so the behavior is looked up
        // here and not earlier.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the sheet to 60% of the screen height; for example, 2000 px gives (int) 1200.0 =
        // 1200 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if initViews never ran, hence the check.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        // Guarded because unregistering an object that EventBus has not registered is not allowed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Without arguments, every field keeps its default: null id, 0 for isComment and shield, and
     * no page info.
     */
    public final void readArguments() {
        if (getArguments() == null) return;
        Bundle args = getArguments();
        contentId = args.getString(KEY_ID);
        isComment = args.getInt(KEY_IS_COMMENT);
        shield = args.getInt(KEY_IS_SHIELD);
        pageInfo = args.getParcelable(KEY_PAGE_INFO);
    }

    public final void initViews() {
        pageNum = 1;
        itemDecoration = ListDecorations.createDividerConfig(requireContext());
        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeButton = contentView.findViewById(R.id.iv_close_pop);
        emptyView = contentView.findViewById(R.id.empty_view);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        // Lets the sheet take over the drag only while the list is at its top; see
        // onRecyclerTouch.
        recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));

        recyclerView.addItemDecoration(itemDecoration);
        commentAdapter = new CommentAdapter<>(getContext());
        commentAdapter.setLayoutStyle(24);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        // Only paging at the bottom is used; there is no pull-to-refresh, so refreshComplete calls
        // just end the loading state.
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);
        commentAdapter.setCommentMode(isComment);
        commentPresenter = new CommentController(getActivity());
        commentPresenter.setMListListener(this);
        commentPresenter.setMAddListener(this);
        commentPresenter.setPraiseListener(this);
        // A shielded item never calls loadComments, so pageNum stays 1 and the list stays empty.
        if (shield == 1) {
            emptyView.showErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadComments();
        }
    }

    /**
     * Runs on every touch on the list. If the list cannot scroll further up, the parent may
     * intercept the gesture, so dragging down moves the sheet. Otherwise the list keeps the
     * gesture and scrolls its own content.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        /**
         * 在android的滑动冲突中，外层ScrollView要实现滑动，需要判断内层View是否能够响应内部的各个事件。
         * 比如，如果ScrollView中嵌套着ListView，而ListView滑动到了最底部或者没有条目时，手指上下滑动就是联动ScrollView，
         * 否则，只需要滑动ListView就好了。另一方面就是如果ScrollView嵌套的是WebView，当WebView没有下压或者上滑事件的时候，
         * 用户上下滑动就是滑动ScrollView，否则，ScrollView就不响应事件。
         * 判断父布局是否拦截的关键方法是mRecyclerView.canScrollVertically(1)的值，
         * 表示是否能向上滚动，false表示已经到底部，ture表示还可以滚动，canScrollVertically(-1)的值表示是否能向下滚动，
         * false表示已经滚动到顶部，true表示可以滚动
         */
        if (!recyclerView.canScrollVertically(-1)) {
            recyclerView.requestDisallowInterceptTouchEvent(false);
        } else {
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls normally.
        return false;
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Any MNewsCommentResponse posted on the bus re-attaches this dialog as the pop holder's
     * action listener; nothing happens while the adapter has no pop holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse any) {
        if (commentAdapter.getPopHolder() == null) {
            return;
        }
        commentAdapter.getPopHolder().setItemActionListener(this);
    }

    public void loadNextPage() {
        loadComments();
    }

    /**
     * Requests page pageNum with a fixed size of 10; the result arrives in handleMComments.
     */
    public void loadComments() {
        final MQueryCommentsParams params = new MQueryCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(contentId);
        commentPresenter.loadMComments(params);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        recyclerView.refreshComplete(10);
        // Uses pageNum before it is incremented. For example, with pages 3: after page 1, 3 > 1
        // keeps load-more on; after page 3, 3 > 3 turns it off.
        recyclerView.setLoadMoreEnabled(response.getPages() > pageNum);
        // Replaces commentCount with the server total on every page, which also resets any local
        // increments.
        commentCount = response.getTotal();
        if (response.getList() != null && response.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The first page is passed as true and later pages as false, and the page counter then
            // moves on.
            commentAdapter.setItems(pageNum == 1, response.getList());
            pageNum++;
        } else {
            // An empty page after earlier pages keeps the loaded list visible; the no-comment
            // message appears only when nothing was ever loaded.
            if (commentAdapter.getItemCount() > 0) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.showErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentId) {
        // Merges one page of replies into every expanded parent whose id matches parentId, then
        // moves that parent's reply page forward.
        if (response.getList() == null) {
            return;
        }
        for (int i = 0; i < childClicks.size(); i++) {
            ChildCommentClickBean childClick = childClicks.get(i);
            if (TextUtils.equals(childClick.parentId, parentId)) {
                MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) commentAdapter.getDataList().get(childClick.position);
                List<MNewsCommentResponse> list = mNewsCommentResponse.getList();
                // On a parent's first reply page, the first two returned replies are dropped
                // before merging, so the response list needs at least two entries here.
                if (childClick.pageNo == 1) {
                    response.getList().remove(0);
                    response.getList().remove(0);
                }
                // New replies go in before the existing list's last entry. For example, with [a,
                // b, x], childNum 5 and page 1 returning [a, b, c, d, e]: dropping two leaves [c,
                // d, e], and the merge gives [a, b, c, d, e, x].
                list.addAll(list.size() - 1, response.getList());
                // Continuing the example, size 6 - 1 = 5 >= childNum 5, so the trailing x is
                // removed, leaving [a, b, c, d, e].
                if (list.size() - 1 >= mNewsCommentResponse.getChildNum()) {
                    list.remove(list.size() - 1);
                }
                mNewsCommentResponse.setList(list);
                commentAdapter.notifyItemChanged(childClick.position);
                childClick.pageNo++;
            }
        }

    }

    @Override
    public void onChildClick(int price, int index, MNewsCommentResponse response) {
        // price is the index of the top-level comment; its id becomes firstCommentId, while the
        // tapped child's id becomes the replyId.
        final MNewsCommentResponse data = (MNewsCommentResponse) commentAdapter.getDataList().get(price);
        replying = true;
        showReplyInput(response.getUserName(), response.getId(), data.getId());
    }

    @Override
    public void onContentExpand(int position, MNewsCommentResponse data) {
        replying = true;
        // Replying to a top-level comment passes its id as both the reply id and the first-comment
        // id.
        showReplyInput(data.getUserName(), data.getId(), data.getId());
    }

    @Override
    public void onPraiseClick(int position, MNewsCommentResponse data) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(data.getLevel());
        params.setId(data.getId());
        // Passes true to add a like when isPraise is 0, and false to remove it otherwise; the
        // result arrives in praiseSuccess or delPraiseSuccess.
        commentPresenter.setMCommentPraise(data.getIsPraise() == 0, params);
    }

    @Override
    public void onExpandMoreClick(int price, String id) {
        replying = true;
        // Reuses the stored paging entry for this parent id, or creates one at page 1 with the
        // tapped position. The page number is advanced only in handleMChildComments.
        ChildCommentClickBean childComment = null;
        if (childClicks.size() > 0) {
            boolean isClick = false;
            for (int i = 0; i < childClicks.size(); i++) {
                if (TextUtils.equals(childClicks.get(i).parentId, id)) {
                    childComment = childClicks.get(i);
                    isClick = true;
                    break;
                }
            }
            if (!isClick) {
                childComment = new ChildCommentClickBean(id, 1, price);
                childClicks.add(childComment);
            }
        } else {
            childComment = new ChildCommentClickBean(id, 1, price);
            childClicks.add(childComment);
        }
        final MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(childComment.pageSize);
        params.setPageNum(childComment.pageNo);
        // Every reply page of this dialog sends the same creation-time timestamp.
        params.setCurrentTimeMillis(currentTimeMillis);
        params.setId(id);
        commentPresenter.loadMChildComments(params);
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse data) {
        ToastHelper.show(message);
        // The server message is shown even for shielded content, but the list is left untouched.
        if (shield == 1) return;
        // A response without an id adds nothing and does not change commentCount.
        if (!TextUtils.isEmpty(data.getId())) {
            if (commentAdapter.getDataList().isEmpty()) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
            commentCount++;
            // The new top-level comment goes first; the full-data refresh also covers the
            // empty-list case above.
            commentAdapter.addItem(0, data);
            commentAdapter.notifyDataSetChanged();
            // Expanded parents moved down one row; their stored positions follow them.
            for (ChildCommentClickBean childClick : childClicks) {
                childClick.position++;
            }
            SearchKeywordRecorder.recordComment(data.getId(), data.getContent(), pageInfo);
        }
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void addMChildCommentSuccess(String message, String data, MNewsCommentResponse commentResponse) {
        ToastHelper.show(message);
        SearchKeywordRecorder.recordComment(data, commentResponse.getContent(), pageInfo);
        commentCount++;
        // data is the parent id. The reply is put first in each matching parent's child list, and
        // that parent's childNum grows by one. commentCount is incremented even when no parent
        // matches.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), data)) {
                List<MNewsCommentResponse> list = response.getList();
                int childNum = response.getChildNum() + 1;
                list.add(0, commentResponse);
                response.setList(list);
                response.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastHelper.show(msg);
        recyclerView.refreshComplete(10);
        // Shows the error state only if nothing is loaded yet, so comments already on screen stay
        // visible after a failed page.
        if (commentAdapter.getDataList().size() <= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void sendReply(String childId, String parentId, View view, String content) {
        submitComment(childId, content, parentId);
    }

    /**
     * Checks, in this order: logged in, then phone bound, then non-empty content. Each failed
     * check stops the submit; the first two route to login or phone binding instead.
     */
    public void submitComment(String replyId, String content, String firstCommentId) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show(getContext().getString(R.string.comment_empty_prompt));
                    return;
                }
                // The replying flag, set by whichever action opened the input, picks the request
                // type.
                if (replying) {//二级评论
                    final MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(content);
                    params.setContentId(contentId);
                    params.setReplyId(replyId);
                    params.setFirstCommentId(firstCommentId);
                    commentPresenter.submitMChildComment(params);
                } else {//一级评论
                    final MAddFirstCommentParams params = new MAddFirstCommentParams();
                    params.setContent(content);
                    params.setContentId(contentId);
                    commentPresenter.submitMComment(params);
                }
                // Page info is optional; the submit is recorded only when it was passed in.
                if (pageInfo != null) {
                    SearchKeywordRecorder.recordCommentSubmit(pageInfo);
                }
                StatisticsManager.getInstance().onCommentSubmit();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.startLogin(getContext());
        }
    }

    /**
     * Opens a separate input dialog. When the user sends, id becomes the reply id and topId
     * becomes the first-comment id in submitComment.
     */
    public final void showReplyInput(String userName, final String id, final String topId) {
        final com.dravator.basic.core.widget.CommentDialog dialog = new com.dravator.basic.core.widget.CommentDialog(getContext(), userName);
        dialog.setOnSendListener((view, content) -> sendReply(id, topId, view, content));
        dialog.show();
    }

    public void setCountListener(CommentCountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {//点击底部发表文本框
            // The bottom box always starts a top-level comment, so the replying flag is cleared
            // and the ids are empty.
            replying = false;
            showReplyInput("", "", "");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the reply paging state, so expanded replies start again from page 1 if the dialog
        // is shown again.
        if (!childClicks.isEmpty()) {
            childClicks.clear();
        }
        // Reports the final count, which includes comments and replies added during this session.
        if (countListener != null) {
            countListener.onCountChanged(commentCount);
        }
    }

    @Override
    public void praiseSuccess(int praiseNum, int position, String id) {
        // Updates every comment with the matching id, marks it liked, and refreshes only that row.
        // Index i is mapped through the wrapping adapter and passed with payload 2.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            final MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), id)) {
                response.setPraiseNum(praiseNum);
                response.setIsPraise(1);
                adapter.notifyItemChanged(adapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int position, String id) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            final MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), id)) {
                response.setPraiseNum(praiseNum);
                response.setIsPraise(0);
                adapter.notifyItemChanged(adapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    public interface CommentCountListener {
        void onCountChanged(int count);
    }

    public void appendComments(MNewsCommentListResponse response) {
        commentAdapter.setItems(true, response.getList());
        // Shows a given first page directly. Load-more then continues from page 2 only while the
        // total exceeds the items held.
        if (response.getTotal() > commentAdapter.getDataList().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    public void showDialog(FragmentManager fm) {
        show(fm, CommentDialog2.class.getSimpleName());
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            //底部弹出框滑动监听事件
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            //底部弹出框状态监听事件，拖动时回到折叠状态
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // While the user drags the sheet, the state is pushed back to collapsed.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };
}
