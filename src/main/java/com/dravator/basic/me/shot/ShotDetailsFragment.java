/*
 * Shows one shot's details and its comments inside ShotDetailsActivity, and drives that activity
 * through showShareBtn and showEmptyView. The shot id comes from the arguments. Once the view
 * exists, requestDetail asks the presenter for the shot. handleShotDetail then fills the header,
 * counts a read and, through showDetail, lays out images or a video and starts the first comment
 * page. onLoadMore and handleShotCommentList continue the comment paging, and a new comment goes
 * from CommentDialog through sendComment, with replyPid naming the comment being answered.
 */
package com.dravator.basic.me.shot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.logic.shot.RequestAddShotCommentLogic;
import com.dravator.basic.dao.logic.shot.RequestShotCommentListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.shot.ShotDetailPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailWrapper;
import com.dravator.basic.me.R;

import news.reporter.CommentAdapter;
import common.ImageAdapter;

import app.permission.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import listener.OnShotActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import util.ImageLoader;
import app.support.NavigationHelper;
import app.support.ShareManager;

import util.ToastHelper;

import ui.VideoPlayerManager;

import app.user.UserManager;

import app.support.DateUtils;

public class ShotDetailsFragment extends BaseFragment2 implements ShotDetailWrapper.View, OnShotActionListener {
    public static final String SHOT_ID = "SHOT_ID";
    @BindView(11546)
    public NineGridView imgShot;
    @BindView(13245)
    public XYVideoPlayer videoplayer;
    @BindView(13075)
    public TextView tvStatus;
    @BindView(13059)
    public TextView tvNumber;
    @BindView(12796)
    public TextView tvContent;
    @BindView(12810)
    public TextView tvDate;
    @BindView(12285)
    public LRecyclerView mLRecyclerView;
    @BindView(12289)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(13096)
    public TextView tvTitle;
    @BindView(12853)
    public TextView tvFeedbackContent;
    @BindView(11918)
    public LinearLayout mFeedbackView;
    @BindView(12956)
    public TextView tvNoComment;
    @BindView(11231)
    public TextView tvSend;
    @BindView(12763)
    public TextView tvBrowserCount;
    @BindView(12855)
    public TextView tvFeedbackTime;
    @BindView(12323)
    public LinearLayout mCommentView;
    @BindView(12324)
    public LinearLayout mCommentListView;
    public String shotId;
    public ShotDetailWrapper.Presenter presenter;
    public CommentAdapter commentAdapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public Unbinder unbinder;
    public ImageAdapter imageAdapter;
    /**
     * collectImages fills this list, and ImageAdapter is created once over this same list object.
     */
    public List<ImageInfo> imageList = new ArrayList<>();
    /**
     * Holds the last detail received. setShare reads it and does nothing while it is still null.
     */
    public ShotBean shot;
    /**
     * onReplyClick sets this and handleAddCommentSuccess resets it. sendComment sends whatever
     * value it holds at that moment.
     */
    public String replyPid;
    private final List<CommentBean> commentList = new ArrayList<>();
    public ShotDetailsActivity activity;

    public static ShotDetailsFragment newInstance(String shotId) {
        Bundle args = new Bundle();
        args.putString(SHOT_ID, shotId);
        ShotDetailsFragment fragment = new ShotDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be ShotDetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        activity = (ShotDetailsActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            shotId = getArguments().getString(SHOT_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shot_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The guard prevents a second registration when the view is recreated for the same
        // instance. onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews must run after ButterKnife.bind because it uses the bound views.
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detail request waits until the view exists, because its callback writes straight
        // into the bound views.
        requestDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter belongs to the fragment rather than its view, so it is released here and
        // not in onDestroyView.
        if(null != presenter){
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void handleShotDetail(ShotBean data) {
        shot = data;
        // Any other status only shows the server message and leaves the screen unchanged.
        if (data.status == 200) {
            addReadCount();
            tvTitle.setText(data.getTitle());
            tvNumber.setText("编号" + data.getNumber());
            tvDate.setText(DateUtils.formatDate(data.getCreatetime()));
            tvContent.setText(data.getContent());
            ((TextView) getView().findViewById(R.id.tv_address)).setText(data.getAddress());
            // With zero visits the label is left as it was instead of being set to zero.
            if (data.getVisitCount() > 0) {
                tvBrowserCount.setText("浏览：" + data.getVisitCount());
            }
            // This value is provisional: showDetail hides the feedback block again when there is
            // no opinion text, so only the default case keeps it as set here.
            mFeedbackView.setVisibility(data.getState() == 1 ? View.GONE : View.VISIBLE);
            // Comment views appear only for state 2, and the same flag is passed to the refresh
            // layout.
            mCommentView.setVisibility(data.getState() == 2? View.VISIBLE : View.GONE);
            mCommentListView.setVisibility(data.getState() == 2? View.VISIBLE : View.GONE);
            mRefreshLayout.setEnableLoadMore(data.getState() == 2);
            // Only states 1, 2 and 3 call showDetail. For any other state no images, video or
            // comments are loaded and the share button is left as it was.
            switch (data.getState()) {
                case 2:
                    tvStatus.setText("已通过");
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_52b83a));
                    showDetail(data,true);
                    break;
                case 1:
                    tvStatus.setText("待处理");
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_e34d4d));
                    activity.showShareBtn(false);
                    showDetail(data,false);
                    tvBrowserCount.setVisibility(View.GONE);
                    break;
                case 3:
                    tvStatus.setText("未通过");
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_99));
                    showDetail(data,false);
                    tvBrowserCount.setVisibility(View.GONE);
                    break;
                default:
                    tvStatus.setVisibility(View.INVISIBLE);
                    tvBrowserCount.setVisibility(View.GONE);
                    break;
            }
            // The activity's empty view is switched to HIDE_LAYOUT on every successful load, whatever the
            // state.
            activity.showEmptyView(EmptyLayout.HIDE_LAYOUT);
        } else {
            ToastHelper.show(data.msg);
        }
    }

    @Override
    public void handleShotCommentList(CommentResponse data) {
        mRefreshLayout.finishLoadMore(pageSize);
        // The page number comes from the response and overrides the value onLoadMore incremented.
        pageIndex = data.getPageNum();
        // Passes true only for page 1, so the first page resets the adapter and later pages are
        // handed over with false.
        commentAdapter.updateData(pageIndex == 1, data.getList());
        // The no-comment label is hidden first and shown again only if the adapter ends up empty.
        tvNoComment.setVisibility(View.GONE);
        if (commentAdapter.getItemCount() == 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        // Reaching the last page, e.g. page 3 of 3, triggers the same two calls as an empty list.
        if (pageIndex == data.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        // Receives every item loaded so far, so the count grows as pages arrive.
        if (pageIndex == 1) {
            commentList.clear();
        }
        if (null != data.getList()) {
            commentList.addAll(data.getList());
        }
        updateCommentCount(commentList);
    }

    @Override
    public void handleReadSuccess(CommonResponse commonResponse) {
    }

    @Override
    public void handleAddCommentSuccess(CommonResponse commonResponse) {
        replyPid = "";
        ToastHelper.show(commonResponse.msg);
    }

    @Override
    public void handleError(boolean isStatusError, String eventTag, int code, String msg) {
        ToastHelper.show(msg);
        // Errors are told apart by the name of the failing logic class. Only a failed detail
        // request switches the activity's empty view; a comment-list failure ends the load-more
        // state and steps the page back, and an add-comment failure just shows the toast.
        if (RequestShotDetailsLogic.class.getName().equalsIgnoreCase(eventTag)) {
            activity.showEmptyView(EmptyLayout.NODATA);
        } else if (RequestShotCommentListLogic.class.getName().equalsIgnoreCase(eventTag)) {
            mRefreshLayout.finishLoadMore(false);
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else if (RequestAddShotCommentLogic.class.getName().equalsIgnoreCase(eventTag)) {
        }
    }

    @OnClick({11231, 12751})
    public void onViewClicked(final View view) {
        int i = view.getId();
        // Both the bottom comment entry and the send button open an empty dialog for a new
        // comment, so replyPid is cleared first.
        replyPid = "";
        if (i == R.id.tv_bottom_comment) {
            showCommentView("");
        } else if (i == R.id.emotion_send) {
            showCommentView("");
        }
    }

    public void setShare() {
        if (shot != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(shot.getUrl());
            shareInfo.setShareTitle(shot.getTitle());
            shareInfo.setShareSummary(shot.getContent());
            shareInfo.setPubTime(shot.getCreatetime());
            // Type 47 matches the type sent with read counts and with the list's count event.
            shareInfo.setType(47);
            shareInfo.id = shot.getId();
            ShareManager.getInstance().share(activity, shareInfo, false);
        }
    }

    public void showCommentView(String content) {
        CommentDialog commentDialog = new CommentDialog(getContext(), content);
        commentDialog.setOnSendListener(this::onCommentSend);
        commentDialog.show();
    }

    private void onCommentSend(View view, String content) {
        sendComment(content);
    }

    private void onReplyClick(String pid, String replyTo) {
        replyPid = pid;
        showCommentView(replyTo);
        toggleKeyboard(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        // Only event type 2 pauses the players; null events and other types are ignored.
        if (null != event && event.getType() == 2) {
            VideoPlayerManager.pauseAll();
        }
    }

    public final void initViews() {
        mRefreshLayout.setEnableRefresh(false);
        // Pull refresh on the recycler is turned off, so further comment pages arrive only through
        // onLoadMore.
        mLRecyclerView.setPullRefreshEnabled(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        commentAdapter = new CommentAdapter(activity);
        commentAdapter.setDefaultItemType(2);
        // The recycler gets the header wrapper, while data updates go to the commentAdapter inside
        // it.
        wrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        mLRecyclerView.setAdapter(wrapperAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        commentAdapter.setOnReplyListener(this::onReplyClick);
    }

    public final void showDetail(ShotBean shot, boolean showShare) {
        this.activity.showShareBtn(showShare);
        // An empty opinion hides the feedback block even after handleShotDetail made it visible
        // for a non-pending state.
        if (TextUtils.isEmpty(shot.getOpinion())) {
            mFeedbackView.setVisibility(View.GONE);
        } else {
            mFeedbackView.setVisibility(View.VISIBLE);
            tvFeedbackContent.setText(shot.getOpinion());
            tvFeedbackTime.setText(DateUtils.formatDate(shot.getDealtime()));
        }
        collectImages(shot);
        // Comments are requested for every state that reaches showDetail, although the comment
        // views are visible only for state 2.
        requestCommentList();
    }

    public final void requestCommentList() {
        ShotCommentListParams shotCommentListParams = new ShotCommentListParams();
        shotCommentListParams.setPageSize(pageSize);
        // Sends the current pageIndex, so the first request after a detail load fetches whatever
        // page that field holds.
        shotCommentListParams.setPageNum(pageIndex);
        shotCommentListParams.setShootId(shotId);
        // The presenter must already exist here. requestDetail creates it, and requestDetail
        // always runs before the detail reply that leads to this call.
        presenter.requestShotCommentList(shotCommentListParams);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageIndex is advanced before the request, and handleShotCommentList then replaces it
        // with the page number the server returns.
        pageIndex++;
        requestCommentList();
    }

    // Images are gathered for the grid; the first video found is played instead and ends the scan.
    public final void collectImages(ShotBean shot) {
        imageList.clear();
        if (shot.getFileList() == null || shot.getFileList().isEmpty()) return;

        for (ImageInfo file : shot.getFileList()) {
            if (file == null) continue;
            // Type 1 files join the image grid and type 2 opens the video. Files of any other type
            // are skipped.
            if (file.getFileType() == 1) {
                imageList.add(file);
            } else if (file.getFileType() == 2) {
                showVideo(file);
                break;
            }
        }
        if (!(imageList == null || imageList.isEmpty())) {
            showImages();
        }
    }

    public final void showImages() {
        if (null == imageAdapter) {
            imageAdapter = new ImageAdapter(getContext(), imageList, true);
        }
        imgShot.setAdapter(imageAdapter);
        // A single image keeps its own shape: e.g. 800 wide by 400 high gives a ratio of 2.0. A
        // missing or non-positive size falls back to 1.
        if (imageList.size() == 1) {
            ImageInfo imageInfo = imageList.get(0);
            int imgH = imageInfo.getImgH();
            int imgW = imageInfo.getImgW();
            if (imgW > 0 && imgH > 0) {
                imgShot.setSingleImageRatio((float) imgW / imgH);
            } else {
                imgShot.setSingleImageRatio(1);
            }
        }
        imgShot.setDetailed(true);
    }

    public final void showVideo(ImageInfo file) {
        videoplayer.setVisibility(View.VISIBLE);
        // Equal width and height, including both zero, count as landscape. Only a video taller
        // than it is wide is set up as vertical.
        if (file.getImgW() >= file.getImgH()) {
            ImageLoader.getInstance().setLandscapeSize(getContext(), videoplayer, 20);
        } else if (file.getImgW() < file.getImgH()) {
            videoplayer.setDetailVerticalVideoPlay(true);
            ImageLoader.getInstance().setPortraitSize(getContext(), videoplayer, 0);
        }
        videoplayer.loadCoverImage(file.getPath(), R.drawable.vc_default_image_16_9);
        // The file path serves as both the lazily set-up video source and the cover image above.
        videoplayer.setUpLazy(file.getPath(), true, null, null, "");
        videoplayer.getBackButton().setVisibility(View.GONE);
        videoplayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        videoplayer.setAutoFullWithSize(true);
        videoplayer.setShowPauseCover(true);
        videoplayer.setReleaseWhenLossAudio(false);
        videoplayer.setShowFullAnimation(false);
        videoplayer.setIsTouchWiget(false);
    }

    private void onFullscreenClick(View v) {
        videoplayer.startWindowFullscreen(getContext(), false, true);
    }

    // Commenting requires a logged-in user with a bound phone number.
    public final void sendComment(String content) {
        // The checks run in order. A user who is not logged in is sent to login, a logged-in user
        // without a bound phone goes to the binding route, and only after both checks is empty
        // text rejected.
        if (UserManager.getInstance().hasUserId()) {
            if (!UserManager.getInstance().isPhoneBound()) {
                NavigationHelper.navigate("/me/bindPhone");
            } else {
                if (TextUtils.isEmpty(content)) {
                    // The send view is re-enabled so the user can try again after the empty-text
                    // prompt.
                    tvSend.setEnabled(true);
                    ToastHelper.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddShotCommentParams addShotCommentParams = new AddShotCommentParams();
                    addShotCommentParams.setShootId(shotId);
                    addShotCommentParams.setContent(content);
                    addShotCommentParams.setPid(replyPid);
                    presenter.addShotComment(addShotCommentParams);
                }
            }
        } else {
            NavigationHelper.startLogin(activity);
        }
    }

    public final void updateCommentCount(List<CommentBean> list) {
        // A non-empty list shows its size, e.g. 5 comments shows "5". A null or empty list falls
        // back to the publish label.
        if (null != list && list.size() > 0) {
            tvSend.setText(String.valueOf(list.size()));
        } else {
            tvSend.setText(getResources().getString(R.string.publish));
        }
        // The icon is set on every call, so it stays on the left whichever text is shown.
        Drawable drawable = getResources().getDrawable(R.drawable.vc_comment_unselect_light);
        tvSend.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public final void requestDetail() {
        if (presenter == null) {
            // Created only once; later requests reuse it, and setPresenter can replace it.
            presenter = new ShotDetailPresenter(getContext(), this);
        }
        ShotDetailsParams shotDetailsParams = new ShotDetailsParams();
        shotDetailsParams.setShootId(shotId);
        presenter.requestShotDetail(shotDetailsParams);
    }

    public final void addReadCount() {
        AddReadCountParams addReadCountParams = new AddReadCountParams();
        addReadCountParams.setId(shotId);
        // Type 47 is sent as text, matching the share type.
        addReadCountParams.setType(String.valueOf(47));
        presenter.addShotReadCount(addReadCountParams);
    }

    @Override
    public void setPresenter(ShotDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void hideKeyboard(EditText editText) {
        // Uses the host activity's input service, so it needs an attached fragment and a view that
        // has a window token.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
