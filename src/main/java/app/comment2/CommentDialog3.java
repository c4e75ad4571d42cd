/*
 * Shows a bottom-sheet comment list for one content id, loads top-level comments page by page
 * through CommentController, and expands child replies on demand. The controller calls back into
 * the listener methods here (list results, add results, praise results), and those callbacks edit
 * commentAdapter's data in place and refresh rows. EventBus delivers CommentBean events that hook
 * the adapter's pop holder back to this class, and CommentPraiseEvent events that keep praise
 * state in sync with other screens. pageNum, childClickList and commentCount are shared state that
 * is updated as requests finish and is read again when the next request is built or the sheet is
 * dismissed.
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

import utils.AppContext;
import bh.DarkModeHelper;
import util.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;

import app.comment.CommentController;

import java.util.ArrayList;
import java.util.List;

import news.reporter.CommentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.StatisticsManager;
import event.CommentPraiseEvent;
import app.user.UserManager;

public class CommentDialog3 extends BottomSheetDialogFragment implements View.OnClickListener, CommentController.NormalCommentListListener,
        CommentController.NormalCommentAddListener, NewsCommentPopHolder.ItemActionListener, CommentController.PraiseListener {

    /**
     * Tapping a top-level comment replies to it, so its own id is both the reply target and the
     * first-level comment id.
     */
    @Override
    public void onContentClick(int position, CommentBean bean) {
        showReplyDialog(bean.getUsername(), bean.getId(), bean.getId());
    }

    @Override
    public void onPraiseClick(int position, CommentBean bean) {
        // A bean with isPraise 0 is not yet praised, so true asks the controller to add a praise
        // and false asks it to remove one.
        NormalCommentPraiseParams param = new NormalCommentPraiseParams();
        param.setCommentId(bean.getId());
        presenter.toggleNormalPraiseLight(bean.getIsPraise() == 0, param);
    }

    @Override
    public void onChildClick(int position, int childPosition, CommentBean bean) {
        // The reply is filed under the parent row at position, so the parent's id becomes
        // firstCommentId while the tapped child's id is the reply target.
        CommentBean parentPosition = (CommentBean) commentAdapter.getData().get(position);
        showReplyDialog(bean.getUsername(), bean.getId(), parentPosition.getId());
    }

    @Override
    public void addCommentFailure(int commentType, String error) {
        ToastHelper.showToast(error);
    }

    /**
     * Runs after the server accepts a comment: it records it, shows the message, and then, unless
     * comments are shielded, merges the new bean into the list without reloading.
     */
    @Override
    public void addCommentSuccess(String error, CommentBean bean, String firstCommentId) {
        SearchKeywordRecorder.recordComment(bean.getId(), bean.getContent(), pageInfo);
        ToastHelper.showToast(error);
        // With isShield 1 the list was never loaded, so nothing is merged and commentCount is not
        // changed.
        if (isShield == 1) {
            return;
        }
        //处理昵称 处理头像
        if (TextUtils.isEmpty(bean.getUsername())) {
            bean.setUsername(UserManager.getInstance().getOrCreateUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(bean.getHeadImg())) {
            bean.setHeadImg(UserManager.getInstance().getOrCreateUserInfo().getHeadimg());
        }
        // Only beans with state 1 are counted and displayed; other states still record and toast
        // but leave the list and the dismissed count untouched.
        if (1 == bean.getState()) {
            commentCount++;
        }

        if (TextUtils.isEmpty(bean.getFirstCommentId())) { //新增父评论
            if (bean.getState() == 1) {
                // The empty view is switched before the insert because the list becomes non-empty
                // once the bean is added at index 0.
                if (commentAdapter.getData().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                commentAdapter.getData().add(0, bean);
                commentAdapter.notifyItemInserted(0);
            }
        } else { //新增子评论
            // Finds the parent row whose id equals the new bean's firstCommentId; a reply to a
            // parent that is not loaded is dropped.
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                CommentBean commentBean = (CommentBean) commentAdapter.getData().get(i);
                if (TextUtils.equals(commentBean.getId(), bean.getFirstCommentId())) {
                    List<CommentBean> childList = commentBean.getList();
                    //2.1 设置被回复者的昵称
                    for (int j = 0; j < childList.size(); j++) {
                        CommentBean oldBean = childList.get(j);
                        // A reply aimed at the parent itself takes the parent's username;
                        // otherwise the username comes from the loaded child with that id. If the
                        // parent has no loaded children this loop never runs and replyUsername
                        // stays unset.
                        if (TextUtils.equals(bean.getReplyId(), bean.getFirstCommentId())) {
                            bean.setReplyUsername(commentBean.getUsername());
                        } else if (TextUtils.equals(bean.getReplyId(), oldBean.getId())) {
                            bean.setReplyUsername(oldBean.getUsername());
                        }
                    }
                    //2.2 子评论联动父评论更新
                    if (bean.getState() == 1) {
                        // The new child goes to the top of the loaded children, and childNum grows
                        // by one, e.g. 4 becomes 5, so paging that compares against childNum stays
                        // consistent.
                        int childNum = commentBean.getChildNum() + 1;
                        childList.add(0, bean);
                        commentBean.setChildList(childList);
                        commentBean.setChildNum(childNum);
                        commentAdapter.getData().set(i, commentBean);
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Finds every row whose id matches commentId, sets its new count, and marks it as not praised.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int praiseIndex, String commentId) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getData().get(i);
            if (TextUtils.equals(bean.getId(), commentId)) {
                bean.setPraiseNum(praiseNum);
                bean.setIsPraise(0);
                // i indexes commentAdapter's data, but the visible list is the
                // LRecyclerViewAdapter wrapper, so the index is mapped to the wrapper's position
                // before a partial refresh with payload 1.
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Receives the number of state-1 comments added while the sheet was open, when it is
     * dismissed.
     */
    public static interface CountListener {
        void onDismissed(int commentCount);
    }


    public static String ARG_ID = "ID";//参数名称
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_IS_SHIELD = "isShield";//评论快速屏蔽
    public static String ARG_PAGE_INFO = "PageInfoBean";

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the child paging records means the next show starts every expansion again from
        // page 1.
        if (!childClickList.isEmpty()) {
            childClickList.clear();
        }
        if (dismissListener != null) {
            dismissListener.onDismissed(commentCount);
        }

    }

    /**
     * Requests the next page of replies for one parent. The first tap on a parent creates a record
     * at page 1 that keeps the parent's row position, and later taps reuse that record, whose
     * pageNo handleNormalChildComments has already advanced.
     */
    @Override
    public void onChildReply(int commentPosition, String commentId) {
        ChildCommentClickBean clickBean = null;

        if (childClickList.size() > 0) {
            boolean isFetched = false;
            //1 找出是否已经点击过子评论
            for (int index = 0; index < childClickList.size(); index++) {
                if (TextUtils.equals(childClickList.get(index).parentId, commentId)) {
                    isFetched = true;
                    clickBean = childClickList.get(index);
                    break;
                }
            }
            //2 检测到未点击过
            if (!isFetched) {
                clickBean = new ChildCommentClickBean(commentId, 1, commentPosition);
                childClickList.add(clickBean);
            }
        } else {
            clickBean = new ChildCommentClickBean(commentId, 1, commentPosition);
            childClickList.add(clickBean);
        }

        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(contentId);
        params.setReplyId(commentId);
        // Every child page is sent the same timestamp, taken once in onCreateDialog, so all pages
        // of one session share one time reference.
        params.setCurrentTimeMillis(timestamp);
        params.setPageSize(clickBean.pageSize);
        params.setPageNum(clickBean.pageNo);
        presenter.loadNormalChildComments(params);
    }


    @Override
    public void handleErrorMsg(int errorType, String message) {
        ToastHelper.showToast(message);
    }

    /**
     * Merges a page of child replies into the parent row whose id matches the first result's
     * firstCommentId, so the result list must hold at least one item.
     */
    @Override
    public void handleNormalChildComments(CommentListResult result) {
        CommentBean temp = result.getList().get(0);
        for (int i = 0; i < childClickList.size(); i++) {
            ChildCommentClickBean clickBean = childClickList.get(i);
            if (TextUtils.equals(clickBean.parentId, temp.getFirstCommentId())) {
                // The parent is found by searching for its id, since rows may have been inserted
                // above it after the first tap.
                int parentIndex = indexOfComment(clickBean.parentId, clickBean.position);
                CommentBean parentBean = (CommentBean) commentAdapter.getData().get(parentIndex);
                List<CommentBean> oldChild = parentBean.getList();
                // On page 1 the first two returned items are dropped before merging, so a first
                // page must return at least two items.
                if (clickBean.pageNo == 1) {
                    result.getList().remove(0);
                    result.getList().remove(0);
                }
                // Inserting at size - 1 keeps the paging placeholder as the last child. Once the
                // real children reach childNum it is removed: with childNum 5 and two children
                // plus the placeholder, three new items give size 6, and 6 - 1 >= 5 drops it.
                oldChild.addAll(oldChild.size() - 1, result.getList());
                //移除分页占位数据
                if (oldChild.size() - 1 >= parentBean.getChildNum()) {
                    oldChild.remove(oldChild.size() - 1);
                }
                parentBean.setList(oldChild);
                commentAdapter.getData().set(parentIndex, parentBean);
                commentAdapter.notifyItemChanged(parentIndex);
                // Advances only this parent's record, so the next onChildReply for it asks for the
                // following page.
                clickBean.pageNo++;//每获一页
            }
        }
    }

    private int indexOfComment(String id, int fallback) {
        for (int k = 0; k < commentAdapter.getData().size(); k++) {
            if (TextUtils.equals(((CommentBean) commentAdapter.getData().get(k)).getId(), id)) {
                return k;
            }
        }
        return fallback;
    }

    /**
     * An empty or null list stops the footer animation and shows the no-comment message only when
     * no rows are loaded, without touching pageNum or the adapter.
     */
    @Override
    public void handleNormalComments(CommentListResult result) {
        if (result.getList() != null && !result.getList().isEmpty()) {
            renderComments(result);
        } else {
            recyclerView.refreshComplete(10);
            if (commentAdapter.getData().isEmpty()) {
                emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
            }
        }
    }

    /**
     * Stops the footer loading animation; the error empty state is only shown when no comments are
     * loaded, so a failed load-more keeps the rows already on screen.
     */
    @Override
    public void handleRequestError(String errorMsg, int errorType) {
        ToastHelper.showToast(errorMsg);
        recyclerView.refreshComplete(10);
        if (commentAdapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public DividerDecoration divider;
    public LRecyclerView recyclerView;
    public RelativeLayout commentLayout;
    public ImageView closeIcon;
    public LRecyclerViewAdapter recyclerAdapter;
    public CommentAdapter commentAdapter;
    public String contentId;
    /**
     * pageNum is the next page to request: it starts at 1 and renderComments increments it after
     * each non-empty page.
     */
    public final int pageSize = 10;
    public int pageNum = 1;//页码变量用于计算加载页码
    public PageInfoBean pageInfo;
    public EmptyLayout emptyLayout;
    public CommentController presenter;
    public BottomSheetBehavior behavior;
    public int isShield;
    public int isComment;
    public View contentView;
    public CountListener dismissListener;
    /**
     * Holds one record per expanded parent, with its id, row position and next child page number.
     */
    public List<ChildCommentClickBean> childClickList = new ArrayList<>();
    public int commentCount = 0;
    /**
     * Set once in onCreateDialog and sent with every child-comment request.
     */
    public long timestamp;

    /**
     * Puts the arguments in a Bundle, which readArguments reads back during onCreateDialog; use
     * this instead of the bare constructor so those values are set.
     */
    public static CommentDialog3 newInstance(String id, int isComment, int isShield, PageInfoBean infoBean) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt(ARG_IS_COMMENT, isComment);
        args.putInt(ARG_IS_SHIELD, isShield);
        args.putParcelable(ARG_PAGE_INFO, infoBean);
        CommentDialog3 fragment = new CommentDialog3();
        fragment.setArguments(args);
        return fragment;
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Only a drag start has an effect: it calls setState on behavior with STATE_COLLAPSED. All
            // other states are ignored, and behavior must already be set by onCreateDialog.
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Builds the sheet: inflates the layout, reads arguments, wires views and the controller,
     * registers for EventBus, and limits the content to 60% of screen height.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timestamp = System.currentTimeMillis();
        // contentView must be inflated and set before initViews, which looks up child views on it.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        //读取参数
        readArguments();
        // Must follow readArguments, because initViews reads isComment, isShield and contentId to
        // decide the layout and whether to load.
        initViews();
        //注册事件的订阅者
        EventBus.getDefault().register(this);
        // The sheet behavior is taken from contentView's parent, which only exists after
        // setContentView has placed it in the dialog.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // For example, a 2400 px tall screen gives 1440 px; the cast truncates any fraction.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(params);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        // Registration happened in onCreateDialog; the check avoids unregistering an object
        // EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 读取参数
     */
    public final void readArguments() {
        // Without arguments every field keeps its default, so contentId stays null and isShield
        // and isComment stay 0.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        contentId = bundle.getString(ARG_ID);
        isShield = bundle.getInt(ARG_IS_SHIELD);
        isComment = bundle.getInt(ARG_IS_COMMENT);
        pageInfo = bundle.getParcelable(ARG_PAGE_INFO);
    }

    public final void initViews() {
        pageNum = 1;
        int color;
        // The divider color follows the current dark-mode setting, read once when the views are
        // built.
        if (DarkModeHelper.getInstance().isDarkMode()) {
            color = AppContext.getContext().getResources().getColor(R.color.color_313136);
        } else {
            color = requireContext().getResources().getColor(R.color.theme_small_bg_color);
        }
        divider = new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(color)
                .build();
        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeIcon = contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = contentView.findViewById(R.id.empty_view);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
        recyclerView.addItemDecoration(divider);
        commentAdapter = new CommentAdapter<>(getContext());
        commentAdapter.setTextSize(14);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        recyclerView.setPullRefreshEnabled(false);
        closeIcon.setOnClickListener(this);
        // isComment 0 hides the bar that opens the top-level comment input; the value is also
        // handed to the adapter as its comment type.
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);

        // The controller reports back through the three listener interfaces set here, so they must
        // be set before the first request below.
        presenter = new CommentController(getActivity());
        commentAdapter.setCommentType(isComment);
        presenter.setNormalListListener(this);
        presenter.setNormalAddListener(this);
        presenter.setPraiseListener(this);

        //判断是否该稿件已屏蔽评论
        if (isShield == 1) {
            // Shielded content shows the no-comment message and skips the first request entirely.
            emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestFirstPage("");
        }
    }

    /**
     * The listener is called each time the sheet is dismissed, whichever way it closes.
     */
    public void setDismissListener(CountListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 用于Pop点击Item的监听
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean bean) {
        //获取评论的PopWindow
        if (commentAdapter.getPopHolder() != null) {
            // Runs on the main thread for any posted CommentBean; it makes this class the pop
            // holder's action listener so content, praise and child clicks in the pop reach the
            // methods above.
            commentAdapter.getPopHolder().setItemActionListener(this);
        }
    }


    /**
     * Requests the page pageNum currently points to; it does not reset pageNum to 1.
     */
    public void reloadComments() {
        requestFirstPage("");
    }

    /**
     * 获取评论列表当前页
     *
     * @param guid
     */
    public void requestFirstPage(String guid) {
        // guid is not read; contentId, pageSize 10 and the current pageNum are all that is sent.
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        presenter.loadNormalComments(params);
    }


    /**
     * 加载更多评论
     */
    private void onLoadMore() {
        // Load-more reuses the same request, which works because pageNum already points at the
        // next page.
        reloadComments();
    }


    /**
     * Called with a non-empty result from handleNormalComments; it stops the loading animation,
     * updates load-more, and adds the rows.
     */
    public final void renderComments(CommentListResult data) {
        recyclerView.refreshComplete(10);//结束加载的动画
        // Compared before pageNum grows: with 3 pages, loading page 1 leaves load-more on, and
        // loading page 3 gives 3 > 3, which turns it off.
        recyclerView.setLoadMoreEnabled(data.getPages() > pageNum);
        if (data.getList() != null && data.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);//将空页面更改成评论状态
            // Only the first page passes true as the first argument of addData; later pages pass
            // false.
            commentAdapter.addData(pageNum == 1, data.getList());
            pageNum++;

        } else {
            if (commentAdapter.getData().size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);//将空页面更改成评论状态
                recyclerView.setVisibility(View.VISIBLE);//设置列表可见
            } else {
                recyclerView.setVisibility(View.GONE);//设置列表不可见
                emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
            }
        }
    }

    /**
     * 加载评论数据
     *
     * @param data
     */
    public void appendComments(CommentListResult data) {
        // Passes true to addData, then decides from the total whether another page exists.
        commentAdapter.addData(true, data.getList());
        // For example, a total of 25 with 10 rows loaded sets pageNum to 2; a total of 8 with 8
        // rows disables load-more.
        if (data.getTotal() > commentAdapter.getData().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }


    /**
     * 评论提交
     *
     * @param replyId        回复ID
     * @param comment        评论数据
     * @param firstCommentId 第一组评论ID
     */
    public void submitComment(String replyId, String comment, String firstCommentId) {
        // The checks run in order: a logged-out user goes to login, an unbound phone goes to the
        // bind screen, and empty text only shows a toast, with no request in any of these cases.
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.navigateToLogin(getContext());
            return;
        }
        if (!UserManager.getInstance().isPhoneBound()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            ToastHelper.showToast(getContext().getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams addCommentParams = new AddCommentParams();
        addCommentParams.setTxt(comment);
        addCommentParams.setContentId(contentId);
        addCommentParams.setReplyId(replyId);
        addCommentParams.setFirstCommentId(firstCommentId);
        presenter.submitNormalComment(addCommentParams);
        // Statistics are recorded as soon as the request is sent, not when addCommentSuccess
        // confirms it, and only when page info was supplied.
        if (pageInfo != null) {
            SearchKeywordRecorder.recordPageInfo(pageInfo);
            StatisticsManager.getInstance().recordComment(contentId, pageInfo.getChannelId(), pageInfo.getChannelName(), pageInfo.getTitle(), pageInfo.getUrl());
        }
    }

    /**
     * 弹出评论内容窗口
     *
     * @param username       用户昵称（用于显示评论对象）
     * @param replyId        回复ID
     * @param firstCommentId 第一组评论ID
     */
    public final void showReplyDialog(String username, String replyId, String firstCommentId) {
        // Empty strings for all three arguments, as onClick passes, make this a new top-level
        // comment.
        CommentDialog commentDialog = new CommentDialog(getContext(), username);
        // The lambda captures replyId and firstCommentId, so each dialog sends its text to the
        // comment it was opened for.
        commentDialog.setOnSendClickListener((btn, content) -> onReplySubmit(replyId, firstCommentId, btn, content));
        commentDialog.show();
    }

    /**
     * @param replyId        回复ID
     * @param firstCommentId 第一组评论ID
     * @param btn
     * @param comment        评论数据
     */
    private void onReplySubmit(String replyId, String firstCommentId, View btn, String comment) {
        submitComment(replyId, comment, firstCommentId);
    }

    @Override
    public void addCommentSuccess(String message) {
        ToastHelper.showToast(message);
    }

    /**
     * 列表滑到顶部时允许父布局拦截触摸事件，否则禁止拦截
     *
     * @param view
     * @param event
     * @return
     */
    private boolean onRecyclerTouch(View view, MotionEvent event) {
        //判断是否可以向上滑动
        if (!recyclerView.canScrollVertically(-1)) {
            // When the list is already at the top it lets the sheet intercept the touch so the
            // gesture can move the sheet; otherwise the list keeps the scroll.
            recyclerView.requestDisallowInterceptTouchEvent(false);//允许父布局拦截
        } else {
            recyclerView.requestDisallowInterceptTouchEvent(true);//禁止父布局拦截
        }
        // Returning false leaves the event unconsumed, so the list still scrolls normally.
        return false;
    }

    /**
     * The class's simple name is used as the fragment tag.
     */
    public void showDialog(FragmentManager manager) {
        show(manager, CommentDialog3.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        // Close dismisses the sheet, which also fires CountListener; the comment bar opens a
        // top-level comment input.
        int i = v.getId();
        if (R.id.iv_close_pop == i) {
            dismiss();
        } else if (R.id.tv_comment == i) {
            showReplyDialog("", "", "");
        }
    }

    /**
     * 监听点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        // praiseIndex is passed as 0 because both handlers find rows by commentId alone.
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }


    /**
     * Mirrors delPraiseSuccess: it sets the count, marks isPraise 1, and refreshes the mapped
     * wrapper position with payload 1.
     */
    @Override
    public void praiseSuccess(int praiseNum, int praiseIndex, String commentId) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getData().get(i);
            if (TextUtils.equals(bean.getId(), commentId)) {
                bean.setPraiseNum(praiseNum);
                bean.setIsPraise(1);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }
}
