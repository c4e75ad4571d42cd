/*
 * Shows the comment stream of an RTF channel or program and lets the user post text, image and
 * voice comments into it. loadData reads the channel, program and type from the arguments, and
 * loadMessageList asks the presenter for a history page tied to startTimeMillis. The presenter
 * answers through handleMessageList, handleNewMessageList, handleAddRTFComment or handleError.
 * pageNum and previousPageNum are shared by refresh and load-more, so an empty or failed history
 * page rolls the page number back. A 15-second timer calls loadNewMessages and EventBus pushes
 * append live messages; RftStartTimeEvent starts and stops that timer only while this fragment's
 * activity is on top (a page made after its room posted the event takes the room's last one,
 * NettyActivity.startTimeState), and onDestroy releases the presenter and the timer.
 */
package com.dravator.basic.rft.fragment;

import app.stack.ActivityStack;

import app.user.UserManager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bh.CommentDialogHelper;
import bh.MediaUtils;
import util.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.netty.NettyActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.RequestProgramHistoryLogic;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RftUpdateCommentHeightEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.rtf.RftChatPresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import auth.redirect.RedirectNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.support.NavigationHelper;
import app.support.SearchKeywordRecorder;

import gj.OssUploader;

import rftadapter.ChatAdapter;

import io.reactivex.Observer;

import lifecycle.ActivityLifecycleManager;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.api2.ChatApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.support.DateUtils;

import network.HttpClientManager;

import app.ondemand.VoiceRecordDialog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import app.permission.BaseFragment2;
import com.dravator.basic.common.widget.EmptyLayout;

import state.PageState;

import statistics.StatisticsManager;

import ui.VideoPlayerManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseFragment2 implements RftChatListWrapper.View {

    @BindView(R.id.iv_vote)
    ImageView iv_vote;
    @BindView(R.id.iv_vote_close)
    RelativeLayout iv_vote_close;
    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;
    /**
     * Comes from setPresenter or is created on demand in loadData or resetChatSession; onDestroy
     * sets it to null, which is why loadNewMessages checks it before requesting.
     */
    private RftChatListWrapper.Presenter presenter;
    /**
     * Created once and reused; loadMessageList overwrites the page number and timestamp on every
     * call, so no stale page settings carry over.
     */
    private MessageListParams messageListParams;
    private String programId, channelId;
    private UserInfoBean userInfo;
    /**
     * Sent as the comment type on every posted comment, and buildPageInfo uses it to pick the
     * content type; loadData defaults it to 1 when the argument is missing.
     */
    private int rtfType;
    private boolean pollingEnabled = false;
    //是否可以启动轮询定时器
    private boolean timerStartable = true;
    private RTFLiveBean liveBean = null;
    /**
     * The first handled history page fills an empty list and scrolls to the bottom; later pages go
     * through the other branch and are placed at index 0.
     */
    private boolean isFirstLoad = true;
    //是否可以通知活动消息
    private boolean canNotifyActivity = true;
    // 最后一条消息时间
    private long lastMessageTime = System.currentTimeMillis();
    /**
     * Holds a comment-type-3 message taken from a history page; the two history branches choose
     * which one differently.
     */
    private MessageBean activityMessage;
    // 每次请求列表的起始时间
    private long startTimeMillis;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.iv_send_pic)
    ImageView ivSendPic;

    @BindView(R.id.iv_send_voice)
    ImageView ivSendVoice;

    //获取推流历史记录前一次的pageNum
    private int previousPageNum = 1;

    @BindView(R.id.commentView)
    LinearLayout commentView;

    /**
     * Passed as the resource type both in the OSS config request and in the posted comment,
     * matching the 1 image / 2 voice note on uploadResource.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VOICE = 2;

    /**
     * A new Timer is created on every startPolling call; it is cancelled by a stop event and in
     * onDestroy.
     */
    private Timer pollingTimer;
    // 定义动画对象
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private AnimationSet animationSet;
    //语音消息弹窗
    private VoiceRecordDialog voiceDialog;
    // 声明一个静态常量来表示刷新间隔的时间
    private static final Long refreshIntervalMillis = 15 * 1000L; // 15秒

    @Override
    public int getLayoutId() {
        return R.layout.rft_fragment_chat;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showPageState(PageState state) {
    }

    @Override
    public void setPresenter(RftChatListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The other methods cast the items of this adapter to MessageBean, so it must only ever hold
     * MessageBean instances.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChatAdapter(context);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The room may have posted its start event before this page was made.
        if (getActivity() instanceof NettyActivity && ((NettyActivity) getActivity()).startTimeState != null) {
            onStartTimeEvent(((NettyActivity) getActivity()).startTimeState);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base initialisation runs first, so the adapter and views exist before loadData
        // requests the first page.
        super.initData(savedInstanceState);
        loadData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Sets up the empty state with the no-comment text and icon; nestedScrollView starts
        // visible and is hidden once a result arrives with items.
        super.initWidget(savedInstanceState);
        stateView.setErrorType(EmptyLayout.NETWORK_LOADING);
        stateView.setNoDataContent(getString(R.string.string_no_comment));
        stateView.setDrawableNoData(R.drawable.ic_no_chat);
        nestedScrollView.setVisibility(View.VISIBLE);
        //仅在主页底部自由菜单Tab有效
        if (requireActivity().getClass().getName().contains("MainActivity") && AppThemeInstance.getInstance().getAppConfig().getFootAcr() == 1) {
            commentView.setPadding(0, 0, 0, SizeUtils.dp2px(20.0F));
        }
    }

    /**
     * If the fragment has no arguments, no ids are read and no request is sent; the presenter is
     * created here only when none was injected through setPresenter.
     */
    public void loadData() {
        refreshLayout.setEnableLoadMore(false);
        rl_vote.setVisibility(View.GONE);
        if (presenter == null)
            presenter = new RftChatPresenter(getContext(), this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getString("channelId");
            programId = arguments.getString("programId");
            liveBean = arguments.getParcelable("rtfLiveBean");
            //1：频道，2：点到点
            rtfType = arguments.getInt("RTFType", 1);
            // Captured before the first request, so this page and every later page use the same
            // time anchor.
            startTimeMillis = System.currentTimeMillis();
            loadMessageList();
            //通知开启轮询直播
            if (arguments.getBoolean("IS_POLLING")) {
                RftStartTimeEvent timeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(timeEvent);
            }
        }
    }

    /**
     * Requests pages of 10 using the pageNum field. programId is added only when it is non-empty,
     * so channel-only chats leave it unset, while channelId is always set, even when it is null.
     */
    private void loadMessageList() {
        if (messageListParams == null)
            messageListParams = new MessageListParams();
        messageListParams.setPageSize(10);
        messageListParams.setPageNum(pageNum);
        if (!TextUtils.isEmpty(programId)) {
            messageListParams.setProgramId(programId);
        }
        messageListParams.setChannelId(channelId);
        messageListParams.setCurrentTimeMillis(startTimeMillis);
        presenter.requestMessageList(messageListParams);
    }

    @Override
    public void handleMessageList(MessageListResult result) {
        refreshLayout.finishRefresh();
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);

        if (result != null) {
            List<MessageBean> list = result.getList();
            // An empty page means there was nothing at this page number, so pageNum goes back to
            // the value saved before the request and the next load-more asks for the same page
            // again.
            if (list == null || list.isEmpty()) {
                pageNum = previousPageNum;
            }
            if (isFirstLoad) {
                if (null != list && list.size() > 0) {

                    //判断活动
                    for (int i = 0; i < list.size(); i++) {
                        MessageBean messageBean = list.get(i);
                        // On the first load the loop breaks at the first comment-type-3 message
                        // while notifying is allowed, so activityMessage is the first such message
                        // in server order.
                        if (messageBean.getCommentType() == 3) {
                            if (canNotifyActivity) {
                                activityMessage = messageBean;
                                //通知活动
                                EventBus.getDefault().post(new RtfUpdateActivityEvent());
                                canNotifyActivity = false;
                                break;
                            }
                        }
                    }

                    Collections.reverse(list);
                    adapter.addData(list);
                    if (list.size() > 0) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
                isFirstLoad = false;
            } else {
                if (null != list && list.size() > 0) {
                    //判断活动
                    for (MessageBean messageBean : list) {
                        // Unlike the first-load loop there is no break here, so activityMessage
                        // ends as the last comment-type-3 message in server order, while the event
                        // is still posted at most once.
                        if (messageBean.getCommentType() == 3) {
                            activityMessage = messageBean;
                            //通知活动
                            if (canNotifyActivity) {
                                EventBus.getDefault().post(new RtfUpdateActivityEvent());
                                canNotifyActivity = false;
                            }
                        }
                    }
                    Collections.reverse(list);
                    adapter.addData(0, list);
                    // Both sides use the same reversed list. For example, with 10 new items and 25
                    // items in the adapter, 11 < 25, so the view scrolls to 11; when the adapter
                    // holds only these items it scrolls to 10.
                    if (result.getList().size() + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(list.size() + 1);
                    } else {
                        recyclerView.scrollToPosition(list.size());
                    }
                }
            }
            // The empty state depends on the whole adapter, not on this page, so an empty later
            // page does not hide messages already shown.
            if (adapter.getItemCount() == 0) {
                stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }
            canNotifyActivity = true;
        }
    }

    /**
     * 加载最新消息
     */
    private void loadNewMessages() {
        if (adapter.getItemCount() > 0) {
            MessageBean newBean = (MessageBean) adapter.getItem(adapter.getItemCount() - 1);
            lastMessageTime = DateUtils.parseToMillis(newBean.getAuditTime());
        } else {
            lastMessageTime = startTimeMillis;
        }
        NewMessageListParams params = new NewMessageListParams();
        params.setChannelId(channelId);
        if (!TextUtils.isEmpty(programId)) {
            params.setProgramId(programId);
        }
        params.setCurrentTimeMillis(lastMessageTime);
        // The presenter is null after onDestroy; the check skips the request if a queued poll runs
        // after that.
        if (presenter != null) {
            presenter.requestNewMessageList(params);
        }
    }

    @Override
    public void handleNewMessageList(MessageListResult messageListResult) {
        refreshLayout.finishRefresh();
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        List<MessageBean> list = messageListResult.getList();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MessageBean messageBean = list.get(i);
                if (messageBean.getCommentType() == 3) {
                    if (canNotifyActivity) {
                        //通知活动
                        EventBus.getDefault().post(new RtfUpdateActivityEvent());
                        canNotifyActivity = false;
                        break;
                    }
                }
            }
            Collections.reverse(list);
            adapter.addData(list);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (adapter.getItemCount() == 0) {
            stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        canNotifyActivity = true;
    }

    @Override
    public void handleError(boolean isStatusError, String method, int code, String errorMsg) {
        // Reacts only to failures of the history request, matched by its logic class name; the
        // page number is rolled back so the same page is asked for again. All other failures are
        // ignored here.
        if (method.equalsIgnoreCase(RequestProgramHistoryLogic.class.getName())) {
            pageNum = previousPageNum;
            if (adapter.getItemCount() == 0) {
                stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleAddRTFComment(CommonResponse response) {
        ToastHelper.show("评论成功，等待审核");
        CommentDialogHelper.dismiss(getActivity(), null);
        if (adapter.getItemCount() == 0) {
            stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentHeightEvent(RftUpdateCommentHeightEvent updateCommentHeightEvent) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentView.getLayoutParams();
        int margin;
        if (updateCommentHeightEvent.getOffset() > 0) {
            margin = updateCommentHeightEvent.getToolbarHeight();
        } else {
            margin = updateCommentHeightEvent.getToolbarHeight() + updateCommentHeightEvent.getOffset();
        }
        layoutParams.setMargins(0, 0, 0, margin);
        commentView.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceiveMsgEvent(RtfLiveChatReceiveMsgEvent event) {
        // Only the copy whose activity is on top of ActivityStack appends the pushed message, so
        // fragments in background activities ignore it.
        if (getActivity().equals(ActivityStack.getInstance().peek())) {
            addIncomingMessage(event.getMsgBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(RftChatRefreshEvent event) {
        // Acts only on events for the same channel and program, then restarts the session with
        // those same ids and the current type.
        if (TextUtils.equals(channelId, event.getChannelId())
                && TextUtils.equals(programId, event.getmProgramId())) {
            resetChatSession(event.getChannelId(), event.getmProgramId(), rtfType);
        }
    }

    private void addIncomingMessage(XYMsgBean msgBean) {
        // Builds a MessageBean from the push payload's extend data, field by field; activityId is
        // filled from the extend id. The message is placed at the end of the adapter and the view
        // scrolls to the bottom.
        XYMsgBean.DetailBean.ExtendBean extendBean = msgBean.getDetail().getExtend();
        int msgType = msgBean.getMsgType();
        MessageBean messageBean = new MessageBean();
        messageBean.setCommentType(extendBean.getCommentType());
        messageBean.setCreatetime(extendBean.getCreatetime());
        messageBean.setId(extendBean.getId());
        messageBean.setIsShield(extendBean.getIsShield());
        messageBean.setPhone(extendBean.getPhone());
        messageBean.setAuditTime(extendBean.getAuditTime());
        messageBean.setActivityId(extendBean.getId());
        messageBean.setReplyId(extendBean.getReplyId());
        messageBean.setReplyUserId(extendBean.getReplyUserId());
        messageBean.setSiteId(extendBean.getSiteId());
        messageBean.setState(extendBean.getState());
        messageBean.setToUserName(extendBean.getToUserName());
        messageBean.setToUserHeadImg(extendBean.getToUserHeadImg());
        messageBean.setTxt(extendBean.getTxt());
        messageBean.setActivityType(extendBean.getActivityType());
        messageBean.setUserId(extendBean.getUserId());
        messageBean.setUserName(extendBean.getUserName());
        messageBean.setUserHeadImg(extendBean.getUserHeadImg());

        adapter.addData(adapter.getItemCount(), messageBean);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        MessageBean messageBean = (MessageBean) adapter.getItem(position);
        // Only comment-type-3 messages respond to a tap, by opening the vote detail.
        if (messageBean.getCommentType() == 3) {
            openVoteDetail(messageBean);
        }
    }

    private void openVoteDetail(MessageBean messageBean) {
        String url = messageBean.getActivityUrl();
        // The client URL handler gets the first try; the vote detail route opens only when it
        // returns false.
        if (!RedirectNavigator.handleClientUrl(context, url)) {
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", messageBean.getActivityId())
                    .withInt("contentType", messageBean.getActivityType())
                    .navigation();
        }
    }

    @OnClick({R.id.tv_comment, R.id.iv_send_pic, R.id.iv_send_voice})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comment) {
            showCommentDialog("", "");
        } else if (view.getId() == R.id.iv_send_pic) {
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isPhoneBound()) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .selectionMode(2)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .compress(true)
                            .forResult(188);
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NavigationHelper.toLogin(context);
            }
        } else if (view.getId() == R.id.iv_send_voice) {
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isPhoneBound()) {
                    // The voice dialog is built once and reused; every finished recording is
                    // uploaded as TYPE_VOICE with no dimensions.
                    if (null == voiceDialog) {
                        voiceDialog = new VoiceRecordDialog(context);
                        voiceDialog.setOnVoiceRecordListener(new VoiceRecordDialog.OnVoiceRecordListener() {
                            @Override
                            public void onRecordFinished(File file) {
                                //上传文件
                                uploadFileResource(TYPE_VOICE, file.getName(), file.getPath());
                            }
                        });
                    }
                    //暂停正在播放的内容
                    if (VideoPlayerManager.getInstance().isPlaying()) {
                        VideoPlayerManager.pause();
                    }
                    //点播播放
                    if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
                    }
                    voiceDialog.show();
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NavigationHelper.toLogin(context);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection returns here, so get(0) below always has an item.
                    if (selectList.isEmpty())
                        return;
                    LocalMedia localMedia = selectList.get(0);
                    String url = localMedia.getUsefulPath();
                    String usefulPath;
                    if (PictureMimeType.isContent(url)) {
                        usefulPath = PictureFileUtils.getPath(context, Uri.parse(url));
                    } else {
                        usefulPath = url;
                    }
                    //上传文件
                    uploadResource(TYPE_IMAGE, new File(usefulPath).getName(), usefulPath, localMedia.getWidth(), localMedia.getHeight());
                    break;
            }
        }
    }

    /**
     * @param type          上传类型 1 图片，2语音
     * @param fileName      上传文件名
     * @param localFilePath 上传文件本地路径
     * @param resWidth      图片宽度
     * @param resHeight     图片高度
     */
    private void uploadResource(int type, final String fileName, String localFilePath, int resWidth, int resHeight) {
        OSSConfigParams ossParams = new OSSConfigParams();
        ossParams.setFileNames(fileName);
        //接口类型
        ossParams.setChannelType(String.valueOf(1));
        //1图片，2语音
        ossParams.setResourceType(type);
        HttpClientManager.getInstance().createService(ChatApiService.class)
                .requestOssConfig(ossParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSSConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OSSConfigBean ossConfigBean) {
                        if (ossConfigBean.isSuccess()) {
                            uploadToOss(ossConfigBean, type, localFilePath, resWidth, resHeight);
                        } else {
                            ToastHelper.show("上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.show("上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param type          上传类型 1 图片，2语音
     * @param fileName      上传文件名
     * @param localFilePath 上传本地文件路径
     */
    private void uploadFileResource(int type, final String fileName, String localFilePath) {
        uploadResource(type, fileName, localFilePath, 0, 0);
    }

    /**
     * Uploads the local file under the first object name in the config. On success it builds the
     * comment: image width and height for TYPE_IMAGE, the duration read by MediaUtils for
     * TYPE_VOICE, and the first file URL as the path when there is one. It then posts the comment
     * through the same presenter call as text comments, so handleAddRTFComment gives the reply.
     */
    private void uploadToOss(OSSConfigBean ossConfigBean, final int type, final String localFilePath, final int resWidth, final int resHeight) {
        OssUploader.getInstance().setConfig(ossConfigBean).upload(context, 0, ossConfigBean.getObjectName().get(0), localFilePath, new OnUploadListener() {
            @Override
            public void onSuccess(int position, String localPath, String upKey) {
                AddRTFCommandParams params = new AddRTFCommandParams();
                params.setResourceType(type);
                if (type == TYPE_IMAGE) {
                    params.setResourceWidth(resWidth);
                    params.setResourceHeight(resHeight);
                } else if (type == TYPE_VOICE) {
                    //上传语音，传时间
                    int voiceTime = MediaUtils.getDuration(localPath);
                    params.setResourceLength(voiceTime);
                }
                if (!ossConfigBean.getFileUrl().isEmpty()) {
                    params.setResourcePath(ossConfigBean.getFileUrl().get(0));
                }
                params.setPhone(UserManager.getInstance().getOrCreateUserInfo().getPhone());
                params.setCommentType("0");
                if (!TextUtils.isEmpty(programId)) {
                    params.setProgramId(programId);
                }
                params.setChannelId(channelId);
                params.setType(rtfType);
                if (presenter != null) {
                    presenter.addRTFComment(params);
                }
            }

            @Override
            public void onFailure(int position) {
                new Handler(Looper.getMainLooper()).post(() -> ToastHelper.show("上传失败"));
            }

            @Override
            public void onConfigFailure() {
                new Handler(Looper.getMainLooper()).post(() -> ToastHelper.show("上传失败"));
            }

            @Override
            public void onProgress(int position, long currentSize, long totalSize) {

            }

        });
    }

    // 显示评论对话框
    private void showCommentDialog(final String hint, final String replyId) {
        // The comment button opens this dialog with an empty hint and an empty reply id.
        CommentDialog dialog = new CommentDialog(context, hint);
        dialog.setOnSendListener((chatView, str) -> sendCommentFromDialog(replyId, chatView, str));
        dialog.show();
    }

    /**
     * Only the reply id and the text go on to sendComment; the content view is not used.
     */
    private void sendCommentFromDialog(final String replyId, final View content, final String text) {
        sendComment(replyId, text);
    }

    /**
     * Checks login, then the bound phone, then non-empty text, before it builds the comment. The
     * search-keyword record runs only when liveBean is set, because buildPageInfo reads liveBean,
     * while the comment statistic is recorded every time.
     */
    private void sendComment(String replyId, String text) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(text)) {
                    ToastHelper.show(getString(R.string.comment_empty_prompt));
                } else {
                    userInfo = UserManager.getInstance().getOrCreateUserInfo();
                    AddRTFCommandParams params = new AddRTFCommandParams();
                    params.setTxt(text);
                    params.setPhone(userInfo.getPhone());
                    params.setCommentType("0");
                    if (!TextUtils.isEmpty(programId)) {
                        params.setProgramId(programId);
                    }
                    params.setChannelId(channelId);
                    params.setType(rtfType);
                    presenter.addRTFComment(params);
                    //直播，统计记录
                    if (liveBean != null) {
                        SearchKeywordRecorder.record(buildPageInfo());
                    }
                    StatisticsManager.getInstance().recordComment();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.toLogin(context);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (adapter.getItemCount() == 0) {
            previousPageNum = 1;
            pageNum = 1;
        }
        loadMessageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The current page is saved as the rollback point before the shared load path runs, so an
        // empty or failed result restores it.
        previousPageNum = pageNum;
        onLoadMore(refreshLayout);
    }

    /**
     * Must only be called when liveBean is non-null. The content type is 23 when rtfType is 2 and
     * 22 otherwise.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setChannelId(channelId);
        pageInfoBean.setContentId(liveBean.getId());
        pageInfoBean.setTitle(liveBean.getChannelName());
        pageInfoBean.setUrl(liveBean.getUrl());
        pageInfoBean.setPubTime(liveBean.getCreatetime());
        pageInfoBean.setContentType(rtfType == 2 ? 23 : 22);
        return pageInfoBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }

        if (pollingTimer != null) {
            pollingTimer.cancel();
            refreshTask.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimeEvent(RftStartTimeEvent startTimeEvent) {
        // 获取当前应用的实例
        BaseApplication application = BaseApplication.instance();
        if (application == null) {
            return;
        }
        // 获取 ActivityLifecycleManager 实例
        ActivityLifecycleManager activityLifecycleManager = application.getActivityLifecycleManager();
        if (activityLifecycleManager == null) {
            return;
        }
        // 获取顶层 Activity
        Activity activityContext = activityLifecycleManager.getTopActivity();
        if (activityContext != null && !activityContext.isFinishing()) {
            // 检查是否包含该 Fragment 对应的 Activity
            if (!Objects.equals(getActivity(), activityContext)) {
                return;
            }

            if (startTimeEvent.isStartTime()) {
                if (timerStartable) {
                    startPolling();
                    timerStartable = false;
                }
            } else {
                timerStartable = true;
                if (pollingTimer != null) {
                    pollingTimer.cancel();
                    refreshTask.cancel();
                }
            }
        }
    }

    /**
     * A new Timer and a new refreshTask are created on each call, since a TimerTask cannot be
     * scheduled again once it has been scheduled or cancelled.
     */
    public void startPolling() {
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> loadNewMessages());
            }
        };
        pollingTimer = new Timer();
        pollingTimer.schedule(refreshTask, refreshIntervalMillis, refreshIntervalMillis);
    }

    /**
     * Runs on the timer's background thread and moves the work to the UI thread, because
     * loadNewMessages reads the adapter and its results update views.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            getActivity().runOnUiThread(() -> refresh());
        }

        private void refresh() {
            loadNewMessages();
        }
    };


    /**
     * Swaps in the new ids and type, restarts at page 1 with a fresh start time, and requests the
     * first page. isFirstLoad is not set back to true, so this reply goes through the later-page
     * branch of handleMessageList.
     */
    public void resetChatSession(String channelId, String programId, int type) {
        if (null == presenter) {
            presenter = new RftChatPresenter(context, this);
        }
        this.channelId = channelId;
        this.programId = programId;
        this.rtfType = type;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        startTimeMillis = System.currentTimeMillis();
        loadMessageList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
